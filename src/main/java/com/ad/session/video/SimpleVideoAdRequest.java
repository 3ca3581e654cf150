/*
 * Gives empty default bodies for the load, click, no-ad and page-close callbacks, so an abstract
 * subclass overrides only the callbacks it needs.
 */
package com.ad.session.video;

import com.ad.SDKAdLoader;
import com.ad.config.AdSdkViewInterface;

abstract public class SimpleVideoAdRequest implements VideoAdRequest {
    @Override
    public void onAdLoaded(AdSdkViewInterface adview, SDKAdLoader.SdkAdRequestWrapper info) {

    }

    @Override
    public void onAdClicked(AdSdkViewInterface adview, SDKAdLoader.SdkAdRequestWrapper info) {

    }

    @Override
    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper info, String resultDesc) {

    }

    @Override
    public void onVideoPageClose() {

    }
}
