package com.ad;

import android.app.Application;

import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;

/**
 * One ad vendor's settings: its id, app id and key, the position id and token of each request
 * type, and its init. BoAdManager keeps one per vendor.
 */
public interface AdVendorConfig {

    /**
     * Reports through the callback's onFinish when the vendor is ready (or its init is over).
     */
    void init(Application application, AdInitCallback initCallback);

    AdSdkVendor getVendorId();

    String getAppId();

    String getAppKey();

    String getPositionId(RequestType requestType);

    String getPositionToken(RequestType requestType);
}
