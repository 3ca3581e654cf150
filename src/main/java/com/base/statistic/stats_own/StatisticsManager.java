/*
 * Fires tracking GET requests. init stores app-wide static values such as the application, dpi,
 * bssid, channel and version. The chained setters hold a default url, unique id and ad info that
 * send() uses. sendAyncHttpGetRequest fills URL placeholders, drops repeats by asking
 * HttpCacheUtil about uniqueId, and runs the request on AsyncTask's shared thread pool with
 * OkHttp. Until init runs, dpi and bssid are empty, so their placeholders stay unreplaced.
 */
package com.base.statistic.stats_own;

import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.base.common.arch.http.HttpRequestManager;
import com.base.common.tools.system.PackageUtil;
import com.base.statistic.stats_own.bean.AdSdkInfo;
import com.base.statistic.stats_own.utils.ParamsUtil;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 数据统计通用方法入口
 */
public class StatisticsManager {

    private static final String logTag = StatisticsManager.class.getSimpleName();

    private static StatisticsManager instance = new StatisticsManager();

    private String url = "";

    private boolean withSuffix = false;

    private String uniqueId = "";

    private static Application application;

    private AdSdkInfo adSdkInfo;

    private static String appType;

    public static StatisticsManager getInstance() {
        return instance;
    }

    /**
     * These are public statics that stay "" until init assigns them. They are shared by every
     * instance.
     */
    public static String deviceDpi = "";
    public static String deviceBssid = "";
    public static String mAppVersion = "";
    public static String mChanId = "";

    /**
     * Reads dpi, bssid and the app version once. Later sends reuse these values and do not read
     * them again.
     */
    public static void init(Application application, String appType, String channelId) {
        StatisticsManager.application = application;
        StatisticsManager.appType = appType;
        deviceDpi = ParamsUtil.getDpi(application);
        deviceBssid = ParamsUtil.getBssid(application);
        mChanId = channelId;
        mAppVersion = PackageUtil.getAppVersionByPackage(application, application.getPackageName());
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Falls back to a fixed default string when init was never called or got an empty appType.
     */
    public static String getAppType() {
        if (TextUtils.isEmpty(appType)) {
            return "fancycall";
        }
        return appType;
    }

    public synchronized StatisticsManager setUrl(String url) {
        this.url = url;

        return this;
    }

    public synchronized StatisticsManager setWithSuffix(boolean withSuffix) {
        this.withSuffix = withSuffix;

        return this;
    }

    public synchronized StatisticsManager setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;

        return this;
    }

    public synchronized StatisticsManager setAdSdkInfo(AdSdkInfo adInfo) {
        this.adSdkInfo = adInfo;
        return this;
    }

    public StatisticsManager() {

    }

    /**
     * Sends with whatever the setters last stored. With no url set, the field is "" and the call
     * returns false without a request.
     */
    public synchronized boolean send() {
        boolean request = sendAyncHttpGetRequest(url, withSuffix, uniqueId, adSdkInfo);

        Log.d(logTag, "send: request=" + request);

        return request;
    }

    // 对外提供的统计调用接口
    public synchronized boolean sendAyncHttpGetRequestNoSuffix(String url, String uniqueId) {
        return sendAyncHttpGetRequest(url, false, uniqueId);
    }

    public synchronized boolean sendAyncHttpGetRequest(String url) {
        // Uses the url itself as the dedup key, so the same raw url string is dropped while
        // HttpCacheUtil reports it cached.
        return sendAyncHttpGetRequest(url, false, url);
    }

    public synchronized boolean sendAyncHttpGetRequest(String url, boolean isWithSuffix, String uniqueId) {
        return sendAyncHttpGetRequest(url, isWithSuffix, uniqueId, null);
    }

    /**
     * One client per manager, shared by every request it sends.
     */
    OkHttpClient httpClient = new OkHttpClient();

    /**
     * Returns false only for an empty url or an already cached uniqueId. It returns true as soon
     * as the task is handed to the executor, before the request runs, so true does not mean the
     * request succeeded.
     */
    public synchronized boolean sendAyncHttpGetRequest(String url, boolean isWithSuffix, String uniqueId, AdSdkInfo adSdkInfo) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeS = currentTimeMillis / 1000L;

        // For example, if currentTimeMillis is 1234567, ___TIMESTAMP___ and ___CLICK_UP_TS___
        // become "1234567" and ___TIME_SECOND___ becomes "1234".
        String urlTemp = url.replace("___TIMESTAMP___", currentTimeMillis + "");
        urlTemp = urlTemp.replace("___TIME_SECOND___", currentTimeS + "");
        urlTemp = urlTemp.replace("___CLICK_UP_TS___", currentTimeMillis + "");

        if (!TextUtils.isEmpty(deviceDpi)) {
            urlTemp = urlTemp.replace("__DPI__", deviceDpi);
        }

        if (!TextUtils.isEmpty(deviceBssid)) {
            urlTemp = urlTemp.replace("__BSSID__", deviceBssid);
        }

        // Ad placeholders are replaced only when adSdkInfo is given. In that case ___ISDOWNLOAD___ is
        // always replaced, with "true" or "false".
        if (adSdkInfo != null) {
            if (!TextUtils.isEmpty(adSdkInfo.getTitle())) {
                urlTemp = urlTemp.replace("___TITLE___", adSdkInfo.getTitle());
            }
            if (!TextUtils.isEmpty(adSdkInfo.getUrl())) {
                urlTemp = urlTemp.replace("___LDP___", adSdkInfo.getUrl());
            }

            urlTemp = urlTemp.replace("___ISDOWNLOAD___", adSdkInfo.isDownload() + "");
        }

        // The id is marked before the request is even queued. A second call with the same id is
        // therefore dropped even if the first request later fails.
        if (!HttpCacheUtil.isCached(uniqueId)) {
            HttpCacheUtil.markCached(uniqueId);
        } else {
            return false;
        }

        try {
            final String requestUrl = urlTemp;

            // The request runs off the calling thread, after this synchronized method has returned
            // and released the lock.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Any default User-Agent is replaced with the shared one, and
                        // FORCE_NETWORK skips OkHttp's response cache so every hit reaches the
                        // server.
                        Request request = new Request.Builder()
                                .url(requestUrl)
                                .removeHeader("User-Agent")
                                .addHeader("User-Agent", HttpRequestManager.getUserAgent())
                                .cacheControl(CacheControl.FORCE_NETWORK)
                                .build();
                        // The body is never read. The response is closed at once so the connection
                        // is released.
                        httpClient.newCall(request).execute().close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
