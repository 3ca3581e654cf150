/*
 * No-op NativeAdRequest that callers subclass to override only the callbacks they need.
 */
package com.ad.session.express;

import com.ad.SDKAdLoader;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;

public class SimpleNativeAdRequest implements NativeAdRequest {
    @Override
    public boolean onDisLikeClicked(boolean isHotAreaClicked) {
        // Not handled by default, the same result PreloadNativeSession returns when no listener is
        // set.
        return false;
    }

    @Override
    public void onAdClicked(AdSdkViewInterface ad, SDKAdLoader.SdkAdRequestWrapper wrapper) {

    }

    @Override
    public void onAdLoaded(AdSdkViewInterface ad, SDKAdLoader.SdkAdRequestWrapper wrapper) {

    }


    @Override
    public void onAdLoaded(AdSdkDataInterface data) {

    }

    @Override
    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper wrapper, String msg) {

    }
}
