package com.ad.model.bean.ad.boring;

import java.io.Serializable;

/**
 * The WeChat mini program an ad of type "minip" opens (JSON key miniP).
 */
public class MiniProgram implements Serializable {
    String appId; // 需要跳转的小程序appid
    String miniId; // 需要跳转的小程序原始id
    String miniPath; // 需要跳转的路径
    int miniType; //小程序版本 0:正式，1：测试版，2：体验版

    public String getAppId() {
        return appId;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public int getMiniType() {
        return miniType;
    }
}
