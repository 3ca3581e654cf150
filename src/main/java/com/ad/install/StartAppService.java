package com.ad.install;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.base.common.tools.system.PackageUtil;

/**
 * Starts an app that an ad has just installed.
 */
public class StartAppService extends Service {

    private static final String EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME";

    public static void startAppByPackageName(Context context, String packageName) {
        Intent intent = new Intent(context, StartAppService.class);
        intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String packageName = intent == null ? null : intent.getStringExtra(EXTRA_PACKAGE_NAME);
        if (!TextUtils.isEmpty(packageName)) {
            PackageUtil.startAppByPackageName(this, packageName);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
