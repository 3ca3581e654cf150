/*
 * Supplies gdtAppId as this vendor config's app id; it stays null until set through the setter or
 * the public field.
 */
package com.velnovik.ad.vendor;

import com.ad.vendor.gdt.GdtAdVendorConfig;

public class GdtAdVendorConfigImpl extends GdtAdVendorConfig {
    public String gdtAppId;

    @Override
    public String getAppId() {
        return getGdtAppId();
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public void setGdtAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }
}
