/*
 * Turns memory and storage figures into display strings and whole percentages. RAM figures come
 * from the MemoryInfo returned by MemoryUtils. Storage figures come from a fresh StatFs on the
 * data directory or on external storage, chosen by type, so each call sees current values. The
 * used amount is always total minus available.
 */
package com.ralrobex.deviceinfo.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.ralrobex.cleanmodule.presenter.utils.MemoryUtils;

import java.io.File;

/**
 * 内存与存储（内存读自 MemoryUtils）。type 0 为手机内部存储，其它为外部存储（SD 卡）
 */
public class SDCardUtils {

    public static String getUsedRAM(Context context) {
        ActivityManager.MemoryInfo info = MemoryUtils.getMemoryInfo(context);
        return Formatter.formatFileSize(context, info.totalMem - info.availMem);
    }

    public static String getAvailableRAM(Context context) {
        return Formatter.formatFileSize(context, MemoryUtils.getMemoryInfo(context).availMem);
    }

    public static int getUsedRAMPercent(Context context) {
        ActivityManager.MemoryInfo info = MemoryUtils.getMemoryInfo(context);
        return percent(info.totalMem - info.availMem, info.totalMem);
    }

    private static StatFs statFs(int type) {
        // Any type other than 0 selects external storage.
        File dir = type == 0 ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
        return new StatFs(dir.getPath());
    }

    public static String getUsedStorageInfo(Context context, int type) {
        StatFs stat = statFs(type);
        return Formatter.formatFileSize(context, stat.getTotalBytes() - stat.getAvailableBytes());
    }

    public static String getAvaliStorage(Context context, int type) {
        return Formatter.formatFileSize(context, statFs(type).getAvailableBytes());
    }

    public static int getUsedStoragePercent(Context context, int type) {
        StatFs stat = statFs(type);
        return percent(stat.getTotalBytes() - stat.getAvailableBytes(), stat.getTotalBytes());
    }

    /**
     * Returns an integer percentage, rounded down: 3 GB used of 4 GB gives 300 / 4 = 75. A zero or
     * negative total returns 0 instead of dividing by zero, and the product is computed in long.
     */
    private static int percent(long used, long total) {
        return total <= 0 ? 0 : (int) (used * 100 / total);
    }

    /**
     * 释放内存：结束其它应用的后台进程
     */
    public static void releaseApp(Context context) {
        MemoryUtils.killOtherProcesses(context);
    }
}
