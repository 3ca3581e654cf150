/*
 * Lists the ad slots that can be requested, such as feed, detail, splash, banner, dialog, video
 * and download placements. Each slot carries the string key that value() returns.
 */
package com.ad.common;

import java.io.Serializable;

public enum RequestType implements Serializable {
    FEEDS_BIG("xxl_dt"),
    FEEDS_SMALL("xxl_zwyt"),
    FEEDS_THREE("xxl_st"),

    DETAIL_BIG("zwwm_dt"),
    DETAIL_SMALL("zwwm_zwyt"),
    DETAIL_UP_BANNER("zwdb_banner"),
    DETAIL_DOWN_BANNER("zwwm_banner"),
    SPLASH_SCREEN("splash_screen"),

    DETAIL_RELATIVE("zwxg_zwyt"),
    FEEDS_VIDEO("xxl_sp"),

    DETAIL_THREE("zwxg_st"),
    REWARD_VIDEO("reward_video"),


    /**
     * These three constants share the key "reward_video" with REWARD_VIDEO, so value() cannot tell
     * the four apart. Code that needs the distinction has to compare the constants themselves.
     */
    POP_REWARD_VIDEO_UNLOCK("reward_video"),
    POP_REWARD_VIDEO_FORGROUND("reward_video"),
    POP_REWARD_VIDEO_BACKGROUND("reward_video"),

    WEB_BANNER("web_banner"),
    SCREEN_BANNER("screen_banner"),
    SCREEN_TOOLS_BANNER("screen_tools_banner"),

    CPU_BANNER("cpu_banner"),
    SYSTEM_CLEAN_BANNER("system_clean_banner"),

    POPWINDOW_DIALOG("popwindow_dialog"),

    TIME_RED_PACK("time_red_pack"),  //限时红包
    REWARD_VIDEO_DIALOG("reward_video_dialog"),//翻倍弹窗
    SIGN_IN_DIALOG("sign_in_dialog"),
    COIN_DIALOG("coin_dialog"),
    H5_COIN_DIALOG("h5_coin_dialog"),
    FULL_SCREEN_VIDEO("full_screen_video"),
    DOWNLOAD_APP("download"),
    INTERACTION_EXPRESS("interaction_express"), //插屏（阅读胜利弹窗插屏广告）
    ;
    private String value;

    RequestType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
