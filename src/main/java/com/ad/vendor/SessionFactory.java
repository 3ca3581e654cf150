/*
 * Session id constants plus a factory method that builds a Session of the generic type from one of
 * those ids. The ids fall into ranges: video 0–1, splash 10, native 20–21, feeds 30, banners 50–53
 * and interaction 70. NONE (-1) means no match.
 */
package com.ad.vendor;

public interface SessionFactory<Session> {

    int NONE = -1;
    /**
     * 视频广告
     */
    int VIDEO = 0;

    /**
     * 视频全屏广告
     */
    int VIDEO_FULLSCREEN = 1;

    /**
     * 开屏广告
     */
    int SPLASH = 10;

    /**
     * 原生广告
     */
    int NATIVE = 20;

    /**
     * 模版广告
     */
    int NATIVE_EXPRESS = 21;


    /**
     * 横幅广告
     */
    int BANNER = 50;

    /**
     * 网页横幅banner
     */
    int BANNER_WEB = 51;

    /**
     * 详情页横幅
     */
    int BANNER_DETAIL = 52;

    /**
     * 锁屏页模版广告
     */
    int BANNER_LOCK_SCREEN = 53;

    /**
     * 信息流广告
     */
    int FEEDS = 30;

    /**
     * 插屏广告
     */
    int INTERACTION = 70;

    Session createSession(int sessionId);


}
