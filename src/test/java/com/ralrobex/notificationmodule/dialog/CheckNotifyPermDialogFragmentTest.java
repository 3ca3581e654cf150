/*
 * Robolectric tests of the notification-access dialog. Each test builds a plain Activity, shows
 * the dialog in it through the click helper and presses one of its three buttons. It then checks
 * the effect on the host: the intent it started, whether it is finishing and whether the dialog's
 * fragment is gone.
 */
package com.ralrobex.notificationmodule.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ralrobex.cleanmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckNotifyPermDialogFragmentTest {
    /**
     * A one-element array so the lambda in click can set it. JUnit makes a new instance for each
     * test, so every test starts with false.
     */
    private final boolean[] notOpenCalled = {false};

    @Test
    public void openNowOpensTheAccessSettingsAndKeepsTheHost() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        click(host, R.id.tv_open_right_now);
        // The open button must start the notification listener settings screen by its action
        // string, with no component.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(host).getNextStartedActivity().getAction());
        assertFalse(host.isFinishing());
        // The dialog must also be dismissed, so no fragment is left under the tag it was shown
        // with.
        assertNull(host.getFragmentManager().findFragmentByTag("check"));
    }

    @Test
    public void notOpenTellsTheListenerAndClosesTheHost() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        click(host, R.id.tv_not_open);
        assertTrue(notOpenCalled[0]);
        assertTrue(host.isFinishing());
    }

    @Test
    public void notOpenAndCleanOnlyClosesTheDialog() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        click(host, R.id.tv_not_open_and_clean);
        // This button must not call the not-open listener. It also must not finish the host or
        // start anything.
        assertFalse(notOpenCalled[0]);
        assertFalse(host.isFinishing());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(host.getFragmentManager().findFragmentByTag("check"));
    }

    private void click(Activity host, int id) {
        CheckNotifyPermDialogFragment dialog = CheckNotifyPermDialogFragment.getInstance();
        dialog.setOnNotOpenClickListener(() -> notOpenCalled[0] = true);
        dialog.show(host.getFragmentManager(), "check");
        // Runs the pending show transaction so the fragment is added and its view exists before
        // getView is called. Without this, getView returns null.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(id).performClick();
        // Lets the click's effects run, such as the dismiss transaction and the host's finish,
        // before the test asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
