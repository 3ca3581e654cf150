/*
 * Holds a download limit, a video count and a float-layer string behind plain getters and setters.
 * The ints default to 0 and the string to null when never set.
 */
package com.ad.model.bean.ad;

public class TmSdkVideoTip {
    private int downloadLimit;
    private String floatLayer;
    private int videoTimes;

    public int getDownloadLimit() {
        return downloadLimit;
    }

    public void setDownloadLimit(int downloadLimit) {
        this.downloadLimit = downloadLimit;
    }

    public String getFloatLayer() {
        return floatLayer;
    }

    public void setFloatLayer(String floatLayer) {
        this.floatLayer = floatLayer;
    }

    public int getVideoTimes() {
        return videoTimes;
    }

    public void setVideoTimes(int videoTimes) {
        this.videoTimes = videoTimes;
    }
}
