/*
 * Checks that a feed item renders its native ad into one slot and, when the same item is rendered
 * into a second slot, moves that same ad view there instead of building a new one. The first
 * render waits on HTTP answers from StandInServer, so the test polls and idles the main looper
 * until the ad's title view appears. The second render is asserted right away, with no polling, so
 * it must finish synchronously.
 */
package com.ad.model.bean.feeds;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.view.NativeFeedItemAdView;
import com.advertisement.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedsItemAdBeanTest {

    /** A host's feed item. */
    static class HostFeedsItem extends FeedsItemAdBean {
        @Override
        public BoringRequestExtras createBoringExtras() {
            return new BoringRequestExtras();
        }
    }

    @Test
    public void feedItemShowsItsAdAndMovesItToTheItemsNextSlotWithinAMinute() throws Exception {
        StandInServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout list = new LinearLayout(activity);
        activity.setContentView(list);
        FrameLayout first = new FrameLayout(activity);
        FrameLayout second = new FrameLayout(activity);
        list.addView(first);
        list.addView(second);
        HostFeedsItem item = new HostFeedsItem();

        item.requestAndRenderAd(first);
        // Polls up to 200 times with 50 ms sleeps (about 10 s). Each pass idles the main looper so
        // callbacks posted from network threads run. The loop stops as soon as the title view
        // exists in the first slot.
        for (int i = 0; i < 200 && first.findViewById(R.id.tv_coin_new_dialog_ad_title) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        NativeFeedItemAdView adView = first.findViewById(R.id.ad_native_ad_content_view);
        assertEquals("tt_native_05", ((TextView) adView.findViewById(R.id.tv_coin_new_dialog_ad_title)).getText().toString());

        // the list recycles the item into another slot: the same ad moves there, asked for once
        item.requestAndRenderAd(second);
        // assertSame proves the existing view instance was reparented, not rebuilt. The next
        // assertion proves the first slot no longer holds it.
        assertSame(adView, second.getChildAt(0));
        assertNull(first.findViewById(R.id.ad_native_ad_content_view));
        assertTrue(adView.isShown());
    }
}
