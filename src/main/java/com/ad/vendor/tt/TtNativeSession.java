/*
 * Loads a native ad from the ByteDance open ad SDK for one request wrapper and reports the result
 * back through that wrapper. loadAd builds an ad slot from the code id and hands an anonymous
 * listener to the SDK, which answers asynchronously. On failure the listener records a stats
 * message and calls onNoAd. On success it records the load, registers the first ad with the
 * click-status manager, attaches a download listener and passes the ad, wrapped in
 * ToutiaoAdSdkData, to onAdLoaded. The context comes from the ToutiaoAdAdkImpl held by the base
 * class.
 */
package com.ad.vendor.tt;

import com.ad.SDKAdLoader;
import com.ad.click.ClickStatusRequestManager;
import com.ad.stats.StatsFactory;
import com.ad.vendor.SdkAdSession;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

public class TtNativeSession extends BaseTT implements SdkAdSession {

    TtNativeSession(ToutiaoAdAdkImpl toutiaoAdImpl) {
        super(toutiaoAdImpl);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper wrapper, String appId, String codeId) {
        // loadAd returns at once; every outcome reaches the wrapper later through the listener
        // below.
        TTAdSdk.getAdManager().createAdNative(toutiaoAdImpl.context).
                loadNativeAd(new AdSlot.Builder().setCodeId(codeId)
                        .setNativeAdType(2)
                        .setImageAcceptedSize(690, 388)
                        .setSupportDeepLink(true)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build(), new TTAdNative.NativeAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        // The stats text joins the SDK code and message, so code 5 with message
                        // "timeout" is sent as "toutiao___5___timeout".
                        StatsFactory.sendSdkLoadMessage("toutiao___" + code + "___" + message, wrapper);
                        wrapper.onNoAd(wrapper, message);
                    }

                    @Override
                    public void onNativeAdLoad(List<TTNativeAd> ttNativeAds) {
                        // A null or empty list goes to stats and is reported as no ad.
                        if (ttNativeAds == null || ttNativeAds.isEmpty()) {
                            StatsFactory.sendSdkLoadMessage("toutiao___-1___empty", wrapper);
                            wrapper.onNoAd(wrapper, "empty");
                            return;
                        }

                        // Success is counted as soon as at least one ad arrives, before any ad is
                        // wrapped.
                        StatsFactory.sendLoader(wrapper, true);
                        // Only the first ad of the list is used; any further ads are ignored.
                        TTNativeAd sdkAd = ttNativeAds.get(0);
                        ClickStatusRequestManager.sendNewRequest("", wrapper, sdkAd);

                        sdkAd.setDownloadListener(new TTAppDownloadListener() {

                            @Override
                            public void onIdle() {

                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {

                            }
                        });
                        // The wrapper is told of the load last, after click tracking and the
                        // download listener are already attached to the ad.
                        wrapper.onAdLoaded(new ToutiaoAdSdkData(sdkAd, wrapper, toutiaoAdImpl.context));
                    }
                });
    }
}
