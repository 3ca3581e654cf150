/*
 * Checks that the compress loading dialog shows its loading text and that its Lottie animation
 * gets a composition. The dialog is shown through the activity's fragment manager, and the main
 * looper is idled so the fragment's view exists before it is read.
 */
package com.ralrobex.cleanmodule.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.cleanmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompressLoadingTest {

    @Test
    public void showsTheLoadingAnimationWithItsText() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompressLoading loading = new CompressLoading();
        loading.show(activity.getFragmentManager(), "loading");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("文件处理中", ((TextView) loading.getView().findViewById(R.id.tv_loading_text)).getText().toString());
        // anim/load/ad_load.json loads on Lottie's own thread
        LottieAnimationView anim = loading.getView().findViewById(R.id.lottie_anim_view);
        // Polls up to 100 times, 20 ms apart, idling the looper so a result posted back to the
        // main thread is applied.
        for (int i = 0; i < 100 && anim.getComposition() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(anim.getComposition());
    }
}
