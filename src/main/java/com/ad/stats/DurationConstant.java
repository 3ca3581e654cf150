package com.ad.stats;

/**
 * 与广告相关的常量
 */

public class DurationConstant {

    //页面分类为网页时使用此关键字
    public static final String PAGE_TYPE_WEB_AD = "web_ad";

}
