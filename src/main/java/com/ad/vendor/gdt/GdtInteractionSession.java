/*
 * Loads an interstitial ad through the vendor SDK and relays its lifecycle to the request wrapper.
 * The listener is built before the ad object exists, so the ad is kept in adContainer and the
 * wrapper created on receipt in viewContainer. On receipt the code reports the load, delivers a
 * GdtInteractViewWrapper and starts a click-status request. Failures, exposure, clicks and close
 * go to stats helpers and to the wrapper or its request.
 */
package com.ad.vendor.gdt;

import android.app.Activity;

import com.ad.ObjectContainer;
import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.click.ClickStatusRequestManager;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.session.interact.InteractionAdRequest;
import com.ad.stats.StatsFactory;
import com.ad.vendor.SdkAdSession;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

class GdtInteractionSession extends BaseGdt implements SdkAdSession {

    GdtInteractionSession(GDTAdSdkImpl impl) {
        super(impl);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper requestWrapper, String appId, String posId) {
        // Only an Activity context can host the interstitial; for any other context nothing is
        // loaded and the wrapper gets neither a loaded nor a no-ad callback.
        if (adImpl.context instanceof Activity) {
            final ObjectContainer<UnifiedInterstitialAD> adContainer = new ObjectContainer<>();
            final ObjectContainer<GdtInteractViewWrapper> viewContainer = new ObjectContainer<>();
            Activity activity = (Activity) adImpl.context;
            UnifiedInterstitialAD iad = new UnifiedInterstitialAD(activity, appId, posId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    UnifiedInterstitialAD ad = adContainer.obj;
                    // Guards against a callback arriving before adContainer is filled; in that
                    // case the load is neither reported nor delivered.
                    if (ad == null)
                        return;
                    // Only ads whose pattern type is 2 get a media listener, and every handler in
                    // it is empty.
                    if (ad.getAdPatternType() == 2) {
                        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
                            @Override
                            public void onVideoInit() {

                            }

                            @Override
                            public void onVideoLoading() {

                            }

                            @Override
                            public void onVideoReady(long l) {

                            }

                            @Override
                            public void onVideoStart() {

                            }

                            @Override
                            public void onVideoPause() {

                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onVideoError(AdError adError) {

                            }

                            @Override
                            public void onVideoPageOpen() {

                            }

                            @Override
                            public void onVideoPageClose() {

                            }
                        });
                    }
                    // Load success is recorded even when requestWrapper is null, and the
                    // click-status request below also still runs in that case.
                    StatsFactory.sendLoader(requestWrapper, true);
                    if (requestWrapper != null) {
                        if (requestWrapper.sdkAdRequetExtras != null
                                && requestWrapper.sdkAdRequetExtras.boringData != null) {
                            requestWrapper.sdkAdRequetExtras.boringData.setAdSdkInfo(new AdSdkInfo());
                        }
                        // Kept in viewContainer so onADClicked reports the same wrapper object
                        // that onAdLoaded delivered.
                        viewContainer.obj = new GdtInteractViewWrapper(ad, requestWrapper);
                        requestWrapper.onAdLoaded(viewContainer.obj, requestWrapper);
                    }
                    ClickStatusRequestManager.sendNewRequest("", requestWrapper, ad);
                }

                @Override
                public void onNoAD(AdError adError) {
                    if (adError != null) {
                        // The stats message joins vendor, code and message with triple
                        // underscores: code 5004 with message "no fill" gives gdt___5004___no
                        // fill. The no-ad reason drops the gdt prefix.
                        StatsFactory.sendSdkLoadMessage("gdt___" + adError.getErrorCode() + "___"
                                + adError.getErrorMsg(), requestWrapper);
                        requestWrapper.onNoAd(requestWrapper, adError.getErrorCode() + "___" + adError.getErrorMsg());
                    } else {
                        // A null error is reported with code -1 and UNKNOWN, and the wrapper gets
                        // the plain reason failure.
                        StatsFactory.sendSdkLoadMessage("gdt___-1___UNKNOWN", requestWrapper);
                        requestWrapper.onNoAd(requestWrapper, "failure");
                    }
                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onADExposure() {
                    BoringAdDataUtil.onExpose(adImpl.context, requestWrapper);
                }

                @Override
                public void onADClicked() {
                    // If the click comes before onADReceive built the wrapper, viewContainer.obj
                    // is still null and null is passed.
                    if (requestWrapper != null)
                        requestWrapper.onAdClicked(viewContainer.obj, requestWrapper);
                    BoringAdDataUtil.onClick(adImpl.context, requestWrapper);
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADClosed() {
                    // Close is forwarded only when the request is an InteractionAdRequest.
                    if (requestWrapper.sdkAdRequest instanceof InteractionAdRequest) {
                        ((InteractionAdRequest) requestWrapper.sdkAdRequest).onAdClose();
                    }
                }

                @Override
                public void onVideoCached() {

                }
            });
            // This must be set before loadAD so the listener can find the ad when it is received.
            adContainer.obj = iad;
            iad.setVideoPlayPolicy(1);
            iad.loadAD();
        }
    }
}
