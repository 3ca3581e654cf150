/*
 * Plain mutable holder for a mini-program jump target: app id, original id, path and version type,
 * each reached only through its getter and setter.
 */
package com.ad.common;

public class MiniProgramPageParams {
    String appId; // 需要跳转的小程序appid
    String miniId; // 需要跳转的小程序原始id
    String miniPath; // 需要跳转的路径
    /**
     * An int field starts at 0, so an unset type reads as the release version listed above.
     */
    int miniType; //小程序版本 0:正式，1：测试版，2：体验版

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMiniId() {
        return miniId;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public int getMiniType() {
        return miniType;
    }

    public void setMiniType(int miniType) {
        this.miniType = miniType;
    }
}
