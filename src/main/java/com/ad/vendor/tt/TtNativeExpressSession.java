/*
 * Loads one native express ad and records SDK info and an expiry on the request's boring data. It
 * then renders the ad and, on render success, delivers a ToutiaoExpressADViewWrapper to the
 * request. The flow follows the banner express session: size the slot, report errors and empty
 * results as no ad, bind the interaction listener on the first ad, then render. A local container
 * shares the wrapper between the render-success callback and the click callback.
 */
package com.ad.vendor.tt;

import android.view.View;

import com.ad.BoAdManager;
import com.ad.ObjectContainer;
import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.click.ClickStatusRequestManager;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.stats.StatsFactory;
import com.ad.vendor.SdkAdSession;
import com.base.common.tools.system.AndroidUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TtNativeExpressSession extends BaseTT implements SdkAdSession {

    TtNativeExpressSession(final ToutiaoAdAdkImpl toutiaoAdImpl) {
        super(toutiaoAdImpl);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper request, String placementId, String appId) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this.toutiaoAdImpl.context);
        float expressViewWidth = request.sdkAdRequetExtras.expressViewWidth;
        float expressViewHeight = request.sdkAdRequetExtras.expressViewHeight;
        // Float.compare(...) == 0 treats only +0.0 as unset, so -0.0 and NaN pass through; a width
        // of 0 becomes the screen width in dp, while the height is kept even when it is 0.
        if (Float.compare(expressViewWidth, 0) == 0) {
            expressViewWidth = AndroidUtil.getScreenWidthDp(BoAdManager.getApplication());
        }
        // Asks for one ad with a 640x320 accepted image size, deep links allowed and the express
        // size from above.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(appId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // Mutable holder, because the anonymous listener can only capture final locals; obj stays
        // null until onRenderSuccess fills it.
        final ObjectContainer<ToutiaoExpressADViewWrapper> container = new ObjectContainer<>();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(final int code, final String message) {
                StatsFactory.sendSdkLoadMessage("toutiao___" + code + "___" + message, request);
                request.onNoAd(request, message);
            }

            @Override
            public void onNativeExpressAdLoad(final List<TTNativeExpressAd> list) {
                // A null or empty list gets code -1 and the message empty, and ends the request as
                // no ad.
                if (list == null || list.isEmpty()) {
                    StatsFactory.sendSdkLoadMessage("toutiao___" + "-1___empty", request);
                    request.onNoAd(request, "empty");
                    return;
                }
                StatsFactory.sendLoader(request, true);
                // Any exception from the boring data update only prints a stack trace, and loading
                // carries on to the listener and render.
                try {
                    // A newly created AdSdkInfo is attached, and pkg and title are copied from
                    // that same new object, not from the loaded ad.
                    AdSdkInfo sdkInfo = new AdSdkInfo();
                    if (request.sdkAdRequetExtras != null && request.sdkAdRequetExtras.boringData != null) {
                        // The expiry is the current time in ms plus 180000000; for example, a now
                        // of 1000 gives 180001000.
                        request.sdkAdRequetExtras.boringData.setSdkExpireTime(System.currentTimeMillis() + 180000000L);
                        request.sdkAdRequetExtras.boringData.setAdSdkInfo(sdkInfo);
                        request.sdkAdRequetExtras.boringData.setPkg(sdkInfo.getPkg());
                        request.sdkAdRequetExtras.boringData.setAdTitle(sdkInfo.getTitle());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every later use refers to list.get(0), so only the first ad is tracked, bound
                // and rendered.
                ClickStatusRequestManager.sendNewRequest("", request, list.get(0));
                list.get(0).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // A click cancels the notification channel, notifies the wrapper's
                        // listener if rendering has already produced one, reports the boring data
                        // click when present, and then runs the template download handling.
                        ToutiaoAdSdkData.cancelChannel(toutiaoAdImpl.notificationManager);
                        ToutiaoExpressADViewWrapper bannerExpressADView = container.obj;
                        if (bannerExpressADView != null && bannerExpressADView.getAdInteractiveListener() != null) {
                            bannerExpressADView.getAdInteractiveListener().onAdClick();
                        }
                        if (request.sdkAdRequetExtras != null && request.sdkAdRequetExtras.boringData != null) {
                            BoringAdDataUtil.onClick(toutiaoAdImpl.context, request.sdkAdRequetExtras.boringData);
                        }
                        // Download handling runs on the same first ad that the listener was set
                        // on.
                        ToutiaoAdSdkData.handleTemplateDownloadTask(list.get(0), request);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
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
                        // The wrapper is stored before onAdLoaded so that later clicks can reach
                        // its listener.
                        container.obj = new ToutiaoExpressADViewWrapper(list.get(0), request);
                        request.onAdLoaded(container.obj, request);
                    }
                });
                // Rendering starts only after the listener is bound, so the render result reaches
                // onRenderSuccess or onRenderFail.
                list.get(0).render();
            }
        });
    }
}
