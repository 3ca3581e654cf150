package com.base.common.tools.log;

import android.util.Log;

/**
 * Logcat output.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
