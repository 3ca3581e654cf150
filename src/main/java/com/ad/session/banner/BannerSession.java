/*
 * Shows a banner ad inside a caller-supplied parent view. connect() replaces the parent's children
 * with one AdContainer, asks AdNetworkResp for ad data, and, when the first returned item has type
 * "sdk", hands it to an SDKAdLoader for the vendor named by its source. Loaded views are added
 * into that container, found again by its ad_content id, and loader results and network failures
 * are forwarded to the optional NativeAdRequest. The parent is held only weakly, so it is
 * rechecked before use and a missing parent ends the work or is reported as no ad.
 */
package com.ad.session.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.BoAdManager;
import com.ad.SDKAdLoader;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.model.source.SimpleHttpCallback;
import com.ad.network.AdNetworkResp;
import com.ad.session.ConnectSession;
import com.ad.session.express.NativeAdRequest;
import com.ad.utils.StringUtils;
import com.ad.view.banner.AdContainer;
import com.advertisement.core.R;
import com.base.clog.Logger;
import com.base.common.tools.other.ObjectUtils;
import com.base.common.tools.system.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class BannerSession implements ConnectSession {

    public RequestType requestType;
    public BoringRequestExtras extras;
    /**
     * Weak so the session does not keep the parent view alive; every use must null-check get().
     */
    WeakReference<ViewGroup> parentRef;
    /**
     * Optional listener; every callback to it in this class is guarded by a null check.
     */
    NativeAdRequest request;

    /**
     * Copies builder values; build() has checked parent, though the weak reference can still clear
     * later.
     */
    BannerSession(Builder builder) {
        request = builder.request;
        parentRef = new WeakReference<>(builder.parent);
        requestType = builder.requestType;
        extras = builder.extras;
    }

    /***
     * a native ad content view
     */
    private void addAdContainer(ViewGroup parent) {
        Context context = parent.getContext();
        // Removes earlier children, so a repeated connect does not leave an older ad_content
        // container for findViewById to find.
        parent.removeAllViews();
        AdContainer adContainer = new AdContainer(context);
        adContainer.setId(R.id.ad_content);
        // Full parent width, height wrapping the ad view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                .MATCH_PARENT, FrameLayout.LayoutParams
                .WRAP_CONTENT);
        adContainer.setLayoutParams(layoutParams);
        parent.addView(adContainer);
    }


    @Override
    public void connect() {
        // If the parent is already gone, connect does nothing and no listener callback fires.
        ViewGroup parent = parentRef.get();
        if (parent != null) {
            addAdContainer(parent);

            // Ad id and token are resolved from extras and the request type by StringUtils helpers
            // before the request is sent.
            final String adId = StringUtils.requireIdNotNull(extras, requestType);
            final String token = StringUtils.requireTokenNotNull(extras, requestType);

            // The request is asynchronous; the callback below may run after the parent view has
            // been released.
            AdNetworkResp.requestBoringAd(adId, token, extras, new SimpleHttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    // The success payload is cast unchecked to a result wrapping a list of AdData.
                    AdDataResult<List<AdData>> adDataResult = (AdDataResult<List<AdData>>) data;
                    onDataResult(adDataResult);
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    Logger.d(TAG, "requestBoringAd errCode = " + errCode + " errMsg = " + errMsg);
                    if (request != null) {
                        // Network failure is reported with a null wrapper and the server's
                        // message.
                        request.onNoAd(null, errMsg);
                    }
                }

                public void onDataResult(AdDataResult<List<AdData>> adDataResult) {
                    // Re-reads the weak reference because the view may have been collected while
                    // the request was pending.
                    if (parentRef.get() != null) {
                        loadSdkAdFromResult(adDataResult, parentRef.get());
                    } else {
                        if (request != null) {
                            request.onNoAd(null, " parent is null");
                        }
                    }
                }
            });
        }
    }

    private void loadSdkAdFromResult(AdDataResult<List<AdData>> adDataResult, @NonNull ViewGroup parent) {
        // A null result, a null list and an empty list all count as no ad.
        if (adDataResult == null || adDataResult.getData() == null || adDataResult.getData().size() <= 0) {
            if (request != null) {
                request.onNoAd(null, "boring data is null");
            }
            return;
        }
        // Only the first item is used; any further items are ignored.
        AdData adData = adDataResult.getData().get(0);
        // Items of any other type fall through: no view is added and no listener callback fires.
        if ("sdk".equalsIgnoreCase(adData.getType())) {
            SDKAdLoader.SdkAdRequetExtras sdkAdRequetExtras = new SDKAdLoader.SdkAdRequetExtras();
            SDKAdLoader.SdkAdRequetExtras.getParamsByBoringData(sdkAdRequetExtras, adData);
            sdkAdRequetExtras.boringData = adData;
            // Vendor defaults to TOUTIAO; a source equal to GDT's or KUAISHOU's name, ignoring
            // case, overrides it, and any other source, including null, keeps TOUTIAO.
            AdSdkVendor vendor = AdSdkVendor.TOUTIAO;
            if (AdSdkVendor.GDT.name.equalsIgnoreCase(adData.getSource())) {
                vendor = AdSdkVendor.GDT;
            } else if (AdSdkVendor.KUAISHOU.name.equalsIgnoreCase(adData.getSource())) {
                vendor = AdSdkVendor.KUAISHOU;
            }
            // Measured width is 0 before the first layout pass, in which case no express width is
            // set; otherwise the pixel width is converted to dp.
            int width = parent.getMeasuredWidth();
            if (width > 0) {
                sdkAdRequetExtras.expressViewWidth = ViewUtil.px2dp(BoAdManager.getApplication(), width);
            }
            // A zero height or zero interval in extras counts as unset, so the matching
            // SdkAdRequetExtras field is left as it was.
            if (extras != null && extras.height != 0) {
                sdkAdRequetExtras.expressViewHeight = extras.height;
            }
            if (extras != null && extras.bannerInterval != 0) {
                sdkAdRequetExtras.bannerInterval = extras.bannerInterval;
            }
            // Each loader callback first shows the ad where there is a view to show, then forwards
            // the same event to the listener.
            new SDKAdLoader(parent.getContext()).loadSdkAd(new SDKAdLoader.SdkAdRequest() {
                @Override
                public void onAdLoaded(AdSdkViewInterface adSdkViewListener, SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper) {
                    // The view is added before the listener is told, so listener code sees it
                    // already in place.
                    showViewAd(adSdkViewListener);
                    if (request != null) {
                        request.onAdLoaded(adSdkViewListener, sdkAdRequestWrapper);
                    }
                }

                @Override
                public void onAdLoaded(AdSdkDataInterface adSdkDataInterface) {
                    showDataAd(adSdkDataInterface);
                    if (request != null) {
                        request.onAdLoaded(adSdkDataInterface);
                    }
                }

                @Override
                public void onNoAd(SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper, String msg) {
                    if (request != null) {
                        request.onNoAd(sdkAdRequestWrapper, msg);
                    }
                }

                @Override
                public void onAdClicked(AdSdkViewInterface adSdkViewListener, SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper) {
                    if (request != null) {
                        request.onAdClicked(adSdkViewListener, sdkAdRequestWrapper);
                    }
                }
            }, vendor, requestType, sdkAdRequetExtras);
        }
    }

    private void showDataAd(AdSdkDataInterface adSdkViewListener) {
        // A null display view is skipped without notice; the caller still notifies the listener.
        View adSdkView = adSdkViewListener.getDisplayView();
        if (adSdkView != null) {
            inflateView(adSdkView);
        }
    }

    private void showViewAd(AdSdkViewInterface adSdkViewListener) {
        View adSdkView = adSdkViewListener.getDisplayView();
        if (adSdkView != null) {
            inflateView(adSdkView);
        }
    }

    private void inflateView(View adSdkView) {
        ViewGroup parent = parentRef.get();
        if (parent != null) {
            // The container is looked up by id rather than kept in a field, so when no ViewGroup
            // carries that id the ad view is dropped without notice.
            View contentView = parent.findViewById(R.id.ad_content);
            if (contentView instanceof ViewGroup) {
                ViewGroup adViewContainer = (ViewGroup) contentView;
                adViewContainer.addView(adSdkView);
            }
        }
    }

    /**
     * Fluent builder; every field is optional except parent, which build() checks.
     */
    public static class Builder {
        RequestType requestType;
        BoringRequestExtras extras;
        NativeAdRequest request;
        ViewGroup parent;

        public Builder request(NativeAdRequest request) {
            this.request = request;
            return this;
        }

        public Builder parent(ViewGroup parent) {
            this.parent = parent;
            return this;
        }

        public Builder requestType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder extras(BoringRequestExtras extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Run by build() before construction; only parent is checked, so requestType, extras and
         * request may stay null.
         */
        protected void preCheckRequest() {
            ObjectUtils.requireNonNull(parent, "parent can't be null");
        }

        public BannerSession build() {
            preCheckRequest();
            return new BannerSession(this);
        }
    }

}
