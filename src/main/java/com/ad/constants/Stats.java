/*
 * String keys and tags for statistics: click redirect states (request, success, failed),
 * underscore-prefixed keys for request and vendor identifiers, and two input event types, play and
 * click.
 */
package com.ad.constants;

public class Stats {

    /**
     * 记录点击后跳转请求的状态
     */
    public static final String STATS_CLICK_STATUS_REQUEST = "STATS_CLICK_STATUS_REQUEST";
    /**
     * Outcomes that follow STATS_CLICK_STATUS_REQUEST; each value equals its constant name.
     */
    public static final String STATS_CLICK_STATUS_SUCCESS = "STATS_CLICK_STATUS_SUCCESS";
    public static final String STATS_CLICK_STATUS_FAILED = "STATS_CLICK_STATUS_FAILED";

    public static final String REQUEST_POS_ID = "___REQUEST_ID";
    public static final String VENDOR = "___VENDOR";
    public static final String VENDOR_AD_ID = "___VENDOR_AD_ID";
    /**
     * 第三方posId
     */
    public static final String VENDOR_POS_ID = "___VENDOR_POS_ID";

    /**
     * 输入的播放事件
     */
    public static final String STATIC_TYPE_PLAY = "static_type_play";
    /**
     * 输入的点击事件
     */
    public static final String STATIC_TYPE_CLICK = "static_type_click";
}
