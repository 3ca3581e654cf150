/*
 * Loads a native ad through the SDK's loadNativeAd and hands the first result to the request as
 * ToutiaoAdSdkData, with no render step. Errors and empty results become request.onNoAd after a
 * stats message. On success it records the load, sends the click-status request, attaches a
 * download listener to the first ad and then calls onAdLoaded.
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

public class TtLockBanner extends BaseTT implements SdkAdSession {

    TtLockBanner(final ToutiaoAdAdkImpl toutiaoAdImpl) {
        super(toutiaoAdImpl);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper request, String placementId, String appId) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this.toutiaoAdImpl.context);
        // The native ad type is set to 1, with a 690x388 accepted image size; unlike the feed and
        // express sessions, no ad count is set.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(appId) //广告位id
                .setNativeAdType(1)
                .setImageAcceptedSize(690, 388)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(final int code, final String message) {
                // The error is logged as the vendor tag, code and message joined by triple
                // underscores, then the request is told no ad is available.
                StatsFactory.sendSdkLoadMessage("toutiao___" + code + "___" + message, request);
                request.onNoAd(request, message);
            }

            @Override
            public void onNativeAdLoad(final List<TTNativeAd> ads) {
                // A null or empty list gets code -1 and the message empty, so the request sees it
                // like any other load error.
                if (ads == null || ads.isEmpty()) {
                    StatsFactory.sendSdkLoadMessage("toutiao___" + "-1___empty", request);
                    request.onNoAd(request, "empty");
                    return;
                }
                // Load success is counted in stats before the click-status request, the reverse of
                // the feed session's order.
                StatsFactory.sendLoader(request, true);
                ClickStatusRequestManager.sendNewRequest("", request, ads.get(0));
                // The download listener is attached to the same first ad that is delivered below,
                // before onAdLoaded hands it out.
                ads.get(0).setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onDownloadActive(final long totalBytes, final long currBytes, final String fileName, final String appName) {

                    }

                    @Override
                    public void onDownloadPaused(final long totalBytes, final long currBytes, final String fileName, final String appName) {

                    }

                    @Override
                    public void onDownloadFailed(final long totalBytes, final long currBytes, final String fileName, final String appName) {

                    }

                    @Override
                    public void onDownloadFinished(final long totalBytes, final String fileName, final String appName) {

                    }

                    @Override
                    public void onInstalled(final String fileName, final String appName) {

                    }

                    @Override
                    public void onIdle() {

                    }
                });
                // TtLockBanner.this reaches the outer session's context from inside the anonymous
                // listener; the single-argument onAdLoaded is used because there is no rendered
                // wrapper.
                request.onAdLoaded(new ToutiaoAdSdkData(ads.get(0), request, TtLockBanner.this.toutiaoAdImpl.context));
            }
        });
    }
}
