/*
 * Supplies ksAppId as this vendor's app id; it stays null until set through the setter or the
 * public field.
 */
package com.velnovik.ad.vendor;

import com.ad.vendor.ks.KuaiShouVendor;

public class KsAdVendorImpl extends KuaiShouVendor {
    public String ksAppId;

    @Override
    public String getAppId() {
        return getKsAppId();
    }

    public String getKsAppId() {
        return ksAppId;
    }

    public void setKsAppId(String ksAppId) {
        this.ksAppId = ksAppId;
    }
}
