/*
 * Lists ad display styles, each tied to a string code from "1" to "5" that value() returns.
 */
package com.ad.common;

public enum AdStyle {
    WEB("1"),//列表和详情页大图/3图
    IMAGE("2"),//闪屏使用
    DOWNLOAD("3"), VIDEO("4"),//列表和详情页-激励视频
    MINIPROGRAM("5");//金币页/签到弹窗小程序;
    private String value;

    AdStyle(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
