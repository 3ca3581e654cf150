/*
 * Base for objects that feed data to vendor SDK views. Subclasses supply getRenderViewData. The
 * shared helpers read the AdSdkInfo of the request's boringData and expose its download flag and
 * title, with defaults when any link is missing.
 */
package com.ad.vendor;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ad.SDKAdLoader;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.model.bean.ad.boring.AdData;

/**
 * 给SDK的MediaView/MediaLayout/AdContainer provide数据
 */
public abstract class AbsSdkDataWrapper {

    /**
     * May be null; each helper checks it before use.
     */
    protected SDKAdLoader.SdkAdRequestWrapper mRequestWrapper;

    public AbsSdkDataWrapper(SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper) {
        mRequestWrapper = sdkAdRequestWrapper;
    }

    public abstract Object getRenderViewData();

    /**
     * Returns null when the wrapper, its extras or boringData is null; otherwise it returns
     * whatever getAdSdkInfo gives, which may itself be null.
     */
    @Nullable
    public AdSdkInfo internalAdDataSdkInfo() {
        if (mRequestWrapper != null
                && mRequestWrapper.sdkAdRequetExtras != null
                && mRequestWrapper.sdkAdRequetExtras.boringData != null) {
            final AdData adData = mRequestWrapper.sdkAdRequetExtras.boringData;
            return adData.getAdSdkInfo();
        }
        return null;
    }

    /**
     * 是否为下载类的广告
     */
    public boolean isInfoDownload() {
        final AdSdkInfo adSdkInfo = internalAdDataSdkInfo();
        if (adSdkInfo != null) {
            return adSdkInfo.isDownload();
        }
        return false;
    }

    /**
     * Never returns null: a missing info and a null or empty title both give "".
     */
    public String getInfoTitle() {
        final AdSdkInfo adSdkInfo = internalAdDataSdkInfo();
        if (adSdkInfo != null) {
            String title = adSdkInfo.getTitle();
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        return "";
    }
}
