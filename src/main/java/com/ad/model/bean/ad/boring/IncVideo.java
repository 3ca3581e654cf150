/*
 * Describes one video creative as a serializable bean: width, height, size, URL, prefetch setting,
 * duration, end-card sources, tracker URL lists and a screenOff flag. End-card content may arrive
 * as a URL, inline HTML, an image URL or a nested EndCardInfo, and nothing here picks one or
 * checks that only one is set. Every accessor stores or returns the value directly, so lists and
 * nested objects are shared with the caller rather than copied.
 */
package com.ad.model.bean.ad.boring;

import java.io.Serializable;
import java.util.List;

/**
 * 视频实体类
 */

public class IncVideo implements Serializable{


    /**
     * Width and height are ints that stay 0 when the data has none.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Held as a long, so sizes past the int limit of about 2.1 billion still fit.
     */
    long videoSize; // 视频大小
    String videoUrl;
    String prefetch;
    int duration;
    String endCardUrl;
    String endCardHtml;

    public boolean isScreenOff() {
        return screenOff;
    }

    public void setScreenOff(boolean screenOff) {
        this.screenOff = screenOff;
    }

    /**
     * Explicitly false, which is also Java's default, so an unset screenOff reads false.
     */
    private boolean screenOff = false;

    public String getEndCardHtml() {
        return endCardHtml;
    }

    public void setEndCardHtml(String endCardHtml) {
        this.endCardHtml = endCardHtml;
    }

    /**
     * This and the other tracker lists stay null until set, and their getters return that null
     * rather than an empty list.
     */
    List<String> callbackTrackers;


    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPrefetch() {
        return prefetch;
    }

    public void setPrefetch(String prefetch) {
        this.prefetch = prefetch;
    }


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEndCardUrl() {
        return endCardUrl;
    }

    public void setEndCardUrl(String endCardUrl) {
        this.endCardUrl = endCardUrl;
    }

    public List<String> getCallbackTrackers() {
        return callbackTrackers;
    }

    public void setCallbackTrackers(List<String> callbackTrackers) {
        this.callbackTrackers = callbackTrackers;
    }

    public List<String> getLoadedTrackers() {
        return loadedTrackers;
    }

    public void setLoadedTrackers(List<String> loadedTrackers) {
        this.loadedTrackers = loadedTrackers;
    }

    public List<String> getErrorTrackers() {
        return errorTrackers;
    }

    public void setErrorTrackers(List<String> errorTrackers) {
        this.errorTrackers = errorTrackers;
    }

    List<String> loadedTrackers;
    List<String> errorTrackers;

    public PlayTracker getPlayTrackers() {
        return playTrackers;
    }

    public void setPlayTrackers(PlayTracker playTrackers) {
        this.playTrackers = playTrackers;
    }

    /**
     * A single PlayTracker object despite the plural name, unlike the List fields above.
     */
    PlayTracker playTrackers;

    public EndCardInfo getEndCardInfo() {
        return endCardInfo;
    }

    public void setEndCardInfo(EndCardInfo endCardInfo) {
        this.endCardInfo = endCardInfo;
    }

    EndCardInfo endCardInfo;

    public String getEndCardImg() {
        return endCardImg;
    }

    public void setEndCardImg(String endCardImg) {
        this.endCardImg = endCardImg;
    }

    String endCardImg;

}
