/*
 * Loads a GDT banner for a request. It builds a BannerView on the SDK context and uses a listener
 * that reports failure, success wrapped in GDTBannerADViewWrapper, or a click. The listener is set
 * before loadAD, so every callback from that load reaches the request wrapper.
 */
package com.ad.vendor.gdt;

import android.app.Activity;

import com.ad.SDKAdLoader;
import com.ad.stats.StatsFactory;
import com.ad.vendor.SdkAdSession;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

public class GdtBannerSession implements SdkAdSession {
    private final GDTAdSdkImpl sdkImpl;

    public GdtBannerSession(GDTAdSdkImpl gdtAdSdk) {
        this.sdkImpl = gdtAdSdk;
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper requestWrapper, String gdtAppId, String gdtAdId) {
        // BannerView needs an Activity. With any other context the method returns without calling
        // onNoAd or onAdLoaded, so the requester gets no answer.
        if (!(sdkImpl.context instanceof Activity)) {
            return;
        }
        final BannerView bannerView = new BannerView((Activity) sdkImpl.context,
                ADSize.BANNER,
                gdtAppId,
                gdtAdId);
        // 自动刷新间隔30秒
        bannerView.setRefresh(30);
        bannerView.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError adError) {
                if (adError != null) {
                    // The stats message joins vendor, error code and message with triple
                    // underscores, while the requester receives only the message. A null error is
                    // reported as -1 and UNKNOWN, with the reason failure.
                    StatsFactory.sendSdkLoadMessage("gdt___" + adError.getErrorCode() + "___" + adError.getErrorMsg(), requestWrapper);
                    requestWrapper.onNoAd(requestWrapper, adError.getErrorMsg());
                } else {
                    StatsFactory.sendSdkLoadMessage("gdt___-1___UNKNOWN", requestWrapper);
                    requestWrapper.onNoAd(requestWrapper, "failure");
                }
            }

            @Override
            public void onADReceiv() {
                StatsFactory.sendLoader(requestWrapper, true);
                requestWrapper.onAdLoaded(new GDTBannerADViewWrapper(bannerView), requestWrapper);
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                // A click cancels the SDK notification channel through the shared notification
                // manager.
                GDTAdSdkData.cancelChannel(GdtBannerSession.this.sdkImpl.notificationManager);
            }
        });
        bannerView.loadAD();
    }
}
