/*
 * Wraps a TTBannerAd as an AdSdkViewInterface. The display view comes straight from the banner.
 * The title and download flag come from an AdSdkInfo built once in the constructor through
 * DestructManager.ttDestruct and DestructDecorateUtils.decorateMap. render, destroy and
 * setAdInteractiveListener do nothing.
 */
package com.ad.vendor.tt;

import android.view.View;

import com.ad.config.AdSdkViewInterface;
import com.ad.destruct.DestructManager;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.utils.DestructDecorateUtils;
import com.bytedance.sdk.openadsdk.TTBannerAd;

public class ToutiaoBannerViewWrapper implements AdSdkViewInterface {

    private final AdSdkInfo adSdkInfo;
    public TTBannerAd mTTBannerAd;


    public ToutiaoBannerViewWrapper(TTBannerAd ad) {
        this.mTTBannerAd = ad;

        this.adSdkInfo = DestructDecorateUtils.decorateMap(DestructManager.ttDestruct(mTTBannerAd));

    }

    @Override
    public View getDisplayView() {
        return mTTBannerAd.getBannerView();
    }

    @Override
    public void render() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setAdInteractiveListener(AdInteractiveListener adInteractiveListener) {

    }

    @Override
    public boolean isDownload() {
        // When the built info is null, isDownload falls back to false and getAdTitle to an empty
        // string.
        if (adSdkInfo != null) {
            return adSdkInfo.isDownload();
        }
        return false;
    }

    @Override
    public String getAdTitle() {
        if (adSdkInfo != null) {
            return adSdkInfo.getTitle();
        }
        return "";
    }

    @Override
    public AdSdkInfo getAdSdkInfo() {

        return adSdkInfo;
    }
}
