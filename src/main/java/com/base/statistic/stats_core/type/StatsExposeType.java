package com.base.statistic.stats_core.type;

/**
 * --------------------------------------------------------------
 * 曝光统计类型
 * --------------------------------------------------------------
 */
public interface StatsExposeType {

    /**
     * 电话权限系统弹窗曝光事件
     */
    public static final String EXPOSE_SYSTEM_DIALOG_CALL_PHONE = "expose_system_dialog_perm_call";

    /**
     * 通讯录权限系统弹窗曝光事件
     */
    public static final String EXPOSE_SYSTEM_DIALOG_CONTACTS = "expose_system_dialog_perm_contacts";

    /**
     * 存储权限系统弹窗曝光事件
     */
    public static final String EXPOSE_SYSTEM_DIALOG_STORAGE = "expose_system_dialog_perm_storage";

    /**
     * 悬浮窗权限弹窗曝光事件
     */
    public static final String EXPOSE_DIALOG_PERM_FLOAT_WINDOW = "expose_dialog_perm_float_window";

    /**
     * 主题设置成功弹窗曝光事件
     */
    public static final String EXPOSE_DIALOG_THEME_SET_PAGE_SUCCESS = "expose_dialog_theme_set_page_success";

    /**
     * 主题设置页退出弹窗曝光事件
     */
    public static final String EXPOSE_DIALOG_THEME_SET_PAGE_EXIT = "expose_dialog_theme_set_page_exit";

    /**
     * GDPR广告曝光事件
     */
    public static final String EXPOSE_GDPR_AD_RESULT = "expose_gdpr_ad_result";

    /**
     * GDPR更多选择广告曝光事件
     */
    public static final String EXPOSE_GDPR_CHOICE_AD_RESULT = "expose_gdpr_choice_ad_result";

    /**
     * 下载失败提示弹窗曝光事件
     */
    public static final String EXPOSE_DIALOG_THEME_DOWNLOAD_FAILED = "expose_dialog_ad_download_hint";

}
