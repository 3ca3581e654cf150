/*
 * Lists the ad vendors the code distinguishes, each with a short code string and a display name,
 * and offers two lookups. getFromCode turns a numeric code string into a constant, and getFromName
 * turns a code string into one. The two lookups fall back differently: an unmatched numeric code
 * gives NONE, and an unmatched name gives TOUTIAO.
 */
package com.ad.common;

import java.io.Serializable;

public enum AdSdkVendor implements Serializable {
    GDT("gdt", "广点通"),

    BAIDU("baidu", "百度"),


    SOUGOU("sougou", "搜狗"),

    XUNFEI("xunfei", "讯飞"),

    MAOLIN("ydt", "猫灵"),

    TOUTIAO("toutiao", "穿山甲"),

    MAOLIN_QUALITY("ydt_quality","猫灵"),

    MAOLIN_API("apiydt", "猫灵"),

    BORING_API("apiboring", "博润"),

    TM_SDK_TASK("task",

            "腾讯积分墙"),
    KUAISHOU("ksgf", "快手"),
    NONE("none", "none");

    public String name;
    /**
     * MAOLIN, MAOLIN_QUALITY and MAOLIN_API share one display name, so only name tells them apart.
     */
    public String displayName;

    AdSdkVendor(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * equals is called on the literal, so a null code cannot throw. A null code, like any code not
     * listed here, returns NONE.
     */
    public static AdSdkVendor getFromCode(String code) {
        if ("1".equals(code)) return AdSdkVendor.GDT;
        if ("3".equals(code)) return AdSdkVendor.BAIDU;
        if ("4".equals(code)) return AdSdkVendor.SOUGOU;
        if ("5".equals(code)) return AdSdkVendor.XUNFEI;
        if ("6".equals(code)) return AdSdkVendor.MAOLIN;
        if ("7".equals(code)) return AdSdkVendor.TOUTIAO;
        if ("9".equals(code)) return AdSdkVendor.MAOLIN_QUALITY;
        if ("10".equals(code)) return AdSdkVendor.KUAISHOU;
        return AdSdkVendor.NONE;
    }

    /**
     * Only three names are checked. Any other input, including null, "ydt" or "none", returns
     * TOUTIAO.
     */
    public static AdSdkVendor getFromName(String vendorName) {
        if (GDT.name.equals(vendorName)) return GDT;
        if (BORING_API.name.equals(vendorName)) return BORING_API;
        if (KUAISHOU.name.equals(vendorName)) return KUAISHOU;
        return TOUTIAO;
    }

}
