/*
 * One banner item as parsed by Gson, and also Java-serializable, so it can be written with object
 * streams or passed as a Serializable extra. It holds an image URL, a target URL and target
 * string, ids, a title and icon, plus gid, path and wxAppId. Apart from getTitle, every accessor
 * stores or returns its field unchanged.
 */
package com.base.config.multiapps.bean.user;

import android.text.TextUtils;

import com.alpha.core.base.ItemTypeEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoopBannerData implements ItemTypeEntity, Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 8483991728693958471L;

    @SerializedName("img")
    private String mImageUrl;

    @SerializedName("url")
    private String mTargetUrl;

    /**
     * With no SerializedName, Gson matches these three by their field names gid, path and wxAppId;
     * they are package-private, so same-package code can also reach them directly.
     */
    String gid;
    String path;
    String wxAppId;

    @SerializedName("target")
    private String mTarget;

    @SerializedName("id")
    private String mId;

    @SerializedName("subTid")
    private String mSubTid;

    /**
     * With no annotation, Gson would map this to the JSON key mItemType; it stays 0 unless that
     * key or setItemType sets it.
     */
    private int mItemType;

    @SerializedName("name")
    private String mTitle;

    @SerializedName("icon")
    private String mIcon;

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getTargetUrl() {
        return mTargetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }

    public String getTarget() {
        return mTarget;
    }

    public void setTarget(String target) {
        this.mTarget = target;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getSubTid() {
        return mSubTid;
    }

    public void setSubTid(String subTid) {
        this.mSubTid = subTid;
    }

    @Override
    public void setItemType(int itemType) {
        this.mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public String getTitle() {
        // A null or empty title is replaced by "" and written back to the field, so callers get a
        // non-null string. For example, a banner whose JSON lacks name returns "" here.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "";
        }
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
