/*
 * Stand-in for the maker's asset unzip library (com.common.unzip, not served): at start it
 * unpacks each zip that the app ships at the root of its assets into getDir("assets"), where the
 * screens read their animations (animlottie/<name>.json and its image folder).
 */
package com.common.unzip;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AssetsZipManager {
    private static final String TAG = "AssetsZipManager";
    private static final AssetsZipManager INSTANCE = new AssetsZipManager();

    public static AssetsZipManager getInstance() {
        return INSTANCE;
    }

    public void unZipAssets(Context context) {
        File dir = context.getDir("assets", Context.MODE_PRIVATE);
        try {
            for (String name : context.getAssets().list("")) {
                if (name.endsWith(".zip")) {
                    try (InputStream in = context.getAssets().open(name)) {
                        unZip(in, dir);
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "unZipAssets", e);
        }
    }

    private static void unZip(InputStream in, File dir) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            File file = new File(dir, entry.getName());
            if (entry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = zip.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
