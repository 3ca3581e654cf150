/*
 * Loads a native ad into a caller-supplied parent view. connect() replaces the parent's children
 * with a NativeAdContainer, adds a render view made by createNativeView, gives it the activity, a
 * new SDKAdLoader and the listener, then requests ad data and passes a non-empty result to that
 * view, found again by id. Subclasses change the behaviour by overriding createNativeAdContainer,
 * createNativeView and canRender. The parent is held weakly and rechecked when data returns.
 */
package com.ad.session.express;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.model.source.SimpleHttpCallback;
import com.ad.network.AdNetworkResp;
import com.ad.session.ConnectSession;
import com.ad.utils.StringUtils;
import com.ad.view.NativeFeedAdView;
import com.advertisement.core.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.lang.ref.WeakReference;
import java.util.List;

public class NativeSession implements ConnectSession {

    public RequestType requestType;
    public BoringRequestExtras extras;
    protected NativeAdRequest request;
    /**
     * Weak so a pending request does not keep the view alive.
     */
    protected WeakReference<ViewGroup> mParentRef;
    protected int layoutResId;

    protected NativeSession(AbsNativeSessionBuilder<?, ?> builder) {
        request = builder.request;
        mParentRef = new WeakReference<>(builder.parent);
        layoutResId = builder.layoutResId;
        requestType = builder.requestType;
        extras = builder.extras;
    }

    /**
     * Default render view is a NativeFeedAdView; the fixed id is how the data callback and
     * render() locate it later.
     */
    protected NativeRenderView createNativeView(ViewGroup parent, Context context) {
        NativeFeedAdView nativeAdView = new NativeFeedAdView(context);
        nativeAdView.setId(R.id.ad_native_ad_content_view);
        parent.addView(nativeAdView);
        return nativeAdView;
    }

    /***
     * a native ad content view
     */
    protected NativeAdContainer createNativeAdContainer(ViewGroup parent) {
        Context context = parent.getContext();
        // Removes earlier children, so a second connect does not leave an older render view for
        // findViewById to return.
        parent.removeAllViews();
        NativeAdContainer adContainer = new NativeAdContainer(context);
        adContainer.setId(R.id.ad_gdt_native_ad_container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                .MATCH_PARENT, FrameLayout.LayoutParams
                .WRAP_CONTENT);
        adContainer.setLayoutParams(layoutParams);
        parent.addView(adContainer);
        return adContainer;
    }

    @Override
    public void connect() {
        ViewGroup parent = mParentRef.get();
        if (parent != null) {
            Context context = parent.getContext();
            NativeAdContainer adContainer = createNativeAdContainer(parent);
            // The render view goes inside the container, not directly into the parent.
            NativeRenderView nativeAdView = createNativeView(adContainer, context);
            // Resolves the activity from the parent's context, unwrapping one ContextThemeWrapper
            // layer; deeper wrapping or a non-activity context yields null.
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextThemeWrapper
                    && ((ContextThemeWrapper) context).getBaseContext() instanceof Activity) {
                activity = (Activity) ((ContextThemeWrapper) context).getBaseContext();
            }
            // Without an activity, connect stops after the views were added; no data is requested
            // and the listener hears nothing.
            if (activity == null) {
                return;
            }
            // The view is initialised and given the listener before the network request starts, so
            // both are in place before any data callback.
            nativeAdView.initData(requestType, activity, new SDKAdLoader(context), adContainer, layoutResId);
            // canRender() is read once here; a later change, as made by
            // NativeDelaySession.render(), does not reach the view through this call.
            nativeAdView.registerRequest(request, canRender(), extras);

            final String adId = StringUtils.requireIdNotNull(extras, requestType);
            final String token = StringUtils.requireTokenNotNull(extras, requestType);

            // The callback may run after the parent is released, so it re-reads the weak
            // reference.
            AdNetworkResp.requestBoringAd(adId, token, extras, new SimpleHttpCallback() {
                @Override
                public void onSuccess(Object data) {
                    AdDataResult<List<AdData>> adDataResult = (AdDataResult<List<AdData>>) data;
                    onDataResult(adDataResult);
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    if (request != null) {
                        request.onNoAd(null, errMsg);
                    }
                }

                public void onDataResult(AdDataResult<List<AdData>> adDataResult) {
                    if (mParentRef.get() != null) {
                        // Looks the render view up by id rather than using the local, so the
                        // pending callback holds no strong reference to it.
                        NativeRenderView nativeAdView = (NativeRenderView) mParentRef.get().findViewById(R.id.ad_native_ad_content_view);
                        // Empty data or a missing view ends here without calling onNoAd, unlike a
                        // missing parent.
                        if (adDataResult == null || nativeAdView == null || adDataResult.getData() == null || adDataResult.getData().size() <= 0) {
                            return;
                        }
                        nativeAdView.inflateAdDataResult(adDataResult);
                    } else {
                        if (request != null) {
                            request.onNoAd(null, "parent is null");
                        }
                    }
                }
            });
        }
    }

    /**
     * Passed to registerRequest at connect; true here, and subclasses may override it.
     */
    boolean canRender() {
        return true;
    }

    public static class Builder extends AbsNativeSessionBuilder<Builder, NativeSession> {

        public Builder() {
            requestType = RequestType.COIN_DIALOG;
        }

        /**
         * build() checks nothing, so parent may be null, in which case connect does nothing.
         */
        @Override
        public NativeSession build() {
            return new NativeSession(this);
        }
    }


}
