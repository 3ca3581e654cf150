/*
 * Supplies this app's fixed answers to the shared multi-app config contract: package name, scheme,
 * launcher class, display name, stats url and feature switches. Most methods return constants,
 * empty strings, false or null. The lock screen flag and the WeChat id and secret are read from
 * Config. Only getAppReplaceHost computes anything, checking a system property each time it is
 * called.
 */
package com;

import android.content.Context;
import android.text.TextUtils;

import com.base.config.multiapps.Config;
import com.base.config.multiapps.MultiAppsConfig;
import com.base.config.multiapps.bean.AppConfigResult;
import com.base.statistic.stats_own.AbstractStatistic;

import java.util.HashMap;
import java.util.Map;

/**
 * The per-app values of this app, loaded by MultiConfigManager by name.
 */
public class MyMultiAppsConfig implements MultiAppsConfig {

    /**
     * Also the prefix of the launcher class name, so LaunchActivity has to sit in this package.
     */
    private static final String PACKAGE_NAME = "com.ralrobex.hailiangsuqing";
    /**
     * Returned both as the app scheme and as the stats app type, so a change here changes both.
     */
    private static final String SCHEME = "hailiangsuqing";

    /**
     * The servers the code talks to by name: App's base url and the hosts of the code's urls.
     */
    private static final String[] OWN_HOSTS = {
            "192.168.1.105",
            "report.example",
            "adlog.example",
            "appcommon.example",
            "tools.example",
            "privacy.nodesite.example",
            "owl.appvendor.example",
            "micro.jokes.example",
            "ad.example",
            "adtest.example",
    };

    @Override
    public boolean showLockScreen() {
        return Config.showLockScreen;
    }

    @Override
    public int getAppIconResId() {
        return 0;
    }

    @Override
    public String getWeixinAppId() {
        return Config.WX_APP_ID;
    }

    @Override
    public String getWeixinAppSrcret() {
        return Config.WX_APP_SECRET;
    }

    @Override
    public String getTalkingDataAppId() {
        return "";
    }

    @Override
    public String getLauncherClass(Context context) {
        // The context is not used; the result is always
        // "com.ralrobex.hailiangsuqing.LaunchActivity".
        return PACKAGE_NAME + ".LaunchActivity";
    }

    @Override
    public String getUmengAppKey() {
        return "";
    }

    @Override
    public String getBuglyId() {
        return "";
    }

    @Override
    public String getAppScheme() {
        return SCHEME;
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public String getSimpleAppName() {
        return "手机清理";
    }

    @Override
    public String getStatsAppType() {
        // Same value as getAppScheme.
        return SCHEME;
    }

    @Override
    public boolean showMiddleTabView() {
        return false;
    }

    @Override
    public Class<?> getLockScreenNewsClass() {
        return null;
    }

    @Override
    public Class<?> getLockScreenToolsClass() {
        return null;
    }

    @Override
    public boolean needFeedsChannelLoaded() {
        return false;
    }

    @Override
    public String getUserFeedbackUrl() {
        return "";
    }

    @Override
    public String getFeedChannelUserUrl() {
        return "";
    }

    @Override
    public String getFeedChannelUrl() {
        return "";
    }

    @Override
    public String getStatsUrl() {
        // Taken from the statistics module's url pair, so it follows that module's address.
        return AbstractStatistic.SEND_STATISTIC_URL.url;
    }

    /**
     * Empty, unless the system property replace.host names an address: then each of the code's
     * own hosts maps to it (the replace-host interceptor keeps the port).
     */
    @Override
    public Map<String, String> getAppReplaceHost() {
        // A new map on each call, so a caller that changes it does not affect later results.
        Map<String, String> map = new HashMap<>();
        String replaceHost = System.getProperty("replace.host");
        // TextUtils.isEmpty treats null and "" alike, so an unset property gives an empty map.
        if (!TextUtils.isEmpty(replaceHost)) {
            for (String host : OWN_HOSTS) {
                map.put(host, replaceHost);
            }
        }
        return map;
    }

    @Override
    public String getCheckVersionUpgradeUrl() {
        return "";
    }

    /**
     * Does nothing.
     */
    @Override
    public void setConfigServerUrls() {
    }

    @Override
    public boolean isInitAd() {
        return true;
    }

    @Override
    public AppConfigResult getAppConfigResult() {
        // Returns null, so callers have to handle a null result.
        return null;
    }
}
