package com.base.common.tools.rom;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.base.common.arch.util.RomUtils;

/**
 * The floating-window (draw over other apps) permission.
 */
public class FloatWindowManager {

    private static final FloatWindowManager instance = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return instance;
    }

    /**
     * From API 23 the system setting decides. Before that MIUI keeps it as an AppOps mode, and
     * other ROMs grant it at install.
     */
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        if (RomUtils.checkIsMiuiRom()) {
            return new MiUiOpsManager(context).isMiUiAllowed("OP_SYSTEM_ALERT_WINDOW") == 0;
        }
        return true;
    }
}
