package com.base.statistic.stats_core.type;

/**
 * --------------------------------------------------------------
 * 点击统计类型
 * --------------------------------------------------------------
 */
public interface StatsClickType {

    /**
     * 闪屏点击事件
     */
    public static final String CLICK_SPLASH_START = "click_splash_start";

    /**
     * 电话权限弹窗ok点击事件
     */
    public static final String CLICK_PERM_CALL_PHONE_OK = "click_perm_call_ok";


    /**
     * 电话权限弹窗cancel点击事件
     */
    public static final String CLICK_PERM_CALL_PHONE_CANCEL = "click_perm_call_cancel";

    /**
     * 权限引导页授权点击事件
     */
    public static final String CLICK_PERM_GRANT = "click_perm_grant";

    /**
     * 权限引导页跳过点击事件
     */
    public static final String CLICK_PERM_SKIP = "click_perm_skip";

    /**
     *  分类列表点击事件
     */
    public static final String CLICK_CATEGORY_LIST = "click_category_list";

    /**
     *  设置主题点击事件
     */
    public static final String CLICK_SET_THEME = "click_set_theme";

    /**
     *  GDPR更多选择页全部同意点击事件
     */
    public static final String CLICK_GDPR_MORE_AGREE_TO_ALL = "click_gdpr_more_agree_to_all";

    /**
     *  GDPR选择页全部同意点击事件
     */
    public static final String CLICK_SELECT_AGREE_TO_ALL = "click_select_agree_to_all";

    /**
     *  GDPR选择页点击显示更多选择事件
     */
    public static final String CLICK_TO_MORE_CHOICE = "click_to_more_choice";


    /**
     * 悬浮窗弹窗cancel点击事件
     */
    public static final String CLICK_DIALOG_FLOAT_WINDOW_CANCEL = "click_dialog_float_window_cancel";


    /**
     * 悬浮窗弹窗ok点击事件
     */
    public static final String CLICK_DIALOG_FLOAT_WINDOW_OK = "click_dialog_float_window_ok";

    /**
     * 主题设置退出弹窗cancel点击事件
     */
    public static final String CLICK_DIALOG_SET_THEME_EXIT_CANCEL = "click_dialog_set_theme_exit_cancel";

    /**
     * 主题设置退出弹窗ok点击事件
     */
    public static final String CLICK_DIALOG_SET_THEME_EXIT_OK = "click_dialog_set_theme_exit_ok";

    /**
     * 悬浮窗权限cancel点击事件
     */
    public static final String CLICK_PERM_FLOAT_WINDOW_CANCEL = "click_perm_float_window_cancel";

    /**
     * 悬浮窗权限ok点击事件
     */
    public static final String CLICK_PERM_FLOAT_WINDOW_OK = "click_perm_float_window_ok";

    /**
     * 存储权限弹窗cancel点击事件
     */
    public static final String CLICK_PERM_STORAGE_CANCEL = "click_perm_storage_cancel";

    /**
     * 存储权限弹窗ok点击事件
     */
    public static final String CLICK_PERM_STORAGE_OK = "click_perm_storage_ok";

    /**
     * 通讯录权限弹窗cancel点击事件
     */
    public static final String CLICK_PERM_CONTACTS_CANCEL = "click_perm_contacts_cancel";

    /**
     * 通讯录权限弹窗ok点击事件
     */
    public static final String CLICK_PERM_CONTACTS_OK = "click_perm_contacts_ok";

    /**
     * 设置点击事件
     */
    public static final String CLICK_SETTINGS = "click_settings";

    /**
     * 反馈点击事件
     */
    public static final String CLICK_FEEDBACK = "click_feedback";

    /**
     * 主题列表点击事件
     */
    public static final String CLICK_THEME_LIST = "click_theme_list";

    /**
     * 接听来电点击事件
     */
    public static final String CLICK_ACCEPT_CALL = "click_accept_call";

    /**
     * 挂断来电点击事件
     */
    public static final String CLICK_HANG_UP_CALL = "click_hang_up_call";

    /**
     * Privacy Protocol
     */
    public static final String CLICK_PRIVACY_PROTOCOL = "click_privacy_protocol";


}
