// Stand-in for the maker's unserved download library (com.download): shows a download in a
// notification and remembers which URLs finished downloading.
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
    private static final String PREFS = "com.download.finished";
    private static final String CHANNEL = "download";

    private final Context context;
    private final DownloadData downloadData;
    private final int notificationId;
    private NotificationCompat.Builder builder;

    public NotificationSampleListener(Context context, DownloadData downloadData) {
        this.context = context.getApplicationContext();
        this.downloadData = downloadData;
        this.notificationId = String.valueOf(downloadData.getUrl()).hashCode();
    }

    /**
     * True once the URL has downloaded to the end.
     */
    public static boolean downloadSuccess(String url, Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(String.valueOf(url), false);
    }

    public void initNotification(int smallIcon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(smallIcon)
                .setContentTitle(downloadData.getAppName())
                .setOnlyAlertOnce(true);
    }

    public void taskStart(@NonNull DownloadTask task) {
        notify("正在下载 " + downloadData.getTitle(), true);
    }

    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                        @NonNull SpeedCalculator taskSpeed) {
        if (cause == EndCause.COMPLETED) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(task.getUrl(), true).apply();
            notify("下载完成 " + downloadData.getTitle(), false);
        } else {
            notify("下载失败 " + downloadData.getTitle(), false);
        }
    }

    private void notify(String text, boolean ongoing) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (builder == null || manager == null) {
            return;
        }
        builder.setContentText(text).setOngoing(ongoing).setProgress(0, 0, ongoing);
        manager.notify(notificationId, builder.build());
    }
}
