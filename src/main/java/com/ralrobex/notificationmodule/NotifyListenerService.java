/*
 * A LinkedHashMap held by the service is the single store. It is rebuilt from the active
 * notifications on connect, updated on each post and removal, and read by groupWatched whenever a
 * list event is built. Events are sent only when a change touches a watched package, and each
 * event carries the grouped list with a count. The service stays registered on EventBus from
 * onCreate to onDestroy and handles requests on the main thread.
 */
package com.ralrobex.notificationmodule;

import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.annotation.RequiresApi;

import com.ralrobex.notificationmodule.bean.NotificationInfo;
import com.ralrobex.notificationmodule.event.NotificationCleanEvent;
import com.ralrobex.notificationmodule.event.NotificationListEvent;
import com.ralrobex.notificationmodule.utils.NotificationUtils;
import com.ralrobex.notificationmodule.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 通知监听服务：保存可清除的通知，按应用分组后把选中应用的通知通过NotificationListEvent发出；
 * 收到NotificationCleanEvent时，"clean"清除这些通知并返回清除条数，"list"重新发出列表。
 * 应用是否选中取自以包名为键的偏好（AppListAdapter.saveCheckStatus写入）。
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class NotifyListenerService extends NotificationListenerService {

    public static final String TYPE_POSTED = "posted";
    public static final String TYPE_REMOVED = "removed";
    public static final String TYPE_LIST = "list";
    public static final String TYPE_CLEAN = "clean";

    /**
     * 通知的key -> 通知，按发出顺序
     */
    private final Map<String, StatusBarNotification> notifications = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // Cleared first so that a reconnect rebuilds from the current active set without stale
        // entries.
        notifications.clear();
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            for (StatusBarNotification sbn : active) {
                keep(sbn);
            }
        }
        postList(TYPE_LIST);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Non-clearable and unwatched notifications change nothing the list shows, so no event is
        // sent for them.
        if (keep(sbn) && isWatched(sbn.getPackageName())) {
            postList(TYPE_POSTED);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // 清理时已移除的通知不再发事件，以免盖住清理结果
        if (notifications.remove(keyOf(sbn)) != null && isWatched(sbn.getPackageName())) {
            postList(TYPE_REMOVED);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCleanEvent(NotificationCleanEvent event) {
        if (TYPE_CLEAN.equals(event.getCleanOrList())) {
            int count = 0;
            // Iterates over a copy because entries are removed from the map inside the loop.
            for (StatusBarNotification sbn : new ArrayList<>(notifications.values())) {
                if (isWatched(sbn.getPackageName())) {
                    // Removed from the map before cancelling, so the later onNotificationRemoved
                    // call for it finds nothing and sends no event.
                    notifications.remove(keyOf(sbn));
                    cancel(sbn);
                    count++;
                }
            }
            // count is the number cancelled, not the number remaining; the list sent with it is
            // regrouped after the removals.
            EventBus.getDefault().post(new NotificationListEvent(groupWatched(), count, TYPE_CLEAN));
        } else if (TYPE_LIST.equals(event.getCleanOrList())) {
            postList(TYPE_LIST);
        }
    }

    private boolean keep(StatusBarNotification sbn) {
        // Non-clearable notifications are never stored, so a clean never touches them.
        if (sbn == null || !sbn.isClearable()) {
            return false;
        }
        // Posting again with an existing key replaces the stored notification but keeps its
        // original position in the insertion order.
        notifications.put(keyOf(sbn), sbn);
        return true;
    }

    private boolean isWatched(String packageName) {
        return PrefsUtils.getBoolean(this, packageName, false);
    }

    private void postList(String listenerType) {
        ArrayList<NotificationInfo> infos = groupWatched();
        int count = 0;
        for (NotificationInfo info : infos) {
            // The count sums the children of every group, which covers every stored notification
            // of a watched package.
            count += info.getChildNotificationList().size();
        }
        EventBus.getDefault().post(new NotificationListEvent(infos, count, listenerType));
    }

    /**
     * 选中应用的通知按包名分组，每组的子列表为该应用的全部通知（最新的在前）
     */
    private ArrayList<NotificationInfo> groupWatched() {
        Map<String, NotificationInfo> groups = new LinkedHashMap<>();
        ArrayList<StatusBarNotification> newestFirst = new ArrayList<>(notifications.values());
        // The map is ordered oldest first; reversing it puts the newest first, so each group's
        // header fields come from its newest notification.
        Collections.reverse(newestFirst);
        for (StatusBarNotification sbn : newestFirst) {
            String pkg = sbn.getPackageName();
            if (!isWatched(pkg)) {
                continue;
            }
            NotificationInfo info = groups.get(pkg);
            if (info == null) {
                info = new NotificationInfo();
                info.setStatusBarNotification(sbn);
                info.setID(sbn.getId());
                // Below Lollipop the package name is used as the group key.
                info.setGroupKey(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? sbn.getGroupKey() : pkg);
                info.setAppName(NotificationUtils.getAPPName(this, pkg));
                info.setAppPackage(pkg);
                info.setChildNotificationList(new ArrayList<StatusBarNotification>());
                groups.put(pkg, info);
            }
            info.getChildNotificationList().add(sbn);
        }
        return new ArrayList<>(groups.values());
    }

    private static String keyOf(StatusBarNotification sbn) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return sbn.getKey();
        }
        // Below Lollipop the identity is the package, tag and id joined by "|", and a null tag
        // becomes the text "null", as in "com.app|null|7".
        return sbn.getPackageName() + "|" + sbn.getTag() + "|" + sbn.getId();
    }

    @SuppressWarnings("deprecation")
    private void cancel(StatusBarNotification sbn) {
        // The key-based cancel is used from Lollipop on; older versions cancel by package, tag and
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelNotification(sbn.getKey());
        } else {
            cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
        }
    }
}
