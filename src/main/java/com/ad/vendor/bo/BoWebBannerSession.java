/*
 * Loads a web-banner ad from the Boring API and passes the first returned AdData to the request as
 * a BoringAdData of banner type. The position id and token default to the WEB_BANNER config
 * values, and non-empty values in the request extras replace them. Unlike the video session, it
 * keeps no state and sends no extra action.
 */
package com.ad.vendor.bo;

import android.text.TextUtils;

import com.ad.AdVendorConfig;
import com.ad.BoAdManager;
import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdData;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.common.ResponseAdType;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.model.source.SimpleHttpCallback;
import com.ad.network.AdNetworkResp;
import com.ad.vendor.AdSession;

import java.util.List;

/**
 * Keeps no state, so each loadAd is independent and its result goes only to that request.
 */
public class BoWebBannerSession implements AdSession {

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper request) {
        AdVendorConfig adVendorConfig = BoAdManager.getAdVendor(AdSdkVendor.BORING_API);
        String adId = adVendorConfig.getPositionId(RequestType.WEB_BANNER);
        if (request.sdkAdRequetExtras != null && !TextUtils.isEmpty(request.sdkAdRequetExtras.adPositionId)) {
            // 业务方的广告位技术，以那方传过来为准
            adId = request.sdkAdRequetExtras.adPositionId;
        }

        String tokenId = adVendorConfig.getPositionToken(RequestType.WEB_BANNER);
        if (request.sdkAdRequetExtras != null && !TextUtils.isEmpty(request.sdkAdRequetExtras.token)) {
            // 业务方的广告位技术，以那方传过来为准
            tokenId = request.sdkAdRequetExtras.token;
        }

        // The null extras argument means no action is sent with this request.
        AdNetworkResp.requestBoringAd(adId, tokenId, null, new SimpleHttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // Unchecked cast: a payload of another type throws ClassCastException.
                AdDataResult<List<AdData>> payload = (AdDataResult<List<AdData>>) o;
                handleBannerResult(payload);
            }

            void handleBannerResult(AdDataResult<List<AdData>> response) {
                if (response == null || response.getData() == null || response.getData().size() <= 0) {
                    // An empty result goes through the same onFail, so the caller sees onNoAd with
                    // "no ad"; the code 999 is not passed on.
                    onFail(999, "no ad");
                    return;
                }

                // Only the first ad is wrapped, and its response type is always BANNER.
                BoringAdData sdkImp = new BoringAdData(response.getData().get(0), request, ResponseAdType.BANNER);
                request.onAdLoaded(sdkImp);
            }

            @Override
            public void onFail(int resultCode, String errorInfo) {
                request.onNoAd(request, errorInfo);
            }
        });
    }
}
