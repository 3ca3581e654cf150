/*
 * Integer constants naming ad placement kinds, spaced by hundreds.
 */
package com.ad.boring;

public final class AdvertisementType {
    public static final int TYPE_SPLASH = 100;      // 开屏
    public static final int TYPE_FEED = 200;    // 信息流
    public static final int TYPE_INTERACTION = 300;     // 插页
    public static final int TYPE_NATIVE = 400;      // 原生
    public static final int TYPE_VIDEO = 500;       // 视频
}
