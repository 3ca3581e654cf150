/*
 * Adapts a splash ad loaded from the ad SDK to AdSdkViewInterface. The display view and the render
 * data both come straight from the wrapped TTSplashAd. The download flag, title and SDK info are
 * delegated to the AbsSdkDataWrapper base, which is built from the request.
 */
package com.ad.vendor.tt;

import android.view.View;

import com.ad.SDKAdLoader;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.vendor.AbsSdkDataWrapper;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 头条开屏广告的视图包装类
 */
public class ToutiaoSplashADViewWrapper extends AbsSdkDataWrapper implements AdSdkViewInterface {

    /**
     * Set once in the constructor; getDisplayView and getRenderViewData both read it.
     */
    private TTSplashAd splashAd;

    public ToutiaoSplashADViewWrapper(SDKAdLoader.SdkAdRequestWrapper request, TTSplashAd splashAd) {
        super(request);
        this.splashAd = splashAd;
    }

    /**
     * 获取用于展示广告的View
     */
    @Override
    public View getDisplayView() {
        return splashAd.getSplashView();
    }

    @Override
    public void render() {

    }

    @Override
    public void setAdInteractiveListener(AdInteractiveListener adInteractiveListener) {

    }

    @Override
    public boolean isDownload() {
        // Download flag, title and SDK info come from the base class set up with the request, not
        // from splashAd.
        return isInfoDownload();
    }

    @Override
    public String getAdTitle() {
        return getInfoTitle();
    }

    @Override
    public AdSdkInfo getAdSdkInfo() {
        return internalAdDataSdkInfo();
    }

    @Override
    public TTSplashAd getRenderViewData() {
        return splashAd;
    }

    @Override
    public void destroy() {

    }
}
