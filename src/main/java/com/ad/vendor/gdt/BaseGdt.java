/*
 * Gives package classes a fixed reference to the owning GDTAdSdkImpl.
 */
package com.ad.vendor.gdt;

class BaseGdt {
    final GDTAdSdkImpl adImpl;

    BaseGdt(GDTAdSdkImpl adImpl) {
        this.adImpl = adImpl;
    }
}
