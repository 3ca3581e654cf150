package com.base.common.arch;

import android.app.Application;

import com.base.config.multiapps.Config;
import com.base.config.multiapps.MultiConfigManager;
import com.base.statistic.stats_own.QueueStatistic;
import com.base.statistic.stats_own.StatisticsManager;

/**
 * Static holder filled by init. Both getters return null until init runs, and a second init
 * overwrites both values. init also sets up the statistics, runs the callback (the app's HTTP
 * set-up) and then sends the statistics queued while HTTP was not up.
 */
public class ArchSourceManager {
    private static Application application;
    private static Callback callback;


    public static void init(Application application, Callback callback) {
        ArchSourceManager.application = application;
        ArchSourceManager.callback = callback;
        StatisticsManager.init(application, MultiConfigManager.multiAppsConfig.getStatsAppType(), Config.publishId);
        callback.doInit();
        new QueueStatistic().sendQueueStatistic();
    }


    public static Application getsApplication() {
        return application;
    }

    public static Callback getCallback() {
        return callback;
    }

    public interface Callback {
        void doInit();
    }
}
