/*
 * Builds a readable Android version label from the platform's release string.
 */
package com.ralrobex.deviceinfo.utils;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceInfoUtils {

    /** 安卓版本，如 "Android 9" */
    public static String getDeviceAndroidVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
