/*
 * Loads one banner express ad from the ad SDK and hands it to the request only after the SDK
 * reports a successful render. loadAd builds the slot from the request's express size. Load errors
 * and empty results go to request.onNoAd. For a loaded ad it sets the slide interval, binds an
 * interaction listener and calls render. The render callbacks then either report failure or wrap
 * the ad in ToutiaoExpressADViewWrapper, which the click callback later reads through a shared
 * container.
 */
package com.ad.vendor.tt;

import android.view.View;

import com.ad.BoAdManager;
import com.ad.ObjectContainer;
import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.click.ClickStatusRequestManager;
import com.ad.stats.StatsFactory;
import com.ad.vendor.SdkAdSession;
import com.base.common.tools.system.AndroidUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class TtBannerExpressSession extends BaseTT implements SdkAdSession {

    TtBannerExpressSession(final ToutiaoAdAdkImpl toutiaoAdImpl) {
        super(toutiaoAdImpl);
    }


    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper request, String placementId, String appId) {
        // A fresh TTAdNative is created for each load, using the context held by the shared
        // ToutiaoAdAdkImpl.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(toutiaoAdImpl.context);
        float expressViewWidth = request.sdkAdRequetExtras.expressViewWidth;
        float expressViewHeight = request.sdkAdRequetExtras.expressViewHeight;
        // A width of 0 is treated as unset and replaced by the screen width in dp; the height is
        // passed through unchanged, even when it is 0.
        if (expressViewWidth == 0) {
            expressViewWidth = AndroidUtil.getScreenWidthDp(BoAdManager.getApplication());
        }

        // Requests exactly one ad, with a 600x257 accepted image size and the express view size
        // computed above.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(appId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .build();
        // Mutable holder that lets the click listener, created before render, see the wrapper
        // built later in onRenderSuccess; until then obj is null and the click skips the wrapper's
        // listener.
        final ObjectContainer<ToutiaoExpressADViewWrapper> container = new ObjectContainer<>();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(final int code, final String message) {
                // The stats message joins the vendor tag, the SDK code and the message with triple
                // underscores before the request is told no ad is available.
                StatsFactory.sendSdkLoadMessage("toutiao___" + code + "___" + message, request);
                request.onNoAd(request, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is reported with the fixed code -1 and the message empty,
                // so callers see it the same way as a load error.
                if (ads == null || ads.isEmpty()) {
                    StatsFactory.sendSdkLoadMessage("toutiao___" + "-1___empty", request);
                    request.onNoAd(request, "empty");
                    return;
                }
                StatsFactory.sendLoader(request, true);
                // Only the first ad is used, even if the SDK returned more.
                final TTNativeExpressAd ad = ads.get(0);
                ClickStatusRequestManager.sendNewRequest("", request, ad);
                // A missing request, missing extras or a bannerInterval of 0 falls back to 30 *
                // 1000 = 30000; any other value, for example 15000, is passed through unchanged.
                int mInterval = (request == null || request.sdkAdRequetExtras == null || request.sdkAdRequetExtras.bannerInterval == 0)
                        ? 30 * 1000 : request.sdkAdRequetExtras.bannerInterval;
                ad.setSlideIntervalTime(mInterval);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // A click first cancels the notification channel through the shared
                        // notification manager, then notifies the wrapper's listener, then reports
                        // the boring data click, and finally runs the template download handling.
                        ToutiaoAdSdkData.cancelChannel(toutiaoAdImpl.notificationManager);
                        ToutiaoExpressADViewWrapper bannerExpressADView = container.obj;
                        if (bannerExpressADView != null && bannerExpressADView.getAdInteractiveListener() != null) {
                            bannerExpressADView.getAdInteractiveListener().onAdClick();
                        }
                        BoringAdDataUtil.onClick(toutiaoAdImpl.context, request.sdkAdRequetExtras.boringData);

                        ToutiaoAdSdkData.handleTemplateDownloadTask(ad, request);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Exposure is reported only when both the extras and the boring data
                        // exist.
                        if (request.sdkAdRequetExtras != null && request.sdkAdRequetExtras.boringData != null) {
                            BoringAdDataUtil.onExpose(toutiaoAdImpl.context, request.sdkAdRequetExtras.boringData);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure ends the request as no ad, using the SDK's message.
                        request.onNoAd(request, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The wrapper is created only after rendering succeeds, and it is stored
                        // in the container before onAdLoaded so that click callbacks can reach it.
                        container.obj = new ToutiaoExpressADViewWrapper(ad, request);
                        request.onAdLoaded(container.obj, request);
                    }
                });
                // Rendering starts after the listener is set, so its success or failure reaches
                // the callbacks above.
                ad.render();
            }
        });
    }
}
