package com.base.common.tools.log;

import com.base.clog.Logger;

/**
 * Logging through the app's Logger.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
    }
}
