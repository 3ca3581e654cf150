/*
 * Splash-screen data model filled from server JSON through Gson @SerializedName keys: image URL,
 * type, target URL, display duration, id, tag, close setting and optional ad info. It also
 * implements ApiAdDataInterface, returning fixed values for the coin, rotate-time and title
 * members and reporting its request type as SPLASH_SCREEN. isValidServerAd decides whether the
 * splash has anything to show.
 */
package com.ad.model.splash;

import android.text.TextUtils;

import com.ad.common.RequestType;
import com.ad.model.bean.ad.ApiAdDataInterface;
import com.ad.model.bean.feeds.FeedsListItemExtInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务器推送的开屏数据结构
 */

public class SplashServerResult implements ApiAdDataInterface, Serializable {

    private static final long serialVersionUID = -3116737189676955202L;

    /**
     * Expected values of the type field; nothing in this class checks mType against them.
     */
    public static final String TYPE_AD = "ad";
    public static final String TYPE_NORMAL = "normal";

    @SerializedName("imageUrl")
    private String mImageUrl;

    @SerializedName("type")
    private String mType;

    @SerializedName("targetUrl")
    private String mTargetUrl;

    @SerializedName("duration")
    private long mDuration;

    @SerializedName("id")
    private String mId;

    @SerializedName("tag")
    private String mTag;

    @SerializedName("adInfo")
    private FeedsListItemExtInfo mAdInfo;

    /**
     * Kept as a String, not a boolean, so the server's text is passed on unparsed.
     */
    @SerializedName("enableClose")
    private String enableClose;

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getTargetUrl() {
        return mTargetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public FeedsListItemExtInfo getAdInfo() {
        return mAdInfo;
    }

    public void setAdInfo(FeedsListItemExtInfo adInfo) {
        mAdInfo = adInfo;
    }

    /**
     * True when there is a direct image URL, or else when the nested ad info has at least one
     * image. For example, an empty imageUrl with adInfo holding two images gives true, while a
     * null imageUrl with null adInfo gives false.
     */
    public boolean isValidServerAd() {
        if (!TextUtils.isEmpty(getImageUrl()) || (mAdInfo != null && mAdInfo.getImages() != null
            && mAdInfo.getImages().size() > 0)) {
            return true;
        }
        return false;
    }

    public String getEnableClose() {
        return enableClose;
    }

    public void setEnableClose(String enableClose) {
        this.enableClose = enableClose;
    }

    /**
     * The interface members below return fixed values: a null coin token, zero coin, hide coin and
     * rotate time, and an empty title rather than null.
     */
    @Override
    public String getCoinToken() {
        return null;
    }

    @Override
    public double getCoin() {
        return 0;
    }

    @Override
    public double getHideCoin() {
        return 0;
    }

    @Override
    public int getRotateTime() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public RequestType getAdRequestType() {
        return RequestType.SPLASH_SCREEN;
    }
}
