/*
 * Loads an ad for a request, given an explicit entity and token.
 */
package com.ad.vendor;

import com.ad.SDKAdLoader;

public interface SdkAdSession {
    void loadAd(SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper, String requestEntity, String requestToken);
}
