package com.base.statistic.stats_core.type;

/**
 * --------------------------------------------------------------
 * 广告点击统计类型
 * --------------------------------------------------------------
 */
public interface StatsAdClickType {

    /**
     * 弹窗广告点击
     */
    public static final String AD_CLICK_POP_WINDOW_PAGE = "ad_click_pop_window_page";

    /**
     * 通话结束页广告点击
     */
    public static final String AD_CLICK_END_CALL_PAGE = "ad_click_end_call_page";

    /**
     * 主题列表广告点击
     */
    public static final String AD_CLICK_THEME_LIST = "ad_click_theme_list";

    /**
     * 设置成功页广告点击
     */
    public static final String AD_CLICK_SET_THEME_SUCCESS = "ad_click_set_theme_success";

    /**
     * 设置页广告点击
     */
    public static final String AD_CLICK_SETTING_PAGE = "ad_click_setting_page";

    /**
     * 激励视频页广告点击
     */
    public static final String AD_CLICK_REWARD_VIDEO_PAGE = "ad_click_reward_video_page";

    /**
     * 主题设置退出页广告点击
     */
    public static final String AD_CLICK_EXIT_THEME_SET_PAGE = "ad_click_exit_theme_set_page";

    /**
     * 弹窗点击X广告点击
     */
    public static final String AD_CLICK_POP_WINDOW_CLOSE_PAGE = "ad_click_pop_window_close_page";

    /**
     * 弹窗点击返回广告点击
     */
    public static final String AD_CLICK_POP_WINDOW_BACK_CLOSE_PAGE = "ad_click_pop_window_back_close_page";

}
