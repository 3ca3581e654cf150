package com.base.common.tools.phone;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Phone-wide settings access.
 */
public class PhoneUtil {

    /**
     * From API 23 the user grants writing system settings per app; before that it is granted at
     * install.
     */
    public static boolean canWriteSettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(context);
        }
        return true;
    }
}
