/*
 * Loads one feed ad through the ad SDK and passes it to the request as ToutiaoAdSdkData. No render
 * step or interaction listener is set up here. Load errors and empty results both end in
 * request.onNoAd after a stats message.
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
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

public class TtDefaultSession extends BaseTT implements SdkAdSession {
    TtDefaultSession(ToutiaoAdAdkImpl toutiaoAdImpl) {
        super(toutiaoAdImpl);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper request, String placementId, String appId) {
        // Asks for a single ad with a 640x320 accepted image size and deep links allowed; no
        // express size is given.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(appId) // 广告位id
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this.toutiaoAdImpl.context);
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(final int code, final String message) {
                // The stats message has the form toutiaoCODE, joined to the message with triple
                // underscores, before the request is told there is no ad.
                StatsFactory.sendSdkLoadMessage("toutiao___" + code + "___" + message, request);
                request.onNoAd(request, message);
            }

            @Override
            public void onFeedAdLoad(final List<TTFeedAd> ads) {
                // A null or empty list is reported with code -1 and the message empty, the same
                // way as an SDK error.
                if (ads == null || ads.isEmpty()) {
                    StatsFactory.sendSdkLoadMessage("toutiao___" + "-1___empty", request);
                    request.onNoAd(request, "empty");
                    return;
                }
                // Only the first feed ad is used; the click-status request is sent before the load
                // is counted in stats.
                ClickStatusRequestManager.sendNewRequest("", request, ads.get(0));
                StatsFactory.sendLoader(request, true);
                // TtDefaultSession.this reaches the outer session's context from inside the
                // anonymous listener.
                request.onAdLoaded(new ToutiaoAdSdkData(ads.get(0), request, TtDefaultSession.this.toutiaoAdImpl.context));
            }
        });
    }
}
