package com.ralrobex.deviceinfo.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/**
 * 内存与存储。type 0 为手机内部存储，其它为外部存储（SD 卡）
 */
public class SDCardUtils {

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    public static String getUsedRAM(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return Formatter.formatFileSize(context, info.totalMem - info.availMem);
    }

    public static String getAvailableRAM(Context context) {
        return Formatter.formatFileSize(context, memoryInfo(context).availMem);
    }

    public static int getUsedRAMPercent(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return percent(info.totalMem - info.availMem, info.totalMem);
    }

    private static StatFs statFs(int type) {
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

    private static int percent(long used, long total) {
        return total <= 0 ? 0 : (int) (used * 100 / total);
    }

    /**
     * 释放内存：结束其它应用的后台进程（KILL_BACKGROUND_PROCESSES）
     */
    public static void releaseApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE
                    && !context.getPackageName().equals(process.processName)) {
                for (String pkg : process.pkgList) {
                    am.killBackgroundProcesses(pkg);
                }
            }
        }
    }
}
