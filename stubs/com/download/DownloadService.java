// Stand-in for the maker's unserved download library (com.download): downloads a file over OkHttp
// on a background thread, telling the listener on the main thread when it starts and ends, and asks
// the system to install a downloaded APK.
package com.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.download.bean.DownloadData;
import com.download.okdownload.DownloadTask;
import com.download.okdownload.SpeedCalculator;
import com.download.okdownload.core.cause.EndCause;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadService {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private DownloadService() {
    }

    public static boolean isDownloaded(DownloadData data, Context context) {
        File file = file(data);
        return file.isFile() && file.length() > 0;
    }

    public static void downloadApk(final DownloadData data, Context context, final NotificationSampleListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final File file = file(data);
        final DownloadTask task = new DownloadTask(data.getUrl(), file);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.taskStart(task);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                long bytes = 0;
                EndCause cause = EndCause.COMPLETED;
                Exception error = null;
                File part = new File(file.getPath() + ".part");
                try (Response response = CLIENT.newCall(new Request.Builder().url(data.getUrl()).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            bytes += n;
                        }
                    }
                    if (!part.renameTo(file)) {
                        throw new IOException("can't write " + file);
                    }
                } catch (Exception e) {
                    part.delete();
                    cause = EndCause.ERROR;
                    error = e;
                }
                final EndCause endCause = cause;
                final Exception realCause = error;
                final SpeedCalculator speed = new SpeedCalculator(bytes, System.currentTimeMillis() - start);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.taskEnd(task, endCause, realCause, speed);
                    }
                });
            }
        }, "download").start();
    }

    /**
     * Opens the system installer for the downloaded APK (through the app's FileProvider,
     * authority <package>.fileprovider, from Android 7 on).
     */
    public static void install(DownloadData data, Context context) {
        File file = file(data);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private static File file(DownloadData data) {
        return new File(data.getFilePath(), data.getFileName());
    }
}
