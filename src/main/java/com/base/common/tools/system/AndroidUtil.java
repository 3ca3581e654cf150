/*
 * Reads screen metrics from the Context's resources on each call and forwards MAC and IP queries
 * to StatsUtils. Several methods are second names for others and return exactly what those return.
 */
package com.base.common.tools.system;

import android.content.Context;
import android.util.DisplayMetrics;

import com.base.statistic.stats_own.StatsUtils;

/**
 * Screen and network facts of the device. Sizes are in px unless the name says dp.
 */
public class AndroidUtil {

    public static String getMacAddress(Context context) {
        return StatsUtils.getMacAddress(context);
    }

    public static String getLocalIpAddress(Context context) {
        return StatsUtils.getLocalIpAddress(context);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static float getScreenWidthDp(Context context) {
        // Pixels over density, e.g. 1080 px at density 3.0 gives 360.0.
        return getScreenWidth(context) / metrics(context).density;
    }

    public static int screenDpi(Context context) {
        // The density bucket in dots per inch, e.g. 480 where density is 3.0.
        return metrics(context).densityDpi;
    }

    /**
     * Width x height in px, e.g. "1080x1920".
     */
    public static String getScreenResolution(Context context) {
        return getScreenWidth(context) + "x" + getScreenHeight(context);
    }

    public static String getScreenSize(Context context) {
        // Same pixel text as getScreenResolution, not a physical size.
        return getScreenResolution(context);
    }
}
