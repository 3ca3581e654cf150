/*
 * Lists the layout types an ad response can take, each with a string code from "1" to "7" that
 * value() returns.
 */
package com.ad.common;

//广告返回类型
public enum ResponseAdType {
    //左文右图
    LEFT_TEXT_RIGHT_IMAGE("1"),
    //三小图
    THREE_SMALL_IMAGE("2"),
    //一大图
    ONE_BIG_IMAGE("3"),
    //banner
    BANNER("4"),
    //视频
    VIDEO("5"),
    //下载
    DOWNLOAD("6"),
    // 闪屏
    SPLASH_SCREEN("7"),

    ;

    private String value;

    ResponseAdType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
