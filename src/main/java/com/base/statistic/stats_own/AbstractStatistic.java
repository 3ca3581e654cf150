/*
 * Base of every report object. sendStatistic refills the per-object map sCommonParams with device,
 * app, network and location fields from handleParams. A subclass then adds its own entries and
 * passes the map to send or sendAd. These either put it in QueueStatistic.mLinkedQueue while the
 * HTTP client is not built, or post it as a form on AsyncTask's thread pool. The endpoint comes
 * from targetUrlPair or targetAdUrlPair. UrlPair splits each endpoint into the base URL and last
 * path segment that the POST API takes separately. The enums and constants supply field values.
 */
package com.base.statistic.stats_own;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.base.common.arch.http.HttpRequestManager;
import com.base.common.arch.http.callback.ACallback;
import com.base.common.arch.http.request.PostRequest;
import com.base.common.tools.assist.Network;
import com.base.common.tools.system.AndroidUtil;
import com.base.common.tools.system.AppUtil;
import com.base.statistic.stats_own.utils.ParamsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据统计
 */
public abstract class AbstractStatistic {

    /**
     * Prefix for the console lines that the send and sendAd callbacks print.
     */
    private static final String TAG = "com.base.statistic.stats_own.AbstractStatistic";

    /**
     * 事件类型
     */
    public static final String TYPE_ACTIVE = "active";                //激活上报
    public static final String TYPE_START = "start";                  //启动上报
    public static final String TYPE_SHARE = "share";                  //分享上报
    public static final String TYPE_IN = "in";
    public static final String TYPE_PAGE = "page";                    //页面
    public static final String TYPE_CLICK = "click";                  //点击
    public static final String TYPE_EXPOSURE = "inview";              //曝光
    public static final String TYPE_DURATION = "duration";            //页面停留
    public static final String TYPE_STATE = "state";                  //状态
    /**
     * StatsCore passes these three values to AdStatistic.Builder to tell ad click, exposure and
     * state reports apart.
     */
    public static final String TYPE_AD_CLICK = "adclick";             //广告点击
    public static final String TYPE_AD_EXPOSE = "adinview";           //广告曝光
    public static final String TYPE_AD_STATE = "adstate";             //广告状态
    public static final String TYPE_AD_COMPLETE = "adComplete";       //广告完成度
    public static final String TYPE_AD_DEEPLINK = "addeeplink";       //广告deeplink
    public static final String TYPE_AD_DOWNLOAD = "addownload";       //广告下载
    public static final String TYPE_SKIP_CLICK = "skipclick";
    public static final String TYPE_NOVEL_EXPOSE = "novelinview";     //小说曝光
    public static final String TYPE_NOVEL_CLICK = "novelclick";       //小说点击
    public static final String TYPE_GAME_EXPOSE = "gameinview";       //游戏曝光
    public static final String TYPE_GAME_CLICK = "gameclick";         //游戏点击

    /**
     * StatsCore passes these two values to PushStatistic.Builder for push arrival and push click
     * reports.
     */
    public static final String TYPE_PUSH_ARRIVE = "pusharr";          //推送到达
    public static final String TYPE_PUSH_CLICK = "pushclick";         //推送点击

    /**用来上报经纬度*/
    public static final String YIKE_LONGITUDE = "yike_longitude";
    /**
     * handleParams reads both keys from the default SharedPreferences with getString. A value
     * stored as another type makes getString throw. The catch then leaves "0" for whichever
     * coordinate was not read yet.
     */
    public static final String YIKE_LATITUDE = "yike_latitude";

    public enum Tag {
        t1,
        t2,
        t3,
        t4,
        t5,
        t6,
        t7,
        t8,
        t9,
        t10,
        t11,
        t12,
        t13,
        t14,
        t15,
        t16,
        t17,
        t18,
        t19,
        t20,
        t21,
        t22,
        t23,
        t24,
        t25,
        t26,
        t27,
        t28,
        t29,
        t30,
        t31,
        t32,
        t33,
        t34,
        t35,
        t36,
        t37,
        t38,
        t39,
        t40,
        t41,
        t42,
        t43,
        t44,
        t45,
        t46,
        t47,
        t48,
        t49,
        t50,
        t51,
        t52,
        t53,
        ;
    }

    /**
     * 页面标识
     */
    public enum PageId {
        pdgl,
        web_news,
        video_list,
        news_detail,
        video_detail,
        login,
        adweb,
        bbs_detail,
        bbs_list,
        bbs_pic_list,
        bbs_video_list,
        bbs_gif_list,
        bbs_audio_list,
        bbs_preset_audio_list,
        tab_tools,
        feeds_top_icon,
    }

    public enum Operator {
        add,
        delete,
        edit,
        close,
        auto_close,
        back,
        refresh,
        ok,
        cancel,
        next,
        guest,
        hqyzm,
        sbdyzm,
        login,
        xsrw,
        slide,
        fetch_link,
        list_item,
        comment,
        praise,
        tread,
        bbs_link,
        user_avatar,
        bind,
        ckye,
        ljlq,
        shaketoshake,
        open,
        share_income,
        search,
        auction_num,
        immediately_auction,
        auction_plus_price,
        logo,
        sign_in,
        qrcode,
        wallet,
        news,
        settings,
        skip,
        user_interest,
        reward_video,
        reward_video_coin,
        comment_root,
        comment_child,
        novel_near_read,
        novel_week_hot,
        novel_make_money,
        novel_settings,
        outside,
    }

