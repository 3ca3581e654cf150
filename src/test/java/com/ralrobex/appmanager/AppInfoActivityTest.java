/*
 * Checks the installed-apps screen. Before each test, two packages are installed in the shadow
 * package manager, only one of them with a launcher activity, and usage-stats access is denied.
 * The test opens the screen and expects it to send the user to the usage access settings and show
 * the permission prompt. It then finds each app's row by label to check its version text, and
 * clicks a row's uninstall and open buttons to check the intents they start.
 */
package com.ralrobex.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cylalix.oergs.activity.AppInfoRouteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppInfoActivityTest {

    @Before
    public void installTwoApps() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        install(pm, "com.example.notes", "Notes", "1.2");
        install(pm, "com.example.maps", "Maps", "3.0.1");
        ComponentName main = new ComponentName("com.example.notes", "com.example.notes.Main");
        // Notes gets a main activity with a launcher filter so its open button has an activity to
        // start; Maps gets none.
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        // no usage access, as on a device where it was never granted
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
    }

    /**
     * Builds the smallest PackageInfo the screen reads: package name, version name and a label set
     * directly, with no resources behind it.
     */
    private static void install(ShadowPackageManager pm, String packageName, String label, String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
    }

    @Test
    public void listsInstalledAppsAndUninstallsAndOpensThem() {
        AppInfoRouteActivity activity = Robolectric.buildActivity(AppInfoRouteActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The first started activity is the usage access settings page, launched because access
        // was denied in installTwoApps.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadow.getNextStartedActivity().getAction());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_open_permission).getVisibility());
        RecyclerView list = activity.findViewById(R.id.rv_app_list);
        View notes = row(list, "Notes");
        // For these bare packages, the version-and-size text holds just the version name.
        assertEquals("1.2", ((TextView) notes.findViewById(R.id.tv_app_version_and_size)).getText().toString());
        assertEquals("3.0.1", ((TextView) row(list, "Maps").findViewById(R.id.tv_app_version_and_size)).getText().toString());

        // Drops the settings intent and any others already started, so the next intents read are
        // the ones started by the clicks.
        shadow.clearNextStartedActivities();
        notes.findViewById(R.id.tv_uninstall).performClick();
        ShadowActivity.IntentForResult uninstall = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        // EXTRA_RETURN_RESULT set to true asks the uninstaller to report its outcome back to the
        // activity.
        assertTrue("the result comes back", uninstall.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        assertEquals(Uri.parse("package:com.example.notes"), uninstall.intent.getData());

        notes.findViewById(R.id.tv_open).performClick();
        Intent open = shadow.getNextStartedActivity();
        // Only the package of the started intent is checked, and it must be the Notes package.
        assertEquals("com.example.notes", open.getComponent().getPackageName());
    }

    private static View row(RecyclerView list, String name) {
        // Searches only the rows the RecyclerView currently has as children, so an app scrolled
        // out of view would not be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.item_name)).getText().toString())) {
                return row;
            }
        }
        // Fails the test with the missing label rather than returning null.
        throw new AssertionError(name + " not listed");
    }
}
