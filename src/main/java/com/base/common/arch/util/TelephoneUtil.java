/*
 * Every getter ignores its arguments and returns an empty string, so callers never receive a
 * device or subscriber identifier.
 */
package com.base.common.arch.util;

import android.content.Context;

public class TelephoneUtil {
    public static final String TAG = "TelephoneUtil";

    public static String getIMEI(Context ctx) {
        return "";
    }

    public static String getIMEIIInSlot0(Context ctx, int index) {
        return "";
    }


    public static String getIMSI(Context ctx) {
        return "";
    }
}
