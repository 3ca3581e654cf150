/*
 * No-op implementation of SDKAdLoader.SdkAdRequest: every callback has an empty body, so a
 * subclass can override only the events it needs.
 */
package com.ad.session;

import com.ad.SDKAdLoader;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;

public class SimpleSdkAdRequest implements SDKAdLoader.SdkAdRequest {

    @Override
    public void onAdLoaded(AdSdkViewInterface adSdkViewListener, SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper) {

    }

    @Override
    public void onAdLoaded(AdSdkDataInterface adSdkViewListener) {

    }

    @Override
    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper, String msg) {

    }

    @Override
    public void onAdClicked(AdSdkViewInterface adSdkViewListener, SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper) {

    }
}