    public enum Source {
        loginguide,
        xsrw,
        share,
        long_push,
        lock_screen,
        news_detail,
        adweb,
        feed_list,
    }

    public enum Ref {

        unknown,
        push,
        cashDetail,
        coinDetail,
        call_setting,
        inviteDetail,
        newsDetail,
        videoDetail,
        feedsList,
        videoList,
        dialog,
        meBanner,
        longPush,
        forecast,
        adweb,
        bbs_parts,
        web,
        login,
        shaketoshake,
        rightTopCorner,
        search,
        shortVideo,
        signInDialog,
        timeRedPackDialog,
        coinDialog,
        userTaskGuide,
        videoRelative,
        newsUpRelative,
        newsDownRelative,
        meTab,
        bbsTab,
        bbsFastAudioEnter,
        bindPhone,
        loginExistAccount,
        communityBanner,
        audio_material_home,
        audio_material_scene,
        user_level,
        home,
        file_clean,
        reportDialog,
        user_settings,
        accessibility_sms_perm_guide_activity,
        accessibility_sms_perm_guide_dialog_main,
        accessibility_file_clean,
        one_key_login_pre,
        virus_detection_kill,
        integral_wall_download,
        h5,
        other,
    }

    /**
     * 状态标识
     */
    public enum State {
        close("0"),
        open("1"),
        no("no"),
        yes("yes"),
        cancel("cancel"),
        ok("ok"),
        success("success"),
        failure("failure"),
        limit("limit"),

        ;

        private String value = "";

        State(String v) {
            value = v;
        }

        public String value() {
            return value;
        }

        /**
         * Returns the wire value rather than the constant name, so string concatenation yields "1"
         * for open and "0" for close.
         */
        @Override
        public String toString() {
            return value();
        }
    }

    /**
     * 页面类型
     */
    public enum PageType {
        list,
        videoDetail,
        newsDetail,
        lockScreen,
        push,
        longPush,
        longRemindPush,
        lockScreenRemind,
    }

    /**
     * url对
     */
    public static class UrlPair {
        public String url;
        public String suffix;//后缀
        public String baseUrl;//基本url,即除后缀外的地址

        public static UrlPair parse(String url) {
            UrlPair pair = new UrlPair();
            // With no slash, lastIndexOf gives -1, so splitIndex is 0. baseUrl becomes "" and
            // suffix the whole string, and the host check below then replaces them.
            int splitIndex = url.lastIndexOf("/") + 1;
            pair.baseUrl = url.substring(0, splitIndex);
            pair.suffix = url.substring(splitIndex);
            pair.url = url;
            Uri uri = Uri.parse(pair.baseUrl);
            // A base without a host cannot serve as a base URL. The whole url is kept as baseUrl
            // and the suffix is cleared, so the POST then goes to the base alone.
            if (uri == null || TextUtils.isEmpty(uri.getHost())) {
                pair.baseUrl = url;
                pair.suffix = "";
            }
            return pair;
        }
    }

    //目标地址
    public static UrlPair SEND_STATISTIC_URL = UrlPair.parse("http://report.example/data/report/client");
    /**
     * Both endpoints are parsed once at class load and are public and non-final. targetUrlPair and
     * targetAdUrlPair read them only when a request runs, so reassigning one redirects every later
     * post.
     */
    public static UrlPair SEND_AD_STATISTIC_URL = UrlPair.parse("http://adlog.example/adlog/report");

    /**
     * 参数
     */
    protected HashMap<String, Object> sCommonParams = new HashMap<>();

    protected AbstractStatistic() {
    }

