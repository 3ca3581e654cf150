/*
 * Formats a millisecond timestamp in the device's default time zone, creating a new formatter on
 * each call so that no formatter is shared between threads.
 */
package com.ralrobex.deviceinfo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** UTC 毫秒时间转为本地时区的 "yyyy-MM-dd HH:mm:ss" */
    public static String utc2Local(long utcTime) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(utcTime));
    }
}
