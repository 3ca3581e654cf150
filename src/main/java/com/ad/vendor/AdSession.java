/*
 * Single-method contract that starts loading the ad described by a request wrapper.
 */
package com.ad.vendor;

import com.ad.SDKAdLoader;

public interface AdSession {

    void loadAd(SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper);
}
