/*
 * Built once through Builder, after which request() starts one server call. Success goes to
 * handleResult and failure goes straight to onNoAd. handleResult copies the first ad's parameters,
 * then the caller's width, height and banner interval, into a fresh SdkAdRequetExtras before it
 * chooses a path. Every outcome is reported through the single adRequest.
 */
package com.ad.network;

import android.content.Context;

import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdData;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.common.ResponseAdType;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.model.source.SimpleHttpCallback;

import java.util.List;

/**
 * Asks the ad server for one position, then serves its first ad: an "sdk" ad is loaded from the
 * vendor its source names, through SDKAdLoader with the caller's own request; any other ad reaches
 * the request as a BoringAdData. No ad, or a failed request, reaches it as onNoAd.
 */
public class SdkNetRequest {
    private final Context context;
    private final BoringRequestExtras extras;
    private final RequestType requestType;
    private final String requestId;
    private final String requestToken;
    private final SDKAdLoader.SdkAdRequest adRequest;

    /**
     * The fields are copied unchecked. The Builder's request() must have been given an adRequest,
     * because every outcome is reported through it.
     */
    private SdkNetRequest(Builder builder) {
        context = builder.context;
        extras = builder.extras;
        requestType = builder.requestType;
        requestId = builder.requestId;
        requestToken = builder.requestToken;
        adRequest = builder.adRequest;
    }

    public void request() {
        // Relies on requestBoringAd passing an AdDataResult<List<AdData>> to onSuccess, since the
        // cast there is unchecked.
        AdNetworkResp.requestBoringAd(requestId, requestToken, extras, new SimpleHttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResult((AdDataResult<List<AdData>>) data);
            }

            @Override
            public void onFail(int httpStatus, String error) {
                // On failure the ad argument is null and the server's error text is the reason.
                adRequest.onNoAd(null, error);
            }
        });
    }

    private void handleResult(AdDataResult<List<AdData>> result) {
        // A null result, a null list and an empty list are all treated as no ad.
        if (result == null || result.getData() == null || result.getData().isEmpty()) {
            adRequest.onNoAd(null, "empty data");
            return;
        }
        // Only the first ad is used; any later ads in the list are ignored.
        AdData adData = result.getData().get(0);
        SDKAdLoader.SdkAdRequetExtras sdkExtras = new SDKAdLoader.SdkAdRequetExtras();
        SDKAdLoader.SdkAdRequetExtras.getParamsByBoringData(sdkExtras, adData);
        // extras is optional. Without it, the express size and banner interval keep whatever
        // getParamsByBoringData set.
        if (extras != null) {
            sdkExtras.expressViewWidth = extras.width;
            sdkExtras.expressViewHeight = extras.height;
            sdkExtras.bannerInterval = extras.bannerInterval;
        }
        // Case-insensitive, so "SDK" also takes the vendor path.
        if ("sdk".equalsIgnoreCase(adData.getType())) {
            // A new loader for each result; the vendor is looked up from the ad's source name.
            new SDKAdLoader(context).loadSdkAd(adRequest, AdSdkVendor.getFromName(adData.getSource()), requestType, sdkExtras);
        } else {
            // Own ads are wrapped with BORING_API as the vendor and the ad's own id.
            SDKAdLoader.SdkAdRequestWrapper wrapper = new SDKAdLoader.SdkAdRequestWrapper(adRequest,
                    AdSdkVendor.BORING_API, requestType, adData.getAdId(), null, sdkExtras);
            adRequest.onAdLoaded(new BoringAdData(adData, wrapper, responseAdType(adData.getAdt())));
        }
    }

    /**
     * The creative layout of an own ad by its adt: "1" small image, "2" group, "4" banner, "5"
     * video, anything else one big image.
     */
    private static ResponseAdType responseAdType(String adt) {
        // Calling equals on the literal keeps a null adt safe. For example, adt "3" or null falls
        // through to ONE_BIG_IMAGE.
        if ("1".equals(adt)) {
            return ResponseAdType.LEFT_TEXT_RIGHT_IMAGE;
        } else if ("2".equals(adt)) {
            return ResponseAdType.THREE_SMALL_IMAGE;
        } else if ("4".equals(adt)) {
            return ResponseAdType.BANNER;
        } else if ("5".equals(adt)) {
            return ResponseAdType.VIDEO;
        }
        return ResponseAdType.ONE_BIG_IMAGE;
    }

    public static class Builder {
        private Context context;
        private BoringRequestExtras extras;
        private RequestType requestType;
        private String requestId;
        private String requestToken;
        private SDKAdLoader.SdkAdRequest adRequest;

        public Builder ctx(Context context) {
            this.context = context;
            return this;
        }

        public Builder extras(BoringRequestExtras extras) {
            this.extras = extras;
            return this;
        }

        public Builder requestType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder requestToken(String requestToken) {
            this.requestToken = requestToken;
            return this;
        }

        public Builder request(SDKAdLoader.SdkAdRequest adRequest) {
            this.adRequest = adRequest;
            return this;
        }

        /**
         * No validation takes place, so any field left unset stays null.
         */
        public SdkNetRequest build() {
            return new SdkNetRequest(this);
        }
    }
}
