/*
 * Sends ad tracking URLs as fire-and-forget HTTP GET requests. A single instance, made in the
 * static initializer, holds the OkHttpClient. init() stores the application, the app type, and the
 * device dpi and BSSID used for URL macro replacement. Callers either pass options straight to a
 * sendAyncHttpGetRequest overload, or set them through the chained setters and call send(). Each
 * request fills time, device and ad macros in the URL, and is queued on AsyncTask's thread pool
 * only if its unique id is not yet marked in HttpCacheUtil.
 */
package com.ad.stats;

import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.utils.StringUtils;
import com.base.common.arch.ParamsUtil;
import com.base.common.arch.http.HttpRequestManager;
import com.base.config.multiapps.Config;
import com.base.statistic.stats_own.HttpCacheUtil;

import java.net.Proxy;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AdStatisticsManager {
    private static final String TAG = "AdStatisticsManager";

    private static Application application;
    private static String appType;

    /**
     * Filled by init(). While these are empty, the __DPI__ and __BSSID__ macros stay in URLs
     * unchanged.
     */
    public static String deviceDpi = "";
    public static String deviceBssid = "";

    private static AdStatisticsManager instance;

    /**
     * Settings read by send(). They persist between calls, so a value set for one send() stays
     * until it is overwritten.
     */
    private String url = "";
    private boolean withSuffix = false;
    private String uniqueId = "";
    private AdSdkInfo adSdkInfo;
    OkHttpClient httpClient;
	
    static{
    	instance=new AdStatisticsManager();
    }

    public AdStatisticsManager() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A direct connection with no proxy is forced unless Config.publishId equals "1201". In
        // that case OkHttp's default proxy selection applies.
        if(!"1201".equals(Config.publishId))
        builder.proxy(Proxy.NO_PROXY);

        httpClient = builder.build();

    }

    public static AdStatisticsManager getInstance(){
        return instance;
    }

    public static void init(Application app,String appType){
        application = app;
        AdStatisticsManager.appType = appType;

        deviceDpi = ParamsUtil.getDpi(app);
        deviceBssid = ParamsUtil.getBssid(app);
    }

    public static Application getApplication(){
        return application;
    }

    public static String getAppType(){
        // A null or empty appType, as before init() runs, falls back to a fixed default name.
        if(TextUtils.isEmpty(appType)){
            return "fancycall";
        }
        return appType;
    }

    // 设置URL
    public synchronized AdStatisticsManager setUrl(String url) {
        this.url = url;
        return this;
    }


    // 是否加后缀
    public synchronized AdStatisticsManager setWithSuffix(boolean withSuffix) {
        this.withSuffix = withSuffix;
        return this;
    }

    // 设置唯一ID
    public synchronized AdStatisticsManager setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
        return this;
    }

    // 设置AdSdkInfo
    public synchronized AdStatisticsManager setAdSdkInfo(AdSdkInfo adSdkInfo) {
        this.adSdkInfo = adSdkInfo;
        return this;
    }

    // 发送数据统计请求
    public synchronized boolean send() {
        // All methods here are synchronized on the instance, so send() reads the setters' values
        // as one consistent set.
        return sendAyncHttpGetRequest(url, withSuffix, uniqueId, adSdkInfo);
    }


    public synchronized boolean sendAyncHttpGetRequestNoSuffix(String url, String uniqueId) {
        return sendAyncHttpGetRequest(url, false, uniqueId);
    }

    public synchronized boolean sendAyncHttpGetRequest(String url) {
        // The URL itself serves as the unique id, so a later call with an identical URL is skipped
        // while that URL is still marked in HttpCacheUtil.
        return sendAyncHttpGetRequest(url, false, url);
    }

    public synchronized boolean sendAyncHttpGetRequest(String url, boolean withSuffix, String uniqueId) {
        return sendAyncHttpGetRequest(url, withSuffix, uniqueId, null);
    }

    public synchronized boolean sendAyncHttpGetRequest(String url, boolean withSuffix, String uniqueId, AdSdkInfo adSdkInfo) {
        // A null or empty url returns false without marking the unique id.
        if (TextUtils.isEmpty(url))
            return false;

        // One clock reading feeds the millisecond, second and click-up macros. For example,
        // 1700000000123 ms gives 1700000000 for ___TIME_SECOND___.
        long currentTime = System.currentTimeMillis();
        url = url.replace("___TIMESTAMP___",currentTime+"");//毫秒时间戳
        url = url.replace("___TIME_SECOND___",(currentTime / 1000L)+"");//秒时间戳
        url = url.replace("___CLICK_UP_TS___",currentTime+"");//点击结束/抬手时间

        //添加DPI,BSSID参数替换
        if(!TextUtils.isEmpty(deviceDpi)){
            url = url.replace("__DPI__",deviceDpi);
        }
        if(!TextUtils.isEmpty(deviceBssid)){
            url = url.replace("__BSSID__",deviceBssid);
        }

        if (adSdkInfo != null){
            // Each ad macro is replaced only when its value is non-empty. Title and landing URL
            // pass through StringUtils.encode first.
            if(!TextUtils.isEmpty(adSdkInfo.getClickStatus())){
                url = url.replace("___CLICKSTATUS___",adSdkInfo.getClickStatus());
            }
            if(!TextUtils.isEmpty(adSdkInfo.getTitle())){
                url = url.replace("___TITLE___", StringUtils.encode(adSdkInfo.getTitle()));
            }
            if(!TextUtils.isEmpty(adSdkInfo.getUrl())){
                url = url.replace("___LDP___", StringUtils.encode(adSdkInfo.getUrl()));
            }
            // ___ACT___ takes the play action for static_type_play and the click action for
            // static_type_click. Any other type, or an empty action, leaves the macro as it is.
            if(TextUtils.equals("static_type_play",adSdkInfo.getStaticType()) && !TextUtils.isEmpty(adSdkInfo.getAction())){
                url = url.replace("___ACT___", adSdkInfo.getAction());
            }else if(TextUtils.equals("static_type_click", adSdkInfo.getStaticType()) && !TextUtils.isEmpty(adSdkInfo.getClickAction())){
                url = url.replace("___ACT___", adSdkInfo.getClickAction());
            }
            // Whenever adSdkInfo is present, ___ISDOWNLOAD___ is replaced with true or false.
            url = url.replace("___ISDOWNLOAD___", adSdkInfo.isDownload()+"");
        }

        // The id is marked before the request is queued. A request that later fails is therefore
        // not resent under the same id, yet the method still returns true.
        if (!HttpCacheUtil.isCached(uniqueId)) {
            HttpCacheUtil.markCached(uniqueId);
            try {
                // Copied to a final local so the Runnable can read the rewritten URL.
                final String requestUrl = url;
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The User-Agent header is replaced with HttpRequestManager's value,
                            // and FORCE_NETWORK skips any HTTP cache. The response is closed right
                            // away because its body is not read.
                            Request request = new Request.Builder().url(requestUrl)
                                    .removeHeader("User-Agent")
                                    .addHeader("User-Agent", HttpRequestManager.getUserAgent())
                                    .cacheControl(CacheControl.FORCE_NETWORK).build();
                            httpClient.newCall(request).execute().close();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                });


            } catch (Exception e) {
                // An exception while queuing is only printed; the id stays marked and true is
                // still returned.
                e.printStackTrace();
            }

            return true;
        }
        return false;
    }


}
