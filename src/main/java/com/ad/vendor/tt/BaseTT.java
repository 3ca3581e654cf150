/*
 * Gives subclasses in this package a final reference to the shared ToutiaoAdAdkImpl.
 */
package com.ad.vendor.tt;

class BaseTT {
    final ToutiaoAdAdkImpl toutiaoAdImpl;

    BaseTT(ToutiaoAdAdkImpl adImpl) {
        this.toutiaoAdImpl = adImpl;
    }
}