    /**
     * Clears first, so calling sendStatistic again on the same object rebuilds the map instead of
     * keeping stale values. Coordinates start at "0" and stay "0" when the preference is missing.
     * The instance lock is shared with sendStatistic and send.
     */
    protected synchronized void handleParams(Context ctx) {
        sCommonParams.clear();
        String longitude = "0";
        String latitude = "0";
        try {
        	longitude = PreferenceManager.getDefaultSharedPreferences(ctx).getString(YIKE_LONGITUDE, "0");
        	latitude = PreferenceManager.getDefaultSharedPreferences(ctx).getString(YIKE_LATITUDE, "0");
        } catch (Exception e) {
        	e.printStackTrace();
        }
        String imsi = ParamsUtil.getIMEI(ctx);
        sCommonParams.put("deviceId", ParamsUtil.getAuthenticationID(ctx));
        sCommonParams.put("androidId", ParamsUtil.getAndroidID(ctx));
        sCommonParams.put("verCode", StatisticsManager.mAppVersion);
        sCommonParams.put("deviceVendor", AppUtil.getBrandName().toLowerCase().toString());
        sCommonParams.put("screen", AndroidUtil.getScreenSize(ctx));
        sCommonParams.put("osVersion", "" + AppUtil.getOSVersionName());
        sCommonParams.put("os", "android");
        sCommonParams.put("chanId", StatisticsManager.mChanId);
        sCommonParams.put("lon", longitude);
        sCommonParams.put("lat", latitude);
        sCommonParams.put("imei", imsi);
        sCommonParams.put("mac", AndroidUtil.getMacAddress(ctx));
        // Only the network type is guarded here. If it throws, the map just lacks net. An
        // exception from any other getter leaves handleParams and lands in sendStatistic's catch,
        // so the keys after it stay unset.
        try {
            sCommonParams.put("net", Network.getType(Network.getNetworkType(ctx)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        sCommonParams.put("netVendor", Network.getCarrierDetails(ctx));
        // Records the time when the map is filled, not when the pool thread posts it.
        sCommonParams.put("ts", System.currentTimeMillis());
        sCommonParams.put("appType", StatisticsManager.getAppType());
        sCommonParams.put("ip", AndroidUtil.getLocalIpAddress(ctx));
        sCommonParams.put("oaid", ParamsUtil.getSavedOaid(ctx));
        sCommonParams.put("udif", ParamsUtil.getSavedUDIF(ctx));
    }

    /**
     * Only gathers the common fields. A subclass must call this first and then put its own
     * entries, because handleParams clears the map. Afterwards it calls send or sendAd, as
     * ActiveStatistic does.
     */
    public synchronized void sendStatistic() {
        try {
            Context ctx = StatisticsManager.getApplication().getApplicationContext();
            handleParams(ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 上报数据
     */
    public synchronized void send(final Map params) {
        System.out.println();
        // A null map is dropped silently and nothing is queued.
        if (params == null) return;
        // While the HTTP client is not built, the map waits in QueueStatistic.mLinkedQueue instead
        // of being posted.
        if (HttpRequestManager.retrofitBuilderIsNull()) {
            QueueStatistic.mLinkedQueue.add(params);
        } else {
            try {
                // The post runs on AsyncTask's shared pool, outside this method's lock, so the
                // caller does not block on network I/O. The runnable holds the same map object and
                // reads its entries only when it runs.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        ((PostRequest) HttpRequestManager.POST(targetUrlPair().suffix)
                                .baseUrl(targetUrlPair().baseUrl))
                                .addForm(params)
                                .request(new ACallback<String>() {
                            @Override
                            public void onPreSuccess(String data) {
                                handlePreSuccess(data);
                            }

                            @Override
                            public void onSuccess(String data) {
                                logSendSuccess(data);
                            }

                            public void logSendSuccess(String data) {
                                System.out.println(TAG + "==send===data==" + data + "  type = " + params.get("type"));
                            }

                            // A failure is only printed. In this method the map is neither queued
                            // again nor retried.
                            @Override
                            public void onFail(int errCode, String errMsg) {
                                System.out.println(TAG + "==send===data===errCode=" + errCode + "===errMsg=" + errMsg);
                            }

                            public void handlePreSuccess(String data) {

                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins the elements with commas inside brackets, without quoting. ["a", "b"] gives "[a,b]", a
     * null or empty list gives "[]", and a null element appears as "null".
     */
    public static String stringArray(List<String> list) {
        String str = "[";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1)
                    str += list.get(i);
                else
                    str += list.get(i) + ",";
            }
        }
        str += "]";
        return str;
    }

    /**
     * It is called inside the runnable at post time, so a subclass that overrides it sends regular
     * reports elsewhere.
     */
    protected UrlPair targetUrlPair() {
        return SEND_STATISTIC_URL;
    }

    /**
     * 上报广告数据
     */
    public synchronized void sendAd(final Map params) {
        System.out.println();
        if (params == null) return;
        // This has the same queue-or-post flow as send, and ad maps share the same waiting queue.
        // The only differences are the target from targetAdUrlPair and the sendAd prefix in the
        // log lines.
        if (HttpRequestManager.retrofitBuilderIsNull()) {
            QueueStatistic.mLinkedQueue.add(params);
        } else {
            try {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        ((PostRequest) HttpRequestManager.POST(targetAdUrlPair().suffix)
                                .baseUrl(targetAdUrlPair().baseUrl))
                                .addForm(params)
                                .request(new ACallback<String>() {
                            @Override
                            public void onPreSuccess(String data) {
                                handlePreSuccess(data);
                            }

                            @Override
                            public void onSuccess(String data) {
                                logSendSuccess(data);
                            }

                            public void logSendSuccess(String data) {
                                System.out.println(TAG + "==sendAd===data==" + data + "  type = " + params.get("type"));
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                System.out.println(TAG + "==sendAd===data===errCode=" + errCode + "===errMsg=" + errMsg);
                            }

                            public void handlePreSuccess(String data) {

                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overriding it changes the destination of sendAd only. send keeps using targetUrlPair.
     */
    protected UrlPair targetAdUrlPair() {
        return SEND_AD_STATISTIC_URL;
    }

}
