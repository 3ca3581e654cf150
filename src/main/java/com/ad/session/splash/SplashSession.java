/*
 * Starts a splash session: connect puts an SdkSplashFragment under the tag "Splash" into the given
 * container, then requests an ad over the network. The response callbacks find the fragment again
 * by that tag. They hand it either a vendor SDK load or a BoringAdData built from the first
 * result, or report no ad so that the fragment ends the splash. If the fragment cannot be found,
 * the request is told directly of no ad and of finish code "9". Builder collects the request,
 * container, default drawable and extras and checks them in build.
 */
package com.ad.session.splash;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdData;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.common.ResponseAdType;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.model.source.SimpleHttpCallback;
import com.ad.network.AdNetworkResp;
import com.ad.session.ConnectSession;
import com.ad.session.SessionBuilder;
import com.ad.utils.StringUtils;
import com.advertisement.core.R;
import com.base.common.tools.FragmentUtils;
import com.base.common.tools.other.ObjectUtils;
import com.base.common.tools.system.ActivityUtil;

import java.util.List;

/**
 * 启动屏session
 */
public class SplashSession implements ConnectSession {
    private final SplashAdRequest request;
    private final Activity activity;
    private final int containerId;
    private final int drawableId;
    private final BoringRequestExtras extras;

    private SplashSession(Builder builder) {
        this.request = builder.request;
        this.activity = builder.activity;
        this.containerId = builder.containerId;
        this.drawableId = builder.drawableId;
        this.extras = builder.extras;
    }

    @Override
    public void connect() {
        if (!(activity instanceof FragmentActivity)) {
            // Fails before any fragment work, since the support fragment manager is needed.
            throw new RuntimeException("activity must be instance of android.support.v4.app.FragmentActivity");
        }
        SdkSplashFragment fragment = new SdkSplashFragment();
        // Both setters run before the fragment is added, so onViewCreated sees the drawable.
        fragment.setSessionRequest(request);
        fragment.setDefaultDrawable(drawableId);
        // The tag must match the lookups in the callbacks below.
        FragmentUtils.replace(((FragmentActivity) activity).getSupportFragmentManager(), containerId, fragment, "Splash");
        AdNetworkResp.requestBoringAd(StringUtils.requireIdNotNull(extras, RequestType.SPLASH_SCREEN), StringUtils.requireTokenNotNull(extras, RequestType.SPLASH_SCREEN), extras, new SimpleHttpCallback() {
            @Override
            public void onSuccess(Object data) {
                handleAdResult((AdDataResult) data);
            }

            public void handleAdResult(AdDataResult<List<AdData>> data) {
                // The fragment is looked up when the callback runs, so one that was removed or
                // replaced falls to the direct-request branch.
                Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("Splash");
                if (f instanceof SdkSplashFragment) {
                    SdkSplashFragment sdkSplashFragment = (SdkSplashFragment) f;
                    // Only the first entry is used; a null or empty list, a null first entry or an
                    // activity failing validActivity all reach the no-ad call below.
                    if (data != null && data.getData() != null && data.getData().size() > 0 && ActivityUtil.validActivity(activity)) {
                        AdData adData = data.getData().get(0);
                        if (adData != null) {
                            SDKAdLoader.SdkAdRequetExtras sdkRequetExtras = new SDKAdLoader.SdkAdRequetExtras();
                            sdkRequetExtras.boringData = adData;
                            sdkRequetExtras.adPositionId = adData.getAdPositionId();
                            sdkRequetExtras.adId = adData.getAdId();
                            // Needs the fragment's view to exist, as the ad wrappers are taken
                            // from its layout.
                            View view = f.getView();
                            sdkRequetExtras.splashAdWrapper = (LinearLayout) view.findViewById(R.id.splash_ad_wrapper);
                            sdkRequetExtras.splashAdSkipWrapper = (LinearLayout) view.findViewById(R.id.skip_layout);
                            SDKAdLoader.SdkAdRequetExtras.getParamsByBoringData(sdkRequetExtras, sdkRequetExtras.boringData);
                            // Type "sdk", in any case, loads the named vendor with the fragment as
                            // callback; other types are shown directly as BoringAdData.
                            if ("sdk".equalsIgnoreCase(adData.getType())) {
                                AdSdkVendor vendor = AdSdkVendor.getFromName(adData.getSource());
                                new SDKAdLoader(activity).loadSdkAd(sdkSplashFragment, vendor, RequestType.SPLASH_SCREEN, sdkRequetExtras);
                            } else {
                                SDKAdLoader.SdkAdRequestWrapper wrapper = new SDKAdLoader.SdkAdRequestWrapper(sdkSplashFragment, AdSdkVendor.BORING_API, RequestType.SPLASH_SCREEN, adData.getAdId(), null, sdkRequetExtras);
                                sdkSplashFragment.onAdLoaded(new BoringAdData(adData, wrapper, ResponseAdType.SPLASH_SCREEN));
                            }
                            // Skips the no-ad fallback once an ad was handed over.
                            return;
                        }
                    }
                    sdkSplashFragment.onNoAd(null, "empty data");
                } else if (request != null) {
                    request.onNoAd(null, "empty data");
                    request.onSplashFinished("9");
                }
            }

            @Override
            public void onFail(int statusCode, String errMsg) {
                // On failure the fragment gets the error text, but the direct-request path reports
                // "empty data".
                Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("Splash");
                if (f instanceof SdkSplashFragment) {
                    ((SdkSplashFragment) f).onNoAd(null, errMsg);
                } else if (request != null) {
                    request.onNoAd(null, "empty data");
                    request.onSplashFinished("9");
                }
            }
        });
    }

    /**
     * The private SplashSession constructor copies these fields into the session's final fields.
     */
    public static final class Builder extends SessionBuilder<Builder, SplashSession> {
        private SplashAdRequest request;
        private int containerId;
        private int drawableId;
        private BoringRequestExtras extras;

        public Builder request(SplashAdRequest request) {
            this.request = request;
            return this;
        }

        public Builder containerId(int containerId) {
            this.containerId = containerId;
            return this;
        }

        public Builder drawableId(int drawableId) {
            this.drawableId = drawableId;
            return this;
        }

        @Override
        public Builder extras(BoringRequestExtras extras) {
            this.extras = extras;
            return this;
        }

        @Override
        public SplashSession build() {
            // Rejects a missing request or activity with the messages given.
            ObjectUtils.requireNonNull(request, "request can't be null");
            ObjectUtils.requireNonNull(activity, "activity can't be null");
            ObjectUtils.requireNonNull(Integer.valueOf(containerId), "containerId can't be 0");
            return new SplashSession(this);
        }

    }
}
