/*
 * Checks the cleaning screen's completion text for memory clean and CPU cooling. The run helper
 * opens the screen with a Params title, as JumpManager does, and advances the main looper 6 s so
 * that either the animation's end or the 5 s fallback shows the completion layer. It then returns
 * that layer's text. Before each test, setUp clears the preference utility's static fields so its
 * store is rebuilt for that test's application.
 */
package com.ralrobex.cleanmodule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.base.common.tools.SharedPreferenceUtil;
import com.cylalix.oergs.activity.CleaningRouteActivity;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.lottie.AnimUtil;
import com.ralrobex.cleanmodule.model.Params;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CleaningActivityTest {

    @Before
    public void setUp() {
        // the app's preference store keeps the first test's preferences in statics
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "preferences", null);
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "editor", null);
    }

    /** Opens the screen as JumpManager does and returns its result text. */
    private static String run(String title) {
        Params params = new Params();
        params.setTitle(title);
        // The title selects which clean the screen runs, and the params travel under the
        // EXTRA_PAGE_PARAMS extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleaningRouteActivity.class)
                .putExtra("EXTRA_PAGE_PARAMS", params);
        CleaningRouteActivity activity = Robolectric.buildActivity(CleaningRouteActivity.class, intent).setup().get();
        // the animation's end or, without it, the 5 s fallback
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clean_complete_layer).getVisibility());
        return ((TextView) activity.findViewById(R.id.clean_complete_layer_text)).getText().toString();
    }

    @Test
    public void memoryCleanKillsOtherAppsAndShowsTheMemoryFreed() throws InterruptedException {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other.app";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // Installs one other package so the memory clean has a background app to kill.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        ShadowActivityManager am = shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE));

        // the host's free memory doesn't move: the screen's 23000000-byte floor
        assertEquals("已为您释放21MB内存", run(CleaningActivity.TITLE_CLEAR_MEMORY));
        // the kill runs on its own thread
        for (int i = 0; i < 100 && am.getBackgroundPackage() == null; i++) {
            // Waits up to about 1 s, in 10 ms steps, for the kill thread to reach the activity
            // manager.
            Thread.sleep(10);
        }
        // ShadowActivityManager records the package passed to killBackgroundProcesses, which must
        // be the other app.
        assertEquals("com.other.app", am.getBackgroundPackage());
    }

    @Test
    public void cpuCoolShowsTheTemperatureDrop() {
        String text = run(CleaningActivity.TITLE_CPU_COOL_DOWN);
        // Matched by pattern: a temperature drop from -2.0 to -5.9 with one decimal, followed by
        // the degree sign.
        assertTrue(text, text.matches("已关闭发热应用\n 温度：  -[2-5]\\.[0-9]℃"));
    }

    /**
     * Passes if setLottie, given a null view, returns without throwing; the test has no assertion.
     */
    @Test
    public void aMissingAnimationViewLoadsNothingAndDoesNotCrash() {
        // the app unzipped the animation's json at start
        AnimUtil.INSTANCE.setLottie(RuntimeEnvironment.getApplication(), null,
                "animlottie/clean_system_memory_animation.json", "animlottie/clean_system_memory_animation", false);
    }
}
