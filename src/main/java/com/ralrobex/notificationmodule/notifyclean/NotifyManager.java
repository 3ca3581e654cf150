/*
 * Holds static settings for notification cleaning and sends the user into that feature.
 * restoreSettings reads the saved package selection into checkedAppPackageList. It also writes
 * default enabled flags for this app and three hard-coded packages, then rebuilds
 * installedAppInfoEntities from the package manager. init runs it on a new thread, while
 * clickNotificationManagement runs it on the caller's thread before choosing the scan page or the
 * guide page by listener access.
 */
package com.ralrobex.notificationmodule.notifyclean;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.base.arouterconfig.ARouterUtil;
import com.ralrobex.notificationmodule.bean.InstalledAppInfo;
import com.ralrobex.notificationmodule.utils.NotificationUtils;
import com.ralrobex.notificationmodule.utils.PrefsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class NotifyManager {


    /**
     * Both lists stay null until restoreSettings has run, and each later run replaces them with
     * new lists.
     */
    public static ArrayList<InstalledAppInfo> installedAppInfoEntities;
    public static ArrayList<String> checkedAppPackageList;

    public static void init(final Context context) {
        new Thread() {
            @Override
            public void run() {
                restoreSettings(context);
            }
        }.start();
    }

    public static void clickNotificationManagement(Context context) {
        restoreSettings(context);
        clickNotification(context);
    }

    public static void clickNotification(Context context) {
        if (context == null)
            return;
        try {
            // With listener access the user goes straight to the scan page, otherwise to the guide
            // that asks for it; any exception from the route lookup or startActivity is printed
            // and swallowed.
            if (NotificationUtils.isNotificationListenersEnabled(context)) {
                context.startActivity(new Intent(context, ARouterUtil.getClassByPath("/clean/page/NotificationScanActivity")));
            } else {
                context.startActivity(new Intent(context, ARouterUtil.getClassByPath("/clean/page/GuideOpenActivity")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void restoreSettings(final Context context) {
        String openNotificationInfo = PrefsUtils.getString(context, "notification_selected_app_package", "");
        // The stored value is a JSON string array, and an empty or missing value gives an empty
        // list; for example, ["a.b","c.d"] yields two package names.
        if (!"".equals(openNotificationInfo)) {
            Gson gson = new Gson();
            checkedAppPackageList = gson.fromJson(openNotificationInfo, new TypeToken<ArrayList<String>>() {
            }.getType());
        } else {
            checkedAppPackageList = new ArrayList<>();
        }

        // 本程序开启该设置
        boolean isFirstNotificationOpen = PrefsUtils.getBoolean(context, context.getPackageName() + ".exist", false);
        if (!isFirstNotificationOpen) {
            PrefsUtils.putBoolean(context, context.getPackageName(), true);
        }

        // 默认开启QQ、微信、微博几个APP的设置
        boolean isQQ = PrefsUtils.getBoolean(context, "com.tencent.mobileqq" + ".exist", false);
        boolean isWeChat = PrefsUtils.getBoolean(context, "com.tencent.mm" + ".exist", false);
        boolean isWeibo = PrefsUtils.getBoolean(context, "com.sina.weibo" + ".exist", false);
        if (!isQQ) {
            PrefsUtils.putBoolean(context, "com.tencent.mobileqq", true);
        }
        if (!isWeChat) {
            PrefsUtils.putBoolean(context, "com.tencent.mm", true);
        }
        if (!isWeibo) {
            PrefsUtils.putBoolean(context, "com.sina.weibo", true);
        }

        installedAppInfoEntities = loadInstalledApps(context);
    }

    /**
     * 已安装的非系统应用，供选择要收集通知的应用
     */
    private static ArrayList<InstalledAppInfo> loadInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<InstalledAppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Keeps only apps whose FLAG_SYSTEM bit is clear, each with its label, icon and
            // package name.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(new InstalledAppInfo(String.valueOf(pm.getApplicationLabel(info)), pm.getApplicationIcon(info), info.packageName));
            }
        }
        return apps;
    }


}
