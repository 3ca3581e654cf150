/*
 * Preloads a native feed ad before there is a container to show it in, keeps the result, and
 * displays it once a container is bound. preload starts an SdkNetRequest. Its callback stores
 * either a view ad or a data ad together with the request wrapper, forwards every event to the
 * listener set through setNewRequestListener, and calls refreshAdView. render builds a
 * NativeAdContainer and a NativeFeedAdView inside the target ViewGroup and also calls
 * refreshAdView, so the ad appears whichever of loading and rendering finishes last. If the host
 * is a FragmentActivity, its ON_DESTROY event triggers destroy.
 */
package com.ad.session.express;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.SDKAdLoader;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.ad.network.SdkNetRequest;
import com.ad.session.AbsSession;
import com.ad.session.PreloadSession;
import com.ad.session.SessionBuilder;
import com.ad.utils.StringUtils;
import com.ad.view.NativeFeedAdView;
import com.advertisement.core.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class PreloadNativeSession extends AbsSession implements PreloadSession<NativeAdRequest>, LifecycleObserver {
    private NativeFeedAdView feedView;
    private ViewGroup container;

    /**
     * Only one of these is normally set by a load; if both are set, refreshAdView shows viewAd.
     */
    private AdSdkDataInterface dataAd;
    private AdSdkViewInterface viewAd;
    /**
     * Set by either load callback; isValid reads it to judge expiry.
     */
    private SDKAdLoader.SdkAdRequestWrapper adWrapper;
    /**
     * Read each time a callback fires, so a listener set after preload still receives events that
     * arrive later.
     */
    private NativeAdRequest requestListener;


    PreloadNativeSession(Builder builder) {
        super(builder);
    }

    @Override
    public void preload() {
        new SdkNetRequest.Builder()
                .ctx(activity)
                .extras(extras)
                .requestType(requestType)
                .requestId(StringUtils.requireIdNotNull(extras, requestType))
                .requestToken(StringUtils.requireTokenNotNull(extras, requestType))
                .request(new NativeAdRequest() {
                    @Override
                    public boolean onDisLikeClicked(boolean isHotAreaClicked) {
                        // The dislike decision is left to the outside listener; with none set, the
                        // click is reported as not handled.
                        if (requestListener != null) {
                            return requestListener.onDisLikeClicked(isHotAreaClicked);
                        }
                        return false;
                    }

                    @Override
                    public void onAdLoaded(AdSdkViewInterface ad, SDKAdLoader.SdkAdRequestWrapper wrapper) {
                        viewAd = ad;
                        adWrapper = wrapper;

                        if (requestListener != null) {
                            requestListener.onAdLoaded(ad, wrapper);
                        }

                        refreshAdView();
                    }

                    @Override
                    public void onAdClicked(AdSdkViewInterface ad, SDKAdLoader.SdkAdRequestWrapper wrapper) {
                        if (requestListener != null) {
                            requestListener.onAdClicked(ad, wrapper);
                        }
                    }

                    @Override
                    public void onAdLoaded(AdSdkDataInterface data) {
                        dataAd = data;

                        // A null data ad leaves any earlier wrapper in place.
                        if (dataAd != null) {
                            adWrapper = dataAd.getSdkAdRequestWrapper();
                        }

                        if (requestListener != null) {
                            requestListener.onAdLoaded(data);
                        }

                        refreshAdView();
                    }

                    @Override
                    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper wrapper, String msg) {
                        if (requestListener != null) {
                            requestListener.onNoAd(wrapper, msg);
                        }
                    }
                })
                .build()
                .request();
    }

    @Override
    public boolean isValid() {
        // No wrapper means nothing has loaded yet, or destroy has run, and that counts as valid. A
        // wrapper without extras or boringData counts as expired.
        if (adWrapper != null) {
            if (adWrapper.sdkAdRequetExtras != null
                    && adWrapper.sdkAdRequetExtras.boringData != null) {
                long expire = adWrapper.sdkAdRequetExtras.boringData.getSdkExpireTime();
                // For example, an expire time of now + 5000 ms gives 5000 > 0 and true; an expire
                // time equal to now gives 0 and false.
                return expire - System.currentTimeMillis() > 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public void setNewRequestListener(NativeAdRequest listener) {
        this.requestListener = listener;
    }

    @Override
    public void destroy() {
        // Clearing adWrapper here makes isValid return true again afterwards.
        if (feedView != null) {
            feedView.destroy();
        }

        container = null;
        feedView = null;
        dataAd = null;
        viewAd = null;
        adWrapper = null;
    }

    public void render(@NonNull Activity activity, @IdRes int containerViewId) {
        // A missing id or a view that is not a ViewGroup is only logged, so nothing is rendered.
        View view = activity.findViewById(containerViewId);
        if (view instanceof ViewGroup) {
            render(activity, (ViewGroup) view);
        } else {
            Log.d("SDKAdLoader_Boring", "can't find this view " + containerViewId);
        }
    }

    public void render(@NonNull Activity activity, @NonNull ViewGroup container) {
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getLifecycle().addObserver(this);
        }

        // Rendering into the same container again returns early, so the views built for the ad
        // already showing are not removed.
        if (this.container == container) {
            return;
        }

        this.container = container;

        // The feed view is placed inside the new NativeAdContainer, not directly in the given
        // container, and bound to it so that it has views to show a data ad in.
        NativeAdContainer adContainer = createAdContainer(container);
        this.feedView = createFeedView(adContainer, activity);
        feedView.initData(requestType, activity, new SDKAdLoader(activity), adContainer, 0);


        // Shows an ad that loaded before this render call; if nothing has loaded yet, the load
        // callback does this later.
        refreshAdView();
    }

    /**
     * Does nothing until render has created feedView. It registers the listener on every call, so
     * a listener changed since the last render still reaches the view.
     */
    private void refreshAdView() {
        if (feedView != null) {
            feedView.registerRequest(requestListener, true, extras);
            if (viewAd != null) {
                feedView.onTempAdLoaded(viewAd, adWrapper);
            } else if (dataAd != null) {
                feedView.onNativeAdLoaded(dataAd);
            }
        }
    }

    NativeFeedAdView createFeedView(ViewGroup container, Context context) {
        NativeFeedAdView feedView = new NativeFeedAdView(context);
        feedView.setId(R.id.ad_native_ad_content_view);
        container.addView(feedView);
        return feedView;
    }

    NativeAdContainer createAdContainer(ViewGroup container) {
        Context context = container.getContext();
        // Removes everything already inside the container, including views from an earlier render.
        container.removeAllViews();
        NativeAdContainer gdtAdContainer = new NativeAdContainer(context);
        gdtAdContainer.setId(R.id.ad_gdt_native_ad_container);

        // The params are FrameLayout params: full width, height wrapping the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        gdtAdContainer.setLayoutParams(params);

        container.addView(gdtAdContainer);
        return gdtAdContainer;
    }

    /**
     * Releases the ad when the observed host activity is destroyed; render registers this
     * observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        destroy();
    }

    public static class Builder extends SessionBuilder<Builder, PreloadNativeSession> {
        @Override
        public PreloadNativeSession build() {
            return new PreloadNativeSession(this);
        }
    }
}
