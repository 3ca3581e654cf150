/*
 * Contract that picks a SessionFactory session id from the vendor, optional request extras and
 * request type; BoSdkAdTypeCalculator returns NONE when nothing fits.
 */
package com.ad.vendor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ad.SDKAdLoader;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;

public interface SdkAdCalculator {

    int calculate(@NonNull AdSdkVendor adSdkVendor,
                  @Nullable SDKAdLoader.SdkAdRequetExtras sdkAdRequetExtras,
                  RequestType requestType);
}
