/*
 * Runs the waste scan route activity against files written into Robolectric's external storage.
 * The scan totals the files and groups them by category, the clean button ends on a result screen,
 * back raises a notification-access prompt, and leaving mid-clean stops the clean from finishing.
 * setUp clears the cached preference statics, grants the storage permissions and makes the paused
 * AsyncTask shadow run tasks inline. As a result the scan has already finished when setup()
 * returns, and the tests only need to advance main-looper time.
 */
package com.ralrobex.cleanmodule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.common.tools.SharedPreferenceUtil;
import com.cylalix.oergs.activity.WasteScanRouteActivity;
import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.cleanmodule.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WasteScanActivityTest {

    /**
     * 1048576 bytes; the file sizes and the expected row details are whole multiples of this.
     */
    private static final int MB = 1024 * 1024;

    @Before
    public void setUp() {
        // the app's preference store keeps the first test's preferences in statics
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "preferences", null);
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "editor", null);
        // Granting Constant.STORAGE in advance lets the activity scan straight away instead of
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.STORAGE);
        // the scan task runs where execute() is called
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Writes a zero-filled file of the given size under the external storage root, creating any
     * missing parent folders; only path and size vary between the test files.
     */
    private static void write(String path, int bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    /** The category rows shown, title to detail. */
    private static Map<String, String> rows(RecyclerView list) {
        // Measuring and laying out at a fixed 1080x1920 makes the list create its child rows;
        // without this pass getChildCount is zero and the map comes back empty. Only rows that fit
        // in that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Map<String, String> rows = new HashMap<>();
        // A repeated title would overwrite the earlier entry, so the map assumes each category
        // title is distinct.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.title)).getText().toString(),
                    ((TextView) row.findViewById(R.id.detail)).getText().toString());
        }
        return rows;
    }

    @Test
    public void scanShowsStorageFilesByCategoryAndCleanShowsTheResult() throws IOException {
        write("Movies/a.mp4", 3 * MB);
        write("DCIM/Camera/b.jpg", MB);
        write("Download/c.apk", 2 * MB);
        // The expected total of 6.00MB is 3 + 1 + 2 MB, so this 5 MB file without an extension
        // must not be counted in any category.
        write("notes", 5 * MB);

        WasteScanRouteActivity activity = Robolectric.buildActivity(WasteScanRouteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The total is shown with two decimals, while the category rows show whole MB.
        assertEquals("6.00MB", ((TextView) activity.findViewById(R.id.total_jank_size)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.file_category_list);
        Map<String, String> expected = new HashMap<>();
        expected.put("video", "3MB");
        expected.put("picture", "1MB");
        expected.put("apk", "2MB");
        // Map equality checks both the set of categories and each detail, regardless of row order.
        assertEquals(expected, rows(list));

        // the 5 s fallback passes while the user reads the result
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        activity.findViewById(R.id.clean_button).performClick();
        // Advances the clock after the click so the clean's delayed main-looper work has completed
        // before the result texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("垃圾清理完成", ((TextView) activity.findViewById(R.id.clean_state_hint)).getText().toString());
        assertEquals("已为您释放6.00MB空间", ((TextView) activity.findViewById(R.id.coin_hint)).getText().toString());
        // After cleaning only the category titles are compared; their details are not checked.
        assertEquals(expected.keySet(), rows(list).keySet());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clean_complete_ad_layer).getVisibility());

        // back offers notification access; declining closes the screen
        activity.findViewById(R.id.title_wrapper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt is a framework DialogFragment, looked up by its tag in the framework fragment
        // manager rather than the support one.
        android.app.DialogFragment prompt = (android.app.DialogFragment) activity.getFragmentManager()
                .findFragmentByTag("fileCLeanActivityNotificationUsingPermissionDialog");
        assertTrue(prompt != null && !activity.isFinishing());
        prompt.getView().findViewById(R.id.tv_not_open).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingWhileCleaningStopsTheClean() throws IOException {
        write("Movies/a.mp4", 3 * MB);
        ActivityController<WasteScanRouteActivity> controller = Robolectric.buildActivity(WasteScanRouteActivity.class).setup();
        WasteScanRouteActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.clean_button).performClick();
        // Tearing the activity down right after the click and then advancing well past the clean's
        // delays checks that no later step changes the hint to the finished text.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The views can still be read after destroy, and the hint shows the in-progress text.
        assertEquals("清理中...", ((TextView) activity.findViewById(R.id.clean_state_hint)).getText().toString());
    }
}
