/*
 * Supplies ttAppId as this vendor's app id; it stays null until set through the setter or the
 * public field.
 */
package com.velnovik.ad.vendor;

import com.ad.vendor.tt.TouTiaoAdVendor;

public class TTAdVendorImpl extends TouTiaoAdVendor {
    public String ttAppId;

    @Override
    public String getAppId() {
        return getTtAppId();
    }

    public String getTtAppId() {
        return ttAppId;
    }

    public void setTtAppId(String ttAppId) {
        this.ttAppId = ttAppId;
    }
}
