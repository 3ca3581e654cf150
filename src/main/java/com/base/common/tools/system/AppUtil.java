package com.base.common.tools.system;

import android.os.Build;

/**
 * Device brand and Android version.
 */
public class AppUtil {

    /**
     * Never null: an unknown brand gives "".
     */
    public static String getBrandName() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getOSVersionName() {
        return Build.VERSION.RELEASE;
    }
}
