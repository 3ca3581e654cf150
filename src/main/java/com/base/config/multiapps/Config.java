/*
 * Holds process-wide settings as public static fields: app identity and feature flags, intent and
 * extra key constants, device details, and mutable runtime state that any part of the app can read
 * or write. The helper methods read that state each time they run, so changing publishId or
 * appVersion changes what they return. UrlPair splits an address into base and last segment. The
 * two channel checks parse publishId, and the preference helpers keep per-version markers in the
 * package's default preferences file.
 */
package com.base.config.multiapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class Config {

    /**
     * These defaults are not final, so any caller can overwrite them; appVersion also forms the
     * preference keys used by the helpers below.
     */
    public static String appPackage = "com.cnode.blockchain";
    public static String appType = "yike";
    public static String appVersion = "1.0.0";
    public static String appSimpleName = "亿刻";
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    public static String defaultLoginTabCode = "1";
    public static String defaultFirstAppLoginTabCode = "";
    public static int defaultMainTabIndex = 0;
    public static boolean showNotification = false;
    public static boolean showSms = false;
    public static boolean isNewsApp = false;
    public static boolean isGameApp = false;

    public static boolean isStepApp = false;

    public static boolean isToolApp = false;

    public static boolean hasNewsFeatures = false;
    public static boolean hasGameFeatures = false;
    public static boolean hasStepFeatures = false;
    public static boolean hasToolFeatures = false;

    public static boolean autoShowOnekeyLogin = false;

    public final static int NEWS_DETAIL_FROM_NORMAL = 0;
    public final static int NEWS_DETAIL_FROM_BBS = 1;
    public final static String BIRTHDAY_FORMAT = "yyyy-MM-dd";

    public final static String TYPE_WEB = "web";
    public final static String TYPE_TAB = "tab";
    public final static String TYPE_PAGE = "page";
    public final static String TYPE_GAME = "game";
    public final static String TYPE_MAIN = "main";
    public final static String TYPE_DETAIL = "detail";
    public final static String TYPE_MESSAGE = "message";
    public final static String TYPE_SETTINGS = "settings";
    public final static String TYPE_USER_MAIN_PAGE = "usermainpage";
    public final static String TYPE_FEEDS_AD = "feedsAd";
    public final static String TYPE_SHORT_VIDEO = "shortvideo";
    public final static String TYPE_WASTE_CLEAN = "wasteclean";
    public final static String TYPE_VIDEO_DETAIL = "videodetail";
    public final static String TYPE_SHORT_VIDEO_DETAIL = "shortvideodetail";
    public final static String TYPE_DAILY_CASH = "dailyCash"; // 每日签到转盘
    public final static String TYPE_COOL_CPU = "coolcpu";
    public final static String TYPE_CLEAR_MEMORY = "cleanmemory";
    public final static String TYPE_TASK_WEB = "taskweb"; // 任务中心金币广场
    public final static String TYPE_AD_WEB = "adweb"; // 广告
    public final static String TYPE_LOGIN = "login";
    public final static String TYPE_APP_STORE = "appstore"; // 应用市场
    public final static String TYPE_SHAKE_TO_SHAKE = "shaketoshake"; // 欢乐摇千元赏
    public final static String TYPE_REWARD_VIDEO = "rewardvideo"; // 激励视频
    public final static String TYPE_MINI_PROGRAM = "minip"; // 小程序
    public final static String TYPE_SYSTEM_TESTING = "systemTesting"; // 系统测试
    public final static String TYPE_BBS_LINK = "bbslink"; // bbs分享链接
    public final static String TYPE_WECHAT_MINI = "wechatmini"; // 小程序
    public final static String TYPE_GUIDE_PERMISSION = "guide_permission";  // 引导权限
    public final static String TYPE_MY_FANS = "myfans";  // 我的粉丝
    public final static String TYPE_MY_ATTENTIONS = "myattentions";  // 我的关注
    public final static String TYPE_BIND_WECHAT = "bindwechat";  // 绑定微信号
    public final static String TYPE_BIND_PHONE = "bindphone";  // 绑定手机号
    public final static String TYPE_BBS_TEXT_IMG = "bbstextimg";  // 文字图片
    public final static String TYPE_BBS_GIF = "bbsgif";  // 动态图片
    public final static String TYPE_BBS_AUDIO_MATERIAL = "bbsaudiomaterial";  // 音频素材
    public final static String TYPE_BBS_AUDIO = "bbsaudio";                  // 音频
    public final static String TYPE_BBS_VIDEO = "bbsvideo";                   // 视频

    public static final String EXTRA_STATS_PARAMS = "EXTRA_STATS_PARAMS";
    public static final String EXTRA_PAGE_PARAMS = "EXTRA_PAGE_PARAMS";
    public static final String EXTRA_CLIENT_DOWNLOAD_PARAMS = "EXTRA_CLIENT_DOWNLOAD_PARAMS";


    public static final String REQUEST_TYPE_NORMAL = "normal";
    public static final String REQUEST_TYPE_SCREEN_ON = "screenOn";
    public static final String REQUEST_TYPE_SCREEN_OFF = "screenOff";
    public static final String REQUEST_TYPE_RECENTAPPS = "recentapps";
    public static final String REQUEST_TYPE_DESKTOP = "desktop";

    public static final String KEY_WEB_URL = "key_web_url";

    public final static String KEY_TOPIC_INFO = "topicInfo";
    public final static String KEY_URL = "url";

    public final static String KEY_REQUEST_TYPE = "key_request_type";

    public static String digitUnionId = "";
    /**
     * With this default of "1201", both isAdTestChannel and isAdAutoTestChannel return true.
     */
    public static String publishId = "1201";
    public static boolean isDefaultIcon = true;
    public static String tongdunId = "";


    //咨询详情进入方式
    public final static String sKeyDetailBody = "detailBody";
    public final static String sKeyShortVideoList = "shortVideoList";
    public final static String sKeyVideoItem = "videoItem";
    public final static String sKeyPosition = "position";
    public final static String sKeyCommentDetailFrom = "commentDetailFrom";
    public final static String sKeyCommentTreeNode = "commentTreeNode";
    public final static String sKeyCommunity = "detailCommunity";
    public final static String sChannelName = "channelName";
    public final static String sChannelCode = "channelCode";

    /**
     * Fixed limits: at most one link and one label, and comment nesting up to three levels.
     */
    public static final int sMaxBbsLinkNum = 1; // bbs链接最大数量
    public static final int sMaxBbsLabelNum = 1;  // bbs标签最大数量
    public static final int sMaxCommentLevel = 3; // 评论最大层级

    /**
     * 设备其他信息
     */
    public static String DEVICE_SYSTEM_VERSION = "";//系统版本号
    public static String deviceMcc = "460";
    public static String deviceBssid = "";
    public static String deviceDpi = "";
    public static String deviceResolution = "";

    public static final String KEY_CHANNEL_ID = "channelId";
    public static final String KEY_CHANNEL_NAME = "channelName";

    /**
     * Not final, unlike the key constants above, so their values can be reassigned at runtime.
     */
    public static int sFromPush = 1;
    public static int sFromShare = 2;

    public final static String KEY_ENCRY = "key_encry";
    public final static String KEY_LAUNCHER = "key_launcher";

    public static String UDIF = "";

    public static boolean isNetEarn = false;

    //是否可以show锁屏
    public static boolean showLockScreen = true;

    //是否显示锁屏广告引导界面
    public static boolean showLockScreenGuideDialog = false;

    //判断是否显示登录引导页
    public static boolean showLoginGuide = true;

    public static boolean showCleanDailyInfo = false;

    //是否启动开屏闪图
    public static boolean splashInited = false;

    //开屏闪图是否需要暂停
    public static boolean sSplashPause = false;

    public static boolean isExcludeRecent = true;

    public static boolean isNeedCleanNotification = true;

    //记录上滑激励视频剩余存活时间
    public static int rewardVideoCountDown = 0;

    // 将地址拆分为 baseUrl 和最后一段路径
    public static class UrlPair {

        public String baseUrl;
        public String suffix;
        public String url;

        public static UrlPair parse(String url) {
            UrlPair up = new UrlPair();
            // With no slash, lastIndexOf returns -1, so index is 0, baseUrl is empty and suffix is
            // the whole string.
            int index = url.lastIndexOf("/") + 1;
            String baseUrl = url.substring(0, index);
            String suffix = url.substring(index);
            up.baseUrl = baseUrl;
            up.suffix = suffix;
            up.url = url;    //原始完整地址
            Uri uri = Uri.parse(baseUrl);
            // When the base part has no host, such as "" or a relative "api/", the split is
            // dropped: baseUrl becomes the whole address and suffix is empty.
            if (uri == null || TextUtils.isEmpty(uri.getHost())) {
                up.baseUrl = url;
                up.suffix = "";
            }
            return up;
        }
    }

    //渠道号不小于 1200 视为广告测试渠道
    public static boolean isAdTestChannel() {
        // Stays 0 when publishId is null, empty or not a number, because the exception is
        // swallowed, so such values never count as test channels.
        int chanelId = 0;
        try {
            chanelId = Integer.parseInt(Config.publishId);
        } catch (Exception e) {
        }

        // Numeric comparison: "1200" and "01250" both pass, "1199" does not.
        if (chanelId >= 1200) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAdAutoTestChannel() {
        // Exact text match, unlike the numeric check above: "01201" fails here even though it
        // parses to 1201 and passes isAdTestChannel.
        if ("1201".equalsIgnoreCase(Config.publishId)) {
            return true;
        } else {
            return false;
        }
    }

    //判断是否首次启动
    public static boolean isFirstStart(Context context) {
        // The name packageName + "_preferences" in private mode is the file Android's default
        // shared preferences use, so these values sit alongside other default-preference settings.
        SharedPreferences mSharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // True only when the int under the bare version key, e.g. "1.0.0", is exactly 1; a missing
        // key reads as 0, and 2 or more also give false. This method never writes that key.
        return mSharedPreferences.getInt(Config.appVersion,0) == 1;
    }

    //判断当前版本是否已请求过
    public static boolean hasRequest(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The key has a space before "_request", e.g. "1.0.0 _request"; a writer must use that
        // exact spelling, or this keeps returning the default false.
        return mSharedPreferences.getBoolean(Config.appVersion + " _request",false);
    }

    //判断是否新安装
    public static boolean isNewInstall(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The counter is kept per version, so a new appVersion starts again at 0 and counts as a
        // fresh install.
        int install =  mSharedPreferences.getInt(Config.appVersion + " _install",0);
        // Every call increments the counter, so only the first call per version returns true: the
        // stored 0 becomes 1 and true is returned, and the next call reads 1 and returns false.
        // apply updates the in-memory values at once, so later calls in the same process see the
        // new count before the disk write finishes.
        mSharedPreferences.edit().putInt(Config.appVersion + " _install",install + 1).apply();
        return install == 0;
    }

    public static void setHideAll(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // Stores the string "1" under "accessibility_success" in the same preferences file; this
        // class never reads it back.
        mSharedPreferences.edit().putString("accessibility_success", "1").apply();
    }

    //是否短信引导过
    public static boolean showSmsGuidePre = false;

    //是否在引导权限界面显示引导步骤界面
    public static boolean sGuideAccessibilityPermission = false;
    public static boolean sGuideAccessibilityPermissionSuccess = false;

    /**
     * Shared mutable sets, created empty at class load. HashSet is not synchronized, and a value
     * added twice is kept once.
     */
    public static HashSet<String> sRecentAppList = new HashSet<>();
    // 记录应用市场应用包名集合
    public static HashSet<String> sAppStorePkgList = new HashSet<>();

    /**
     * Boxed Booleans, separate from the primitive splashInited and sSplashPause fields above; this
     * class does not link the two pairs.
     */
    public static Boolean isSplashInited = false;
    public static Boolean isSplashPaused = false;

    public static String sKeyFrom = "key_from";

    /**
     * Created empty at class load and shared by every reader; this class never adds to them or
     * clears them.
     */
    public static ArrayList<String> launchPathList = new ArrayList<>();

    public static ArrayList<String> launchDynamicPathList = new ArrayList<>();

    public static boolean MIUI8 = false;
}
