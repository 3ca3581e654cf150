/*
 * Tests the entry to notification cleaning. Without notification listener access,
 * clickNotificationManagement sends the user to the guide screen; with access, it sends the user
 * to the scan screen. grantAccess sets access by writing the secure setting
 * enabled_notification_listeners as a package/component pair. The second test walks the guide: its
 * button shows the permission dialog, and the open button goes to the listener settings. After
 * access is granted, a pause and resume makes the guide start the scan and finish.
 */
package com.ralrobex.notificationmodule.notifyclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.os.Looper;
import android.provider.Settings;

import com.cylalix.oergs.activity.GuideOpenRouteActivity;
import com.cylalix.oergs.activity.NotificationScanRouteActivity;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.notificationmodule.NotifyListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GuideOpenActivityTest {
    /**
     * Must match the tag the guide shows its dialog under, or findFragmentByTag returns null.
     */
    private static final String DIALOG_TAG = "notificationUsingPermissionGuideDialog";

    @Test
    public void entryOpensTheGuideWithoutAccessAndTheScanWithIt() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // No access has been granted yet in this test, so the guide is expected first.
        NotifyManager.clickNotificationManagement(home);
        assertEquals(GuideOpenRouteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Access is granted within the same test, so the next click must pick the scan screen
        // instead.
        grantAccess();
        NotifyManager.clickNotificationManagement(home);
        assertEquals(NotificationScanRouteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideLeadsToTheAccessSettingsAndOnToTheScanOnceGranted() {
        ActivityController<GuideOpenRouteActivity> controller = Robolectric.buildActivity(GuideOpenRouteActivity.class).setup();
        GuideOpenRouteActivity guide = controller.get();
        guide.findViewById(R.id.btn_clean_notification).performClick();
        // Runs the show transaction so the dialog fragment can be found by its tag and has a view.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) guide.getFragmentManager().findFragmentByTag(DIALOG_TAG);
        dialog.getView().findViewById(R.id.tv_open_right_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(guide).getNextStartedActivity().getAction());
        assertNull(guide.getFragmentManager().findFragmentByTag(DIALOG_TAG));

        grantAccess();
        // Stands for coming back from the settings screen: the guide's resume sees that access is
        // now granted.
        controller.pause().resume();
        assertEquals(NotificationScanRouteActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    private static void grantAccess() {
        Application app = RuntimeEnvironment.getApplication();
        // The value is the package name, a slash and the listener service's class name, for
        // example the app's package followed by
        // /com.ralrobex.notificationmodule.NotifyListenerService.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotifyListenerService.class.getName());
    }
}
