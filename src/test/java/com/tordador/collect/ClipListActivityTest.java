/*
 * Tests of the clipboard history screens. The first test creates ClipDataListenerService and
 * registers its binder with the shadow application, so the list screen's bindService receives it.
 * Texts set on the ClipboardManager then appear newest first. Deleting a checked row removes it
 * from the store but leaves the clipboard alone. The second test covers the plain clipboard
 * viewer, which shows the current clip and clears it. Results arrive asynchronously, so the tests
 * wait by polling or by advancing the main looper.
 */
package com.tordador.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cylalix.oergs.activity.ClipListRouteActivity;
import com.example.clipboard.R;
import com.tordador.collect.service.ClipDataListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClipListActivityTest {
    /**
     * The field initializer runs for each test instance, inside Robolectric's application for that
     * test.
     */
    private final ClipboardManager clipboard = (ClipboardManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);

    @Test
    public void copiedTextsShowNewestFirstAndCheckedOneIsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Created, but not bound through the controller. The binder is handed over below.
        ServiceController<ClipDataListenerService> service =
                Robolectric.buildService(ClipDataListenerService.class).create();
        // Robolectric hands bindService the binder given here, as the system would after onBind
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ClipDataListenerService.class), service.get().onBind(null));
        ActivityController<ClipListRouteActivity> screen =
                Robolectric.buildActivity(ClipListRouteActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler);

        clipboard.setPrimaryClip(ClipData.newPlainText(null, "first"));
        // Waits for each copy to appear before making the next, so the expected order, newest
        // first, cannot race.
        waitForRows(list, 1);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "second"));
        waitForRows(list, 2);
        assertEquals("second", rowText(list, 0));
        assertEquals("first", rowText(list, 1));

        // Row 1 holds "first", the older clip. Its checkbox marks it for deletion.
        list.getChildAt(1).findViewById(R.id.cb_clip_check).performClick();
        screen.get().findViewById(R.id.tv_delete).performClick();
        waitForRows(list, 1);
        assertEquals("second", rowText(list, 0));

        // reopened, the screen lists the store: the deleted clip is gone from it, and the
        // clipboard, which held the other one, is left alone
        screen.destroy();
        RecyclerView reopened = Robolectric.buildActivity(ClipListRouteActivity.class).setup()
                .get().findViewById(R.id.recycler);
        waitForRows(reopened, 1);
        assertEquals("second", rowText(reopened, 0));
        // Deleting the older clip leaves the clipboard still holding "second".
        assertEquals("second", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        service.destroy();
    }

    @Test
    public void viewerShowsAndClearsTheClipboard() {
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "copied"));
        ClipboardActivity viewer = Robolectric.buildActivity(ClipboardActivity.class).setup().get();
        RecyclerView list = viewer.findViewById(R.id.recycler);
        // Advances the main looper by one second of virtual time so delayed posts that fill the
        // list run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, list.getChildCount());
        assertEquals("copied", rowText(list, 0));

        viewer.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, list.getChildCount());
        // Accepts either a cleared clip or a clip whose text is empty as cleared.
        assertTrue(clipboard.getPrimaryClip() == null
                || clipboard.getPrimaryClip().getItemAt(0).getText().length() == 0);
    }

    private static String rowText(RecyclerView list, int row) {
        TextView text = list.getChildAt(row).findViewById(R.id.tv_clip_content);
        // Rows without a tv_clip_content child are read as a TextView themselves.
        return (text != null ? text : (TextView) list.getChildAt(row)).getText().toString();
    }

    /** the store work runs on the service's thread; its replies come through the main looper */
    private static void waitForRows(RecyclerView list, int rows) throws InterruptedException {
        // Up to 500 rounds. Each round sleeps 10 ms of real time for the service's thread, then
        // advances the main looper by 20 ms so its replies are delivered.
        for (int i = 0; i < 500 && list.getChildCount() != rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(rows, list.getChildCount());
    }
}
