package com.base.statistic.stats_core.type;

/**
 * --------------------------------------------------------------
 * 广告曝光统计类型
 * --------------------------------------------------------------
 */
public interface StatsAdExposeType {

    /**
     * 弹窗广告曝光
     */
    public static final String AD_EXPOSE_POP_WINDOW_PAGE = "ad_expose_pop_window_page";

    /**
     * 通话结束页广告曝光
     */
    public static final String AD_EXPOSE_END_CALL_PAGE = "ad_expose_end_call_page";

    /**
     * 主题列表广告曝光
     */
    public static final String AD_EXPOSE_THEME_LIST = "ad_expose_theme_list";

    /**
     * 设置成功页广告曝光
     */
    public static final String AD_EXPOSE_SET_THEME_SUCCESS = "ad_expose_set_theme_success";

    /**
     * 设置页广告曝光
     */
    public static final String AD_EXPOSE_SETTING_PAGE = "ad_expose_setting_page";

    /**
     * 激励视频页广告曝光
     */
    public static final String AD_EXPOSE_REWARD_VIDEO_PAGE = "ad_expose_reward_video_page";

    /**
     * 主题设置退出页广告曝光
     */
    public static final String AD_EXPOSE_EXIT_THEME_SET_PAGE = "ad_expose_exit_theme_set_page";
}
