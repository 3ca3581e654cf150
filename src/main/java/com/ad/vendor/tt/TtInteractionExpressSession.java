/*
 * Loads one interaction express ad and, once it is rendered, passes it to the request wrapped in
 * TTInteractionExpressADImpl. Unlike the other sessions, the loaded ad, the TTAdNative and the
 * wrapper container are instance fields, so each session object tracks its latest load and the
 * listener reads them when callbacks arrive. loadAd sizes the slot, and the load callback stores
 * the first ad, binds the listener and renders it. The listener maps render, click, show and
 * dismiss events onto the request, the wrapper's listener and the boring data utilities.
 */
package com.ad.vendor.tt;

import android.view.View;

import com.ad.BoAdManager;
import com.ad.ObjectContainer;
import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.click.ClickStatusRequestManager;
import com.ad.config.AdSdkViewInterface;
import com.ad.config.InteractionAdSdkViewInterface;
import com.ad.model.bean.ad.boring.Resolution;
import com.ad.stats.StatsFactory;
import com.ad.vendor.SdkAdSession;
import com.base.clog.Logger;
import com.base.common.tools.system.AndroidUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TtInteractionExpressSession extends BaseTT implements SdkAdSession {

    /**
     * The most recently loaded ad. It is written in onNativeExpressAdLoad and read by
     * renderExpressAd and the click handler, so a later load replaces it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Holds the wrapper created on render success; it is null until then, which the dismiss and
     * click callbacks check for.
     */
    private ObjectContainer<TTInteractionExpressADImpl> adContainer = new ObjectContainer<>();
    private TTAdNative mTTAdNative;

    public TtInteractionExpressSession(ToutiaoAdAdkImpl toutiaoAdImpl) {
        super(toutiaoAdImpl);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper request, String placementId, String appId) {
        // Width 0 becomes the screen width in dp. A positive width with height 0 gets a height of
        // width * 3 / 2, so 360 gives 540. A resolution on the boring data then overrides both
        // values.
        float expressViewWidth = request.sdkAdRequetExtras.expressViewWidth;
        float expressViewHeight = request.sdkAdRequetExtras.expressViewHeight;
        if (expressViewWidth == 0) {
            expressViewWidth = AndroidUtil.getScreenWidthDp(BoAdManager.getApplication());
        }
        // 未指定高度时按 2:3 的宽高比计算
        if (expressViewWidth > 0 && expressViewHeight == 0) {
            expressViewHeight = expressViewWidth * 3 / 2;
        }
        // This line requires sdkAdRequetExtras and its boringData to be non-null; a non-null
        // resolution replaces both computed sizes, even ones given explicitly.
        Resolution resolution = request.sdkAdRequetExtras.boringData.getResolution();
        if (resolution != null) {
            expressViewWidth = resolution.getWidth();
            expressViewHeight = resolution.getHeight();
        }
        Logger.i("SDKAdLoader_Toutiao", "load resolution : " + expressViewWidth + ", " + expressViewHeight);
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this.toutiaoAdImpl.context);
        // Only the express size and a count of one are set; no image size or deep link flag is set
        // here.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(appId)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(final int code, final String message) {
                StatsFactory.sendSdkLoadMessage("toutiao___" + code + "___" + message, request);
                request.onNoAd(request, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    StatsFactory.sendSdkLoadMessage("toutiao___" + "-1___empty", request);
                    request.onNoAd(request, "empty");
                    return;
                }
                StatsFactory.sendLoader(request, true);
                // Stored in the field so the listener and renderExpressAd work on this same ad.
                mTTAd = ads.get(0);
                ClickStatusRequestManager.sendNewRequest("", request, mTTAd);
                // The listener is bound before render, so the render result reaches
                // onRenderSuccess or onRenderFail.
                bindInteractionListener(mTTAd, request);
                renderExpressAd();
            }
        });
    }

    private void renderExpressAd() {
        // Does nothing when no ad has been loaded yet.
        if (mTTAd != null) {
            mTTAd.render();
        }
    }

    private void bindInteractionListener(TTNativeExpressAd ad, final SDKAdLoader.SdkAdRequestWrapper request) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                // Dismiss is forwarded only when a wrapper exists and its listener is the
                // interaction subtype that offers onAdClose; other listener types are ignored.
                if (null != adContainer.obj) {
                    AdSdkViewInterface.AdInteractiveListener adInteractiveListener = adContainer.obj.getAdInteractiveListener();
                    if (null != adInteractiveListener && adInteractiveListener instanceof InteractionAdSdkViewInterface.AdInteractiveListener) {
                        ((InteractionAdSdkViewInterface.AdInteractiveListener) adInteractiveListener).onAdClose();
                    }
                }

            }

            @Override
            public void onAdClicked(View view, int type) {
                // Unlike the other express sessions, a click is also reported through
                // request.onAdClicked, which receives a null wrapper if rendering has not yet
                // succeeded.
                ToutiaoAdSdkData.cancelChannel(toutiaoAdImpl.notificationManager);
                if (null != adContainer.obj && adContainer.obj.getAdInteractiveListener() != null) {
                    adContainer.obj.getAdInteractiveListener().onAdClick();
                }
                request.onAdClicked(adContainer.obj, request);
                if (request.sdkAdRequetExtras != null && request.sdkAdRequetExtras.boringData != null) {
                    BoringAdDataUtil.onClick(toutiaoAdImpl.context, request.sdkAdRequetExtras.boringData);
                }
                // Uses the mTTAd field rather than the ad passed to this method; both are the same
                // object unless another load has replaced the field.
                ToutiaoAdSdkData.handleTemplateDownloadTask(mTTAd, request);

            }

            @Override
            public void onAdShow(View view, int type) {
                // Exposure passes the whole request, not the boring data, to
                // BoringAdDataUtil.onExpose.
                BoringAdDataUtil.onExpose(toutiaoAdImpl.context, request);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                request.onNoAd(request, msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The wrapper is built from the field and stored before onAdLoaded, so later click
                // and dismiss events find it.
                adContainer.obj = new TTInteractionExpressADImpl(mTTAd, request);
                request.onAdLoaded(adContainer.obj, request);
            }
        });
    }
}
