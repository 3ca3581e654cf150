/*
 * Serializable request data: request and channel ids, device, slot, app and network sub-objects,
 * and an ad type string. Each field has a plain getter and setter that store or return the
 * reference as given. Nothing is validated and there are no defaults, so every field starts null
 * until set.
 */
package com.ad.model.bean.ad.ydt;

import java.io.Serializable;

/**
 * 广告请求数据
 */
public class AdRequest implements Serializable {

    // Splash Ad
    public static final String AD_TYPE_SPLASH_SCREEN = "18";

    private String requestId;
    private String channelId;
    private DeviceInfo device;
    private SlotInfo slot;
    private AppInfo app;
    private NetworkInfo network;
    /**
     * Free string code, read and written only through its accessors; AD_TYPE_SPLASH_SCREEN is the
     * only code this class defines for it.
     */
    private String adType;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public SlotInfo getSlot() {
        return slot;
    }

    public void setSlot(SlotInfo slot) {
        this.slot = slot;
    }

    public AppInfo getApp() {
        return app;
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }

    public NetworkInfo getNetwork() {
        return network;
    }

    public void setNetwork(NetworkInfo network) {
        this.network = network;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
