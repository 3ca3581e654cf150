package com.ralrobex.cleanmodule.presenter.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ralrobex.notificationmodule.utils.PrefsUtils;

import java.util.Random;

public class MemoryUtils {

    private static final String KEY_MEMORY_CLEAN_TIME = "memory_clean_time";
    private static final String KEY_FAKE_MEMORY_PERCENT = "fake_memory_percent";
    /** After a clean the lowered usage holds for 10 minutes, the same window as the waste clean. */
    private static final long CLEAN_WINDOW = 10 * 60 * 1000;

    /**
     * null when there is no ActivityManager.
     */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Kills the background processes of every installed non-system app but this one (needs
     * KILL_BACKGROUND_PROCESSES), then records the clean so that getFakeMemoryPercent reports a
     * lowered usage for a while.
     */
    public static void killOtherProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || info.packageName.equals(context.getPackageName())) {
                    continue;
                }
                am.killBackgroundProcesses(info.packageName);
            }
        }
        PrefsUtils.putLong(context, KEY_MEMORY_CLEAN_TIME, System.currentTimeMillis());
        // 40 to 59 percent in use
        PrefsUtils.putInt(context, KEY_FAKE_MEMORY_PERCENT, 40 + new Random().nextInt(20));
    }

    /**
     * The usage percent shown after a clean, or null when there was no clean in the last 10
     * minutes.
     */
    public static Double getFakeMemoryPercent(Context context) {
        long cleanTime = PrefsUtils.getLong(context, KEY_MEMORY_CLEAN_TIME, 0L);
        if (System.currentTimeMillis() - cleanTime > CLEAN_WINDOW) {
            return null;
        }
        return (double) PrefsUtils.getInt(context, KEY_FAKE_MEMORY_PERCENT, 0);
    }
}
