/*
 * Base SdkAdVendor for the KUAISHOU vendor id. Its init, version check and getDestruct do nothing
 * or return null. getAppKey, getPositionId and getPositionToken are final and return null, so
 * subclasses cannot supply a key or position ids.
 */
package com.ad.vendor.ks;

import android.app.Application;
import android.support.annotation.Nullable;

import com.ad.AdInitCallback;
import com.ad.SdkAdVendor;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.destruct.Destruct;

abstract  public class KuaiShouVendor implements SdkAdVendor {

    @Override
    public void init(Application application, AdInitCallback initCallback) {

    }

    @Override
    public final AdSdkVendor getVendorId() {
        return AdSdkVendor.KUAISHOU;
    }

    @Override
    public void checkSdkVersion() {

    }

    @Override
    public final String getAppKey() {
        return null;
    }

    @Nullable
    @Override
    public Destruct getDestruct() {
        return null;
    }

    @Override
    public final String getPositionId(RequestType requestType) {
        return null;
    }

    @Override
    public final String getPositionToken(RequestType requestType) {
        return null;
    }
}
