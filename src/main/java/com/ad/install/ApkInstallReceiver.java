/*
 * Forwards package-added and package-removed broadcasts to the ApkInstallManager singleton,
 * passing the package name with true for added and false for removed.
 */
package com.ad.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells ApkInstallManager's listeners when a package is added or removed.
 */
public class ApkInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a data URI names no package, so it is dropped.
        if (intent.getData() == null) {
            return;
        }
        // The data URI has the form package:<name>, and its scheme-specific part is the bare name.
        String packageName = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            ApkInstallManager.getsInstance().notifyAppInstallStateChange(packageName, true);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            ApkInstallManager.getsInstance().notifyAppInstallStateChange(packageName, false);
        }
    }
}
