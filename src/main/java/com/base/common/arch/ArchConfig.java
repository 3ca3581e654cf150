package com.base.common.arch;

import android.os.Environment;

import java.io.File;

/**
 * Storage locations of the app.
 */
public class ArchConfig {

    /**
     * The SD card's Download folder, under external storage (the FileProvider's root), where
     * downloaded APKs go.
     */
    public static String getSDCardDownloadPath() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
