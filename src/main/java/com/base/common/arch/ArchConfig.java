package com.base.common.arch;

import android.os.Environment;

/**
 * Storage locations of the app.
 */
public class ArchConfig {

    /**
     * The shared Download folder on external storage, where downloaded APKs go.
     */
    public static String getSDCardDownloadPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
