package com.ad;

import com.ad.common.AdSdkVendor;

/**
 * Told when a vendor's init is over.
 */
public interface AdInitCallback {
    void onFinish(AdSdkVendor vendor);
}
