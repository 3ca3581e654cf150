package com.base.statistic.stats_core.type;

/**
 * --------------------------------------------------------------
 * 页面统计类型
 * --------------------------------------------------------------
 */
public interface StatsPageType {

    /**
     * 启动页（闪屏）
     */
    public static final String PAGE_SPLASH = "page_splash";

    /**
     * 权限引导页
     */
    public static final String PAGE_PERM_GUIDE = "page_perm_guide";

    /**
     * 来电响铃页面
     */
    public static final String PAGE_CALL_RINGING = "page_call_ringing";

    /**
     * 通话结束页面
     */
    public static final String PAGE_END_CALL = "page_end_call";

    /**
     * 主题详情页
     */
    public static final String PAGE_THEME_DETAIL = "page_theme_detail";

    /**
     * 设置页
     */
    public static final String PAGE_SETTINGS = "page_settings";

    /**
     * 反馈页
     */
    public static final String PAGE_FEEDBACK = "page_feedback";

    /**
     * GDPR选择页面
     */
    public static final String PAGE_GDPR_SELECT = "page_gdpr_select";

    /**
     * GDPR更多选择页面
     */
    public static final String PAGE_GDPR_MORE_CHOICE = "page_gdpr_more_choice";

    /**
     * 下载失败提示弹窗
     */
    public static final String PAGE_DIALOG_THEME_DOWNLOAD_FAILED = "page_dialog_ad_download_hint";
}
