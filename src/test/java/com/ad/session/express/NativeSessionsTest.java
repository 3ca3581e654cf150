/*
 * Exercises the native session types against StandInServer, each rendering into a slot the host
 * owns. Plain and container sessions render on connect. A wrapper session holds its loaded ad
 * until render(). A delay session shows a template ad that a dislike removes. A preload session is
 * rendered into a container supplied after loading. Each slot is a FrameLayout appended to a
 * vertical root in a fresh activity, and waitFor idles the main looper so network callbacks can
 * run. tearDown clears any position answer a test placed in AdServer.POSITIONS.
 */
package com.ad.session.express;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.view.NativeContainerAdView;
import com.advertisement.core.R;
import com.google.gson.JsonObject;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import standin.AdServer;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The native sessions a host app calls, each showing the ad of the coin dialog's position (the
 * stand-in server's 05: a self-rendered toutiao ad, or a template one where a test says so) in a
 * container of the host's.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeSessionsTest {
    /**
     * Rebuilt in setUp for every test, so slots from one test never share a window with another
     * test's slots.
     */
    private FragmentActivity activity;
    private LinearLayout root;

    @Before
    public void setUp() {
        StandInServer.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(root);
    }

    @After
    public void tearDown() {
        // POSITIONS outlives a single test; without this, the template answer set for position 05
        // would reach every later test.
        AdServer.POSITIONS.clear();
    }

    /**
     * Appends a new FrameLayout to the root so the session's views are attached to the activity's
     * window.
     */
    private FrameLayout slot() {
        FrameLayout slot = new FrameLayout(activity);
        root.addView(slot);
        return slot;
    }

    /**
     * Polls up to 200 × 50 ms, idling the main looper each time. The final assert makes a timeout
     * fail here instead of later on a null view.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /**
     * Waits for the ad title view inside parent and returns its text, so callers can compare it
     * with the served ad's title.
     */
    private static String title(final View parent) throws Exception {
        waitFor(() -> parent.findViewById(R.id.tv_coin_new_dialog_ad_title) != null);
        return ((TextView) parent.findViewById(R.id.tv_coin_new_dialog_ad_title)).getText().toString();
    }

    @Test
    public void eachSessionShowsItsSelfRenderedAdInItsContainer() throws Exception {
        FrameLayout plain = slot();
        new NativeSession.Builder().extras(new BoringRequestExtras()).parent(plain).build().connect();
        assertEquals("tt_native_05", title(plain));

        FrameLayout container = slot();
        new NativeContainerSession.Builder().extras(new BoringRequestExtras()).parent(container).build().connect();
        assertEquals("tt_native_05", title(container));
        // The container session wraps its content in a NativeContainerAdView, unlike the plain
        // session.
        assertTrue(container.findViewById(R.id.ad_native_ad_content_view) instanceof NativeContainerAdView);

        // a delay session holds its loaded ad until render(); this one shows in the host's container
        FrameLayout wrapperParent = slot();
        NativeAdContainer own = new NativeAdContainer(activity);
        wrapperParent.addView(own);
        // One-element array so the anonymous callback can set a flag the test reads.
        final boolean[] loaded = {false};
        NativeWrapperSession wrapper = new NativeWrapperSession.Builder().nativeAdContainer(own)
                .requestType(RequestType.COIN_DIALOG).extras(new BoringRequestExtras()).parent(wrapperParent)
                .request(new SimpleNativeAdRequest() {
                    @Override
                    public void onAdLoaded(AdSdkDataInterface data) {
                        loaded[0] = true;
                    }
                }).build();
        wrapper.connect();
        waitFor(() -> loaded[0]);
        // Loaded but not rendered: nothing appears in the host's container until render() is
        // called.
        assertNull(own.findViewById(R.id.tv_coin_new_dialog_ad_title));
        wrapper.render();
        assertEquals("tt_native_05", title(own));
    }

    @Test
    public void templateAdIsShownAndADislikeRemovesIt() throws Exception {
        // Replaces the server's answer for position 05 with an SDK answer from toutiao in TEMPLATE
        // style, whose express position id is what the rendered view is expected to show.
        JsonObject template = new JsonObject();
        template.addProperty("token", "YOUR_BORING_TOKEN_05");
        template.addProperty("answer", "sdk");
        template.addProperty("source", "toutiao");
        template.addProperty("sdkStyle", "TEMPLATE");
        template.addProperty("adPositionId", "tt_express_05");
        AdServer.POSITIONS.put("YOUR_BORING_POSITION_ID_05", template);
        final FrameLayout slot = slot();
        final boolean[] disliked = {false};
        NativeDelaySession session = new NativeDelaySession.Builder().requestType(RequestType.COIN_DIALOG)
                .extras(new BoringRequestExtras()).parent(slot).request(new SimpleNativeAdRequest() {
                    @Override
                    public boolean onDisLikeClicked(boolean isHotAreaClicked) {
                        disliked[0] = true;
                        return true;
                    }
                }).build();
        session.connect();
        // render() comes straight after connect(), before the ad can have loaded, so the session
        // must show the ad when it arrives; waitFor below covers that.
        session.render();

        // Waits for both the content view and its first child being a TextView, since the content
        // view can exist before the express view is placed in it.
        waitFor(() -> slot.findViewById(R.id.ad_native_ad_content_view) != null
                && ((ViewGroup) slot.findViewById(R.id.ad_native_ad_content_view)).getChildAt(0) instanceof TextView);
        TextView adView = (TextView) ((ViewGroup) slot.findViewById(R.id.ad_native_ad_content_view)).getChildAt(0);
        assertEquals("tt_express_05", adView.getText().toString());
        // A long click on the express view is expected to reach onDisLikeClicked. Because the
        // listener returns true, the content view is expected to be removed from the slot.
        adView.performLongClick();
        assertTrue(disliked[0]);
        assertNull(slot.findViewById(R.id.ad_native_ad_content_view));
    }

    @Test
    public void preloadedAdShowsInTheContainerGivenLater() throws Exception {
        // Built with an activity but no parent; the container is only passed later to
        // render(activity, container).
        PreloadNativeSession session = new PreloadNativeSession.Builder().activity(activity)
                .requestType(RequestType.COIN_DIALOG).extras(new BoringRequestExtras()).build();
        final boolean[] loaded = {false};
        session.setNewRequestListener(new SimpleNativeAdRequest() {
            @Override
            public void onAdLoaded(AdSdkDataInterface ad) {
                loaded[0] = true;
            }
        });
        session.preload();
        waitFor(() -> loaded[0]);

        FrameLayout container = slot();
        session.render(activity, container);
        assertEquals("tt_native_05", title(container));
    }
}
