/*
 * No-op InteractionAdRequest that callers subclass to handle only the events they care about.
 */
package com.ad.session.interact;

import com.ad.SDKAdLoader;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;

public class SimpleInteractAdRequest implements InteractionAdRequest {
    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdLoaded(AdSdkViewInterface ad, SDKAdLoader.SdkAdRequestWrapper wrapper) {

    }

    @Override
    public void onAdLoaded(AdSdkDataInterface data) {

    }

    @Override
    public void onAdClicked(AdSdkViewInterface ad, SDKAdLoader.SdkAdRequestWrapper wrapper) {

    }

    @Override
    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper wrapper, String msg) {

    }
}
