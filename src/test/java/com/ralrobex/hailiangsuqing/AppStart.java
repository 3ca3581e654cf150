package com.ralrobex.hailiangsuqing;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: Robolectric creates the manifest's Application, then this launches
 * the launcher activity as Android would, lets the main looper run, and prints what each screen
 * shows (its texts that are shown, top to bottom). Where a screen waits for the user it answers as a new
 * user would: agree to the privacy terms, grant the permissions, look at both home tabs. Then it
 * launches the app a second time. Run it with: mvn -q test -Dtest=AppStart
 * It is left out of the plain test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application " + app.getClass().getName());
        // the device: 4 GB of memory, 1.5 GB of it free
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        for (int launch = 1; launch <= 2; launch++) {
            System.out.println("== launch " + launch);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int screen = 0; intent != null && screen < 12; screen++) {
                intent = show(intent);
            }
        }
    }

    /** Shows the activity the intent names until it opens another one; returns that intent. */
    private static Intent show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        String printed = null;
        for (int waited = 0; waited < 20; waited++) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            String now = screen(activity);
            if (!now.equals(printed)) {
                System.out.println("-- " + type.getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
                System.out.print(now);
                printed = now;
            }
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    return next;
                }
                System.out.println("   -> opens " + next.getAction() + " " + next.getData());
            }
            if (activity.isFinishing() || !answer(activity)) {
                break;
            }
        }
        return null;
    }

    /** Does what a new user does on this screen; false when there is nothing left to do here. */
    private static boolean answer(Activity activity) {
        DialogFragment dialog = shownDialog(activity);
        if (dialog != null) {
            dialog.getDialog().findViewById(R.id.tv_agree).performClick();
            return true;
        }
        View permission = activity.findViewById(R.id.tv_open_permission);
        if (permission != null) {
            permission.performClick();
            shadowOf(activity).getNextStartedActivity();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }
            return true;
        }
        View ownerTab = activity.findViewById(R.id.tv_tab_owner);
        if (ownerTab != null && !ownerTab.isSelected()) {
            ownerTab.performClick();
            return true;
        }
        return activity.findViewById(R.id.fl_splash_ad_container) != null;
    }

    private static DialogFragment shownDialog(Activity activity) {
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** The visible texts of the activity and of a dialog over it, top to bottom. */
    private static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        DialogFragment dialog = shownDialog(activity);
        if (dialog != null) {
            out.append("   [dialog]\n");
            texts(dialog.getDialog().getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View root, StringBuilder out) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        int width = root.getResources().getDisplayMetrics().widthPixels;
        views.removeIf(v -> {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            return at[0] >= width || at[0] + v.getWidth() <= 0;
        });
        views.sort((a, b) -> {
            int[] p = new int[2], q = new int[2];
            a.getLocationOnScreen(p);
            b.getLocationOnScreen(q);
            return p[1] != q[1] ? Integer.compare(p[1], q[1]) : Integer.compare(p[0], q[0]);
        });
        for (TextView view : views) {
            out.append("   ").append(view.getText().toString().replace('\n', ' ')).append('\n');
        }
    }

    private static void collect(View view, List<TextView> views) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
