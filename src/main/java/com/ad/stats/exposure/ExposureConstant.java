/*
 * String keys that label exposure events for coin dialogs, sign-in and its box contents, the
 * time-limited red pack, reward-video dialogs and the ad-permission lock page.
 */
package com.ad.stats.exposure;

/**
 * Every value except TYPE_LOCK_TO_INSTALL and EXPOSURE_TYPE_DIALOG_SIGNIN_BOX_CONTENT also appears
 * in ClickConstant, so a click and an exposure of the same dialog share one key string. These are
 * compile-time constants and are inlined into callers, so changing a value means recompiling them.
 * Changing a shared value here without changing its counterpart would split the two event kinds
 * apart.
 */
public class ExposureConstant {

    /**
     * 积分弹窗
     */
    public static final String EXPOSURE_TYPE_DIALOG_COIN = "dialog_coin";

    /**
     * 新闻积分弹窗
     */
    public static final String EXPOSURE_TYPE_DIALOG_COIN_NEWS = "dialog_coin_news";

    /**
     * 闪屏积分弹窗
     */
    public static final String EXPOSURE_TYPE_DIALOG_COIN_LONG = "dialog_coin_long";

    /**
     * 信息流积分弹窗
     */
    public static final String EXPOSURE_TYPE_DIALOG_COIN_FEED = "dialog_coin_feed";

    /**
     * 通知栏积分弹窗
     */
    public static final String EXPOSURE_TYPE_DIALOG_COIN_PUSH = "dialog_coin_push";

    /**
     * 视频积分弹窗
     */
    public static final String EXPOSURE_TYPE_DIALOG_COIN_VIDEO = "dialog_coin_video";

    /**
     * 绑定手机积分弹窗
     */
    public static final String EXPOSURE_TYPE_DIALOG_COIN_H5 = "dialog_coin_h5";

    /**
     * 自主拉醒-绑定手机积分弹窗
     */
    public static final String EXPOSURE_TYPE_DIALOG_COIN_H5_INVOKE = "dialog_coin_h5_invoke";

    /**
     * 广点通+穿山甲插屏自渲染积分弹窗
     */
    public static final String EXPOSURE_TYPE_DIALOG_COIN_ADV = "dialog_coin_adv";


    /**
     * 解锁广告权限页面的曝光
     */
    public static final String TYPE_LOCK_TO_INSTALL = "lock_to_install";

    /**
     * 签到
     */
    public static final String EXPOSURE_TYPE_DIALOG_SIGNIN = "signin";

    /**
     * 签到的宝箱
     */
    public static final String EXPOSURE_TYPE_DIALOG_SIGNIN_BOX = "signin_box";

    /**
     * 签到的宝箱中的奖励
     */
    public static final String EXPOSURE_TYPE_DIALOG_SIGNIN_BOX_CONTENT = "signin_box_content";

    /**
     * 获得宝箱
     */
    public static final String EXPOSURE_TYPE_DIALOG_SIGNIN_SUCCESS = "signin_ok";


    /**
     * 限时红包
     */
    public static final String EXPOSURE_TYPE_DIALOG_TIME_RED_PACK = "dialog_time_red_pack";

    /**
     * 激励视频弹窗
     */
    public static final String EXPOSURE_TYPE_DIALOG_REWARD_VIDEO = "dialog_reward_video";
}
