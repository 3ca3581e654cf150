/*
 * Describes one SDK ad: its title, package, download flag, landing URL, an optional creative and
 * several click and action strings. The title and url setters pass values through
 * StringUtils.decode, and every other setter stores its argument unchanged. Every String field
 * starts as an empty string and download starts as false, so a new instance holds no nulls except
 * creativeInfo. clone gives callers a field-by-field copy they can change without touching the
 * original's fields.
 */
package com.ad.model.bean.ad;

import android.support.annotation.Nullable;

import com.ad.utils.StringUtils;

import java.io.Serializable;

public class AdSdkInfo implements Serializable, Cloneable{
    //创意主体
    private String title="";
    private String pkg="";
    private boolean download=false;
    private String url="";
    private AdSdkCreativeInfo creativeInfo;
    /**
     * 用于记录点击点击场景
     */
    private String clickStatus="";
    private String action="";
    private String clickAction="";
    private String staticType="";
    public AdSdkInfo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = StringUtils.decode(title);
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = StringUtils.decode(url);
    }

    public void setCreativeInfo(AdSdkCreativeInfo creativeInfo) {
        this.creativeInfo = creativeInfo;
    }

    @Nullable
    public AdSdkCreativeInfo getCreativeInfo() {
        return creativeInfo;
    }

    public String getClickStatus() {
        return clickStatus;
    }

    public void setClickStatus(String clickStatus) {
        this.clickStatus = clickStatus;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public String getStaticType() {
        return staticType;
    }

    public void setStaticType(String staticType) {
        this.staticType = staticType;
    }

    @Override
    public AdSdkInfo clone() {
        try {
            return (AdSdkInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
