/*
 * Stand-in for the maker's download library (com.download, not served; an OkDownload-style API):
 * downloads a file over OkHttp into DownloadData's path, telling the listener of the start and the
 * end on the main thread, and asks the system to install a downloaded APK.
 */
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadService {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** True when the file is on disk, complete or not; callers check downloadSuccess too. */
    public static boolean isDownloaded(DownloadData data, Context context) {
        File file = new File(data.getFilePath(), data.getFileName());
        return file.isFile() && file.length() > 0;
    }

    public static void downloadApk(DownloadData data, Context context, final NotificationSampleListener listener) {
        final File dir = new File(data.getFilePath());
        final DownloadTask task = new DownloadTask(data.getUrl(), dir, data.getFileName());
        final SpeedCalculator speed = new SpeedCalculator();
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.taskStart(task);
            }
        });
        CLIENT.newCall(new Request.Builder().url(data.getUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                end(EndCause.ERROR, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    dir.mkdirs();
                    File part = new File(dir, task.getFile().getName() + ".part");
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(part);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                    task.getFile().delete();
                    if (!part.renameTo(task.getFile())) {
                        throw new IOException("can't write " + task.getFile());
                    }
                    end(EndCause.COMPLETED, null);
                } catch (IOException e) {
                    end(EndCause.ERROR, e);
                } finally {
                    response.close();
                }
            }

            private void end(final EndCause cause, final Exception realCause) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.taskEnd(task, cause, realCause, speed);
                    }
                });
            }
        });
    }

    /** Opens the system installer on the downloaded APK. */
    public static void install(DownloadData data, Context context) {
        File apk = new File(data.getFilePath(), data.getFileName());
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".download.fileprovider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
