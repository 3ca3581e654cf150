/*
 * Gives empty bodies for the ad-load, click, no-ad and tick callbacks, so a subclass only has to
 * implement onSplashFinished and override the callbacks it needs.
 */
package com.ad.session.splash;

import com.ad.SDKAdLoader;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;

public abstract class SimpleSplashAdRequest implements SplashAdRequest {

    @Override
    public void onAdLoaded(AdSdkViewInterface viewInterface, SDKAdLoader.SdkAdRequestWrapper wrapper) {

    }

    @Override
    public void onAdClicked(AdSdkViewInterface viewInterface, SDKAdLoader.SdkAdRequestWrapper wrapper) {

    }

    @Override
    public void onAdLoaded(AdSdkDataInterface dataInterface) {

    }

    @Override
    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper wrapper, String message) {

    }

    @Override
    public void onSplashTick(long millisUntilFinished) {

    }
}
