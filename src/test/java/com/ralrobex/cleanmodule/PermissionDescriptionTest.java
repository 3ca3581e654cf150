/*
 * Checks the permission rules page from its two entry points. Reached through JumpManager with a
 * permission_rule target, the page shows the rules text with the app name filled in. It also shows
 * a manage button that opens the system app-details settings for this package. Opened directly, as
 * the privacy dialog does, without that extra, the page hides the button.
 */
package com.ralrobex.cleanmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.base.arouterconfig.ARouterUtil;
import com.ralrobex.cleanmodule.model.Target;
import com.ralrobex.cleanmodule.presenter.manager.JumpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionDescriptionTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private Activity start(Intent intent) {
        return Robolectric.buildActivity(PermissionDescription.class, intent).setup().get();
    }

    @Test
    public void rulesFromTheMineListOpenTheSystemAppDetails() {
        Target target = new Target();
        target.setType("permission_rule");
        JumpManager.jump(app, target);
        // JumpManager starts the page through the application context; the recorded intent is
        // replayed to build the activity as it would be launched.
        Activity page = start(shadowOf(app).getNextStartedActivity());

        String rules = ((TextView) page.findViewById(R.id.tv_permission_rule_content)).getText().toString();
        // The rules text begins with a sentence that takes the app's name from app_name.
        assertTrue(rules.startsWith("在您使用" + app.getString(R.string.app_name) + "服务的过程中"));
        View manage = page.findViewById(R.id.tv_permission_manage);
        assertEquals(View.VISIBLE, manage.getVisibility());
        manage.performClick();
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The package URI names the app's own package, so the settings page shows this app's
        // details.
        assertEquals("package:com.ralrobex.hailiangsuqing", details.getDataString());
    }

    @Test
    public void rulesFromThePrivacyDialogHideTheButton() {
        // the privacy dialog's link passes no permission_rule extra
        Activity page = start(new Intent(app, ARouterUtil.getClassByPath("/clean/page/PermissionDescription")));
        // INVISIBLE, not GONE, so the hidden button still takes its space in the layout.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_permission_manage).getVisibility());
    }
}
