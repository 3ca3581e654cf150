package com.velnovik.ad;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.aars.R;
import com.obrotix.reward.RewardVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdTestActivityTest {

    @Test
    public void eachButtonShowsItsAd() throws Exception {
        StandInServer.start();
        AdTestActivity activity = Robolectric.buildActivity(AdTestActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.ad_container);

        // splash: the own splash ad of the stand-in server, in the container
        activity.findViewById(R.id.btn_ad_test_splash).performClick();
        // The container holds only the splash view, and its image is a BitmapDrawable once the
        // picture has loaded.
        waitFor(() -> container.getChildCount() == 1
                && ((ImageView) container.findViewById(R.id.img_splash_ad)).getDrawable() instanceof BitmapDrawable);

        // inner: the toutiao native ad the stand-in server names, in the container
        activity.findViewById(R.id.btn_ad_test_inner).performClick();
        waitFor(() -> {
            TextView title = container.findViewById(R.id.ad_title);
            // isShown requires the title and all its ancestors to be visible, so a title that is
            // inflated but hidden does not count.
            return title != null && title.isShown() && "tt_native_05".contentEquals(title.getText());
        });

        // reward: the own reward video page
        activity.findViewById(R.id.btn_ad_test_reward).performClick();
        List<String> started = new ArrayList<>();
        waitFor(() -> {
            // Drains every started intent on each round and keeps their class names across rounds,
            // since other starts may come before the reward page.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            return started.contains(RewardVideoActivity.class.getName());
        });
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds of 50 ms, about ten seconds. The final assertion reports "timed out"
        // when the condition still fails.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }
}
