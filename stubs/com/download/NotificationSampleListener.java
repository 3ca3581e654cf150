/*
 * Stand-in for the maker's download library (com.download, not served; an OkDownload-style API):
 * a download's listener that shows its progress in a notification and remembers which URLs were
 * downloaded completely. DownloadService calls taskStart and taskEnd on the main thread.
 */
package com.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.download.bean.DownloadData;
import com.download.okdownload.DownloadTask;
import com.download.okdownload.SpeedCalculator;
import com.download.okdownload.core.cause.EndCause;

public class NotificationSampleListener {

    private static final String CHANNEL_ID = "download";
    private static final String PREFS = "download_success";

    private final Context context;
    private final DownloadData downloadData;
    private final NotificationManager manager;
    private final int notifyId;
    private NotificationCompat.Builder builder;

    public NotificationSampleListener(Context context, DownloadData downloadData) {
        this.context = context.getApplicationContext();
        this.downloadData = downloadData;
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.notifyId = String.valueOf(downloadData.getUrl()).hashCode();
    }

    /** True when the URL's last download ended complete. */
    public static boolean downloadSuccess(String url, Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(url, false);
    }

    public void initNotification(int smallIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, downloadData.getAppName(),
                    NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(downloadData.getTitle())
                .setOnlyAlertOnce(true);
    }

    public void taskStart(@NonNull DownloadTask task) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(task.getUrl()).apply();
        if (builder != null) {
            builder.setContentText("正在下载").setProgress(0, 0, true).setOngoing(true);
            manager.notify(notifyId, builder.build());
        }
    }

    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                        @NonNull SpeedCalculator taskSpeed) {
        boolean completed = cause == EndCause.COMPLETED;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(task.getUrl(), completed).apply();
        if (builder != null) {
            builder.setContentText(completed ? "下载完成" : "下载失败").setProgress(0, 0, false)
                    .setOngoing(false).setAutoCancel(true);
            manager.notify(notifyId, builder.build());
        }
    }
}
