/*
 * Fetches a splash ad through the vendor SDK and shows it at once in the container supplied by the
 * request extras, using the extras' skip view. The SDK displays the ad itself, so success is
 * reported from onADPresent with a null ad object, together with load stats and exposure.
 * Countdown ticks and dismissal go to a SplashAdRequest. Clicks go to the wrapper and also cancel
 * a notification channel, and errors become no-ad callbacks.
 */
package com.ad.vendor.gdt;

import android.app.Activity;

import com.ad.ObjectContainer;
import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.click.ClickStatusRequestManager;
import com.ad.session.splash.SplashAdRequest;
import com.ad.stats.StatsFactory;
import com.ad.vendor.SdkAdSession;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

class GdtSplashSession extends BaseGdt implements SdkAdSession {

    GdtSplashSession(GDTAdSdkImpl impl) {
        super(impl);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper requestWrapper, String appId, String posId) {
        // This needs an Activity context and request extras, which carry the skip view and the
        // container. Without them nothing is fetched and no callback is sent.
        if(adImpl.context != null && adImpl.context instanceof Activity
                && requestWrapper.sdkAdRequetExtras != null) {
            final ObjectContainer<SplashAD> adContainer = new ObjectContainer<>();
            SplashAD bannerView = new SplashAD((Activity) adImpl.context, requestWrapper.sdkAdRequetExtras.splashAdSkipWrapper, appId,
                    posId,
                    new SplashADListener() {

                        @Override
            public void onADPresent() {
                StatsFactory.sendLoader(requestWrapper, true);
                BoringAdDataUtil.onExpose(adImpl.context, requestWrapper);
                // adContainer is filled only after fetchAndShowIn returns. If the ad is presented
                // during that call, the click-status request is skipped.
                if(adContainer.obj != null)
                {
                    ClickStatusRequestManager.sendNewRequest("", requestWrapper, adContainer.obj);
                }
                // No ad object is passed because the splash is already on screen in the supplied
                // container.
                requestWrapper.onAdLoaded(null, requestWrapper);
            }

            @Override
            public void onADExposure() {
            }

            @Override
                        public void onADClicked() {
                            requestWrapper.onAdClicked(null, requestWrapper);
                            BoringAdDataUtil.onClick(adImpl.context, requestWrapper);
                            GDTAdSdkData.cancelChannel(adImpl.notificationManager);
                        }

                        @Override
                        public void onADTick(long millisUntilFinished) {
                            // The remaining time in milliseconds reaches only SplashAdRequest
                            // instances; other request types ignore the countdown.
                            if(requestWrapper.sdkAdRequest instanceof SplashAdRequest)
                                ((SplashAdRequest)requestWrapper.sdkAdRequest).onSplashTick(millisUntilFinished);
                        }

                        @Override
                        public void onADDismissed() {

                            if(requestWrapper.sdkAdRequest instanceof SplashAdRequest)
                                ((SplashAdRequest)requestWrapper.sdkAdRequest).onSplashFinished("8");
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            if (adError != null) {
                                StatsFactory.sendSdkLoadMessage("gdt___" + adError.getErrorCode() + "___"
                                        + adError.getErrorMsg(), requestWrapper);
                                requestWrapper.onNoAd(requestWrapper, adError.getErrorCode() + "___"
                                        + adError.getErrorMsg());
                            } else {
                                StatsFactory.sendSdkLoadMessage("gdt___-1___UNKNOWN", requestWrapper);
                                requestWrapper.onNoAd(requestWrapper, "failure");
                            }
                        }

                    }, 0);
            bannerView.fetchAndShowIn(requestWrapper.sdkAdRequetExtras.splashAdWrapper);
            adContainer.obj = bannerView;
        }
    }
}
