/*
 * Builds a WEB_BANNER BannerSession for the host's 05 position inside a plain FrameLayout and
 * waits until the banner's ad_content container receives a child whose text is the ad title served
 * by StandInServer.
 */
package com.ad.session.banner;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ad.common.RequestType;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.advertisement.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerSessionTest {

    @Test
    public void bannerOfTheGivenPositionShowsInItsContainer() throws Exception {
        StandInServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // a host's banner position: the stand-in server answers it with a toutiao ad
        BoringRequestExtras extras = new BoringRequestExtras();
        // The request id and token together pick the position the server answers; a token that
        // does not match gets no ad.
        extras.requestId = "YOUR_BORING_POSITION_ID_05";
        extras.requestToken = "YOUR_BORING_TOKEN_05";

        new BannerSession.Builder().requestType(RequestType.WEB_BANNER).extras(extras).parent(parent).build().connect();
        // Looked up right after connect(), so the test needs the ad_content container to exist
        // before the ad arrives; if it were absent, getChildCount below would throw.
        final ViewGroup container = parent.findViewById(R.id.ad_content);
        for (int i = 0; i < 200 && container.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first child added to the container is expected to be the TextView carrying the ad's
        // title.
        assertEquals("tt_native_05", ((TextView) container.getChildAt(0)).getText().toString());
    }
}
