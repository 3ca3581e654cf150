/*
 * Adapts a GDT banner view to the common ad view interface so callers can show it and destroy it;
 * GdtBannerSession builds one when a banner arrives. The banner view itself is the display view.
 * Render and listener setting do nothing, and the title, SDK info and download flag carry no data.
 */
package com.ad.vendor.gdt;

import android.view.View;

import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.AdSdkInfo;
import com.qq.e.ads.banner.BannerView;

/**
 * 封装{@link BannerView}为{@link com.ad.config.AdSdkViewInterface}
 *
 */
public class GDTBannerADViewWrapper implements AdSdkViewInterface {

    BannerView bannerView;

    GDTBannerADViewWrapper(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public boolean isDownload() {
        return false;
    }

    @Override
    public String getAdTitle() {
        return null;
    }

    @Override
    public AdSdkInfo getAdSdkInfo() {
        return null;
    }

    @Override
    public void render() {

    }

    @Override
    public View getDisplayView() {
        return bannerView;
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void setAdInteractiveListener(AdInteractiveListener l) {

    }

}
