/*
 * String keys that name where a click happened: coin dialogs for several entry points, sign-in and
 * its box, task dialogs, the time-limited red pack, reward-video prompts, the push guide and the
 * ad web page. Callers pass one of these values to say which UI spot a click came from.
 */
package com.ad.stats.click;

/**
 * Holds only compile-time String constants, so each value is inlined into every class that
 * references it, and changing a value means recompiling those classes. Field names and values do
 * not always line up (CLICK_TYPE_DIALOG_SIGNIN_SUCCESS holds signin_ok,
 * CLICK_TYPE_HOME_LOCK_PERMISSION_DIALOG holds home_lock_permission_lock), so match on the value.
 * Many values are identical to ExposureConstant keys for the same dialog, and CLICK_TYPE_ADWEB
 * equals PageConstant.PAGE_TYPE_AD_WEB. Keep such pairs in step when renaming one.
 */
public class ClickConstant {

    /**
     * 首页解锁广告权限执行的点击
     */
    public static final String CLICK_TYPE_HOME_LOCK_PERMISSION_DIALOG = "home_lock_permission_lock";

    /**
     * 听书评论框点击
     */
    public static final String CLICK_TYPE_LISTEN_AUDIO_COMMENT = "listen_audio_comment";

    /**
     * 金币弹窗
     */
    public static final String CLICK_TYPE_DIALOG_COIN = "dialog_coin";

    /**
     * 新闻金币弹窗
     */
    public static final String CLICK_TYPE_DIALOG_COIN_NEWS = "dialog_coin_news";

    /**
     * 闪屏金币弹窗
     */
    public static final String CLICK_TYPE_DIALOG_COIN_LONG = "dialog_coin_long";

    /**
     * 信息流金币弹窗
     */
    public static final String CLICK_TYPE_DIALOG_COIN_FEED = "dialog_coin_feed";

    /**
     * 通知栏金币弹窗
     */
    public static final String CLICK_TYPE_DIALOG_COIN_PUSH = "dialog_coin_push";

    /**
     * 视频金币弹窗
     */
    public static final String CLICK_TYPE_DIALOG_COIN_VIDEO = "dialog_coin_video";

    /**
     * 绑定手机金币弹窗
     */
    public static final String CLICK_TYPE_DIALOG_COIN_H5 = "dialog_coin_h5";

    /**
     * 自主拉醒-绑定手机金币弹窗
     */
    public static final String CLICK_TYPE_DIALOG_COIN_H5_INVOKE = "dialog_coin_h5_invoke";

    /**
     * 广点通+穿山甲插屏自渲染金币弹窗
     */
    public static final String CLICK_TYPE_DIALOG_COIN_ADV = "dialog_coin_adv";

    /**
     * 签到
     */
    public static final String CLICK_TYPE_DIALOG_SIGNIN = "signin";

    /**
     * 签到的宝箱
     */
    public static final String CLICK_TYPE_DIALOG_SIGNIN_BOX = "signin_box";


    /**
     * 开宝箱成功
     */
    public static final String CLICK_TYPE_DIALOG_SIGNIN_SUCCESS = "signin_ok";

    /**
     * 任务弹窗继续提交
     */
    public static final String CLICK_TYPE_DIALOG_TASK_REWARD = "xsrwjl";


    /**
     * 任务弹窗-任务完成
     */
    public static final String CLICK_TYPE_DIALOG_WEB_TASK_COMPLETE = "web_task_complete";

    /**
     * 任务弹窗-任务警告
     */
    public static final String CLICK_TYPE_DIALOG_WEB_TASK_WARNING = "web_task_warning";


    /**
     * 限时红包
     */
    public static final String CLICK_TYPE_DIALOG_TIME_RED_PACK = "dialog_time_red_pack";

    /**
     * 激励视频弹窗
     */
    public static final String CLICK_TYPE_DIALOG_REWARD_VIDEO = "dialog_reward_video";

    /**
     * 激励视频听书提示
     */
    public static final String CLICK_TYPE_DIALOG_REWARD_LISTEN_TIP = "reward_listen_tip";

    /**
     * 升级弹窗查看
     */
    public static final String CLICK_TYPE_DIALOG_LEVEL_NOTIFY_DETAIL = "level_notify_detail";

    /**
     * 金币激励比例弹窗
     */
    public static final String CLICK_TYPE_DIALOG_COIN_RATIO_SINGLE = "coin_ratio_single";

    /**
     * 日常弹窗横幅总点击
     */
    public static final String CLICK_TYPE_DIALOG_COIN_RATIO_TOTAL = "coin_ratio_total";

    /**
     * 推送引导弹窗
     */
    public static final String CLICK_TYPE_DIALOG_PUSH_GUIDE = "push_guide";

    /**
     * adweb
     */
    public static final String CLICK_TYPE_ADWEB = "adweb";
}
