/*
 * A static wrapper that passes the call to PackageUtil and returns its boolean result.
 */
package com.ad.install;

import android.content.Context;

import com.base.common.tools.system.PackageUtil;

/**
 * Starts an app an ad has installed.
 */
public class StartAppService {
    private StartAppService() {
    }

    public static boolean startAppByPackageName(Context context, String packageName) {
        return PackageUtil.startAppByPackageName(context, packageName);
    }
}
