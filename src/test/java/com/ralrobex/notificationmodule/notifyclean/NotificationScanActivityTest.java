/*
 * End-to-end tests of the notification clean list and the watched-app list, run against a
 * NotifyListenerService built by Robolectric. setUp resets the preference store's statics, grants
 * listener access and installs three labelled packages. It then calls clickNotificationManagement
 * so the default watched apps are restored, and only after that creates the service. post adds
 * each notification to the service's active list and passes it to onNotificationPosted. The
 * screens then read these notifications back on a worker thread, so awaitItems polls until the
 * rows are laid out. Every activity built through track is torn down in tearDown, and the service
 * is destroyed after them.
 */
package com.ralrobex.notificationmodule.notifyclean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.base.common.tools.SharedPreferenceUtil;
import com.cylalix.oergs.activity.AppListCollectedRouteActivity;
import com.cylalix.oergs.activity.NotificationScanRouteActivity;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.notificationmodule.NotifyListenerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationScanActivityTest {
    /**
     * WeChat and QQ are watched by default. NEWS is an installed app that is not watched until the
     * second test turns its switch on.
     */
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String NEWS = "com.example.news";

    private Application app;
    private ServiceController<NotifyListenerService> serviceController;
    private NotifyListenerService service;
    /**
     * Every activity controller built through track, so tearDown can destroy each one and none
     * outlives its test.
     */
    private final List<ActivityController<?>> activities = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the app's preference store caches its SharedPreferences and Editor statically, which
        // outlive each test's Application: drop them so that both are this test's
        for (String name : new String[]{"preferences", "editor"}) {
            Field field = SharedPreferenceUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Grants notification listener access the way the system records it, as package/component.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotifyListenerService.class.getName());
        // The labels are what the screens show, and the assertions compare rows against them.
        install(WECHAT, "微信");
        install(QQ, "QQ");
        install(NEWS, "新闻");
        // the clean list's entry: restores the default watched apps (QQ, WeChat, ...) and loads the installed apps
        NotifyManager.clickNotificationManagement(app);
        // Only created, not bound. The tests call onNotificationPosted themselves.
        serviceController = Robolectric.buildService(NotifyListenerService.class).create();
        service = serviceController.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : activities) {
            // Walks each activity through pause, stop and destroy in lifecycle order.
            controller.pause().stop().destroy();
        }
        serviceController.destroy();
    }

    @Test
    public void listsNotificationsPerWatchedAppAndCleansThem() {
        // WeChat ids 1 and 3 and QQ id 2 are clearable and watched. WeChat id 4 is ongoing and
        // NEWS id 5 is unwatched. This gives two groups, WeChat with 2 and QQ with 1, for a total
        // of 3.
        post(WECHAT, 1, "wechat one", false);
        post(QQ, 2, "qq two", false);
        SpannableString styled = new SpannableString("wechat three"); // as messaging apps style it
        // Bolds the first 6 characters, "wechat", so the list must show the title's text without
        // its span.
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);
        post(WECHAT, 3, styled, false);
        post(WECHAT, 4, "ongoing", true); // not clearable: neither listed nor cleaned
        post(NEWS, 5, "news", false);     // not watched

        NotificationScanRouteActivity activity = openScan();
        RecyclerView list = activity.findViewById(R.id.notification_clean_list);
        awaitItems(list, 2);
        assertEquals("微信", text(list.getChildAt(0), R.id.parent_app_name));
        // 2 is WeChat's clearable ids 1 and 3. The ongoing id 4 is left out.
        assertEquals("2 条", text(list.getChildAt(0), R.id.parent_notification_count));
        assertEquals("QQ", text(list.getChildAt(1), R.id.parent_app_name));
        // The total is the 2 WeChat and 1 QQ notifications.
        assertEquals("3", ((TextView) activity.findViewById(R.id.notification_total_count)).getText().toString());

        // Expanding the WeChat group adds its two child rows under it: WeChat, two children and QQ
        // make 4 rows. The child at index 1 is the later-posted id 3.
        list.getChildAt(0).findViewById(R.id.parent_container).performClick();
        awaitItems(list, 4);
        assertEquals("wechat three", text(list.getChildAt(1), R.id.child_title));

        activity.findViewById(R.id.clean_button).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clean_succeed).getVisibility());
        // All 3 listed notifications count as cleaned.
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_clean_notification_count)).getText().toString());
        List<String> left = new ArrayList<>();
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            left.add(sbn.getPackageName() + "#" + sbn.getId());
        }
        // Only the ongoing WeChat id 4 and the unwatched news id 5 are left active, in posting
        // order.
        assertEquals("[com.tencent.mm#4, com.example.news#5]", left.toString());
    }

    @Test
    public void watchedAppSwitchChangesWhichAppsAreCollected() {
        AppListCollectedRouteActivity appList = track(Robolectric.buildActivity(AppListCollectedRouteActivity.class)).setup().get();
        RecyclerView rows = appList.findViewById(R.id.notification_installed_app_list_view);
        // Four rows: the three installed packages plus the app under test.
        awaitItems(rows, 4); // the three and the app itself
        // Each click flips one row's switch: news becomes watched and WeChat stops being watched.
        switchOf(rows, "新闻").performClick();  // off -> on
        switchOf(rows, "微信").performClick();  // default on -> off
        post(WECHAT, 1, "wechat", false);
        post(NEWS, 2, "news", false);

        RecyclerView list = openScan().findViewById(R.id.notification_clean_list);
        // Only the news notification is collected, so a single group is expected.
        awaitItems(list, 1);
        assertEquals("新闻", text(list.getChildAt(0), R.id.parent_app_name));
    }

    private NotificationScanRouteActivity openScan() {
        return track(Robolectric.buildActivity(NotificationScanRouteActivity.class)).setup().get();
    }

    private <T extends ActivityController<?>> T track(T controller) {
        activities.add(controller);
        return controller;
    }

    /**
     * Builds a notification on channel "c". addActiveNotification returns its key, and the loop
     * finds the StatusBarNotification with that key and passes it to onNotificationPosted. The
     * service thus sees it both in getActiveNotifications and through the callback.
     */
    private void post(String pkg, int id, CharSequence title, boolean ongoing) {
        Notification notification = new Notification.Builder(app, "c").setContentTitle(title)
                .setContentText("text").setSmallIcon(android.R.drawable.ic_dialog_info).setOngoing(ongoing).build();
        String key = shadowOf(service).addActiveNotification(pkg, id, notification);
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                service.onNotificationPosted(sbn);
            }
        }
    }

    /**
     * Installs a package through the shadow package manager, with nonLocalizedLabel as its shown
     * name.
     */
    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Searches only the rows currently laid out as children and fails with "no row" plus the name
     * when none matches.
     */
    private static Switch switchOf(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(text(rows.getChildAt(i), R.id.notification_app_list_name_tv))) {
                return rows.getChildAt(i).findViewById(R.id.notification_app_list_switch);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The screen asks the service for its list from a worker thread, so wait for it on the main looper. */
    private static void awaitItems(RecyclerView list, int count) {
        // Up to 200 rounds of 5 ms sleep, about one second. Each round runs main-looper work, then
        // measures and lays out the list at 1080×1920. The layout pass is what turns adapter data
        // into child views, so without it getChildCount would not change.
        for (int i = 0; i < 200 && list.getChildCount() != count; i++) {
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails with the expected and actual row counts once the rounds run out.
        assertEquals(count, list.getChildCount());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
