/*
 * Banner session under the SdkAdSession contract, built without a ToutiaoAdAdkImpl, so it passes
 * null to BaseTT.
 */
package com.ad.vendor.tt;

import com.ad.SDKAdLoader;
import com.ad.vendor.SdkAdSession;

class TtBannerSession extends BaseTT implements SdkAdSession {


    protected TtBannerSession() {
        super(null);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper request, String placementId, String appId) {

    }
}
