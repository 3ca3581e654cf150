/*
 * Loads a full-screen splash ad from the ByteDance open ad SDK and places its view into the splash
 * container held in the wrapper's extras. On load it records stats, sizes the container, adds the
 * SDK view, and reports a ToutiaoSplashADViewWrapper to the wrapper. It also registers that view
 * wrapper with the SplashClickEyeWrapper singleton, which later callbacks update. The interaction
 * listener sends click and exposure events, and turns skip or time-over into a finish call on a
 * SplashAdRequest.
 */
package com.ad.vendor.tt;

import android.support.annotation.MainThread;
import android.view.View;
import android.view.ViewGroup;

import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.click.ClickStatusRequestManager;
import com.ad.session.splash.SplashAdRequest;
import com.ad.session.splash.eyeclick.SimpleSplashClickEyeListener;
import com.ad.session.splash.eyeclick.SplashClickEyeWrapper;
import com.ad.stats.StatsFactory;
import com.ad.vendor.SdkAdSession;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class TtSplashSession extends BaseTT implements SdkAdSession {
    TtSplashSession(ToutiaoAdAdkImpl toutiaoAdImpl) {
        super(toutiaoAdImpl);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper wrapper, String appId, String codeId) {
        // Without a context no request is made, and the wrapper receives neither onNoAd nor
        // onAdLoaded.
        if (toutiaoAdImpl.context == null) {
            return;
        }

        // The trailing 6000 passed to loadSplashAd is the SDK's load timeout in milliseconds; when
        // it expires, onTimeout fires instead of onSplashAdLoad.
        TTAdSdk.getAdManager()
                .createAdNative(toutiaoAdImpl.context)
                .loadSplashAd(new AdSlot.Builder()
                                .setCodeId(codeId)
                                .setSupportDeepLink(true)
                                .setImageAcceptedSize(1080, 1920)
                                .setAdLoadType(TTAdLoadType.LOAD)
                                .build(),
                        new TTAdNative.SplashAdListener() {
                            @MainThread
                            @Override
                            public void onError(int code, String message) {
                                StatsFactory.sendSdkLoadMessage("toutiao___" + code + "___" + message, wrapper);
                                wrapper.onNoAd(wrapper, message);
                            }

                            @MainThread
                            @Override
                            public void onTimeout() {
                                // A timeout is reported as no ad, but unlike onError it sends no
                                // stats message.
                                wrapper.onNoAd(wrapper, "onTimeout");
                            }

                            @MainThread
                            @Override
                            public void onSplashAdLoad(final TTSplashAd ad) {
                                // A null ad goes to stats and is reported as no ad.
                                if (ad == null) {
                                    StatsFactory.sendSdkLoadMessage("toutiao___-1___empty", wrapper);
                                    wrapper.onNoAd(wrapper, "empty");
                                    return;
                                }
                                ClickStatusRequestManager.sendNewRequest("", wrapper, ad);
                                StatsFactory.sendLoader(wrapper, true);

                                // A height of -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so
                                // the container fills its parent's height before the splash view
                                // is added; the container must already have layout params.
                                ViewGroup.LayoutParams params = wrapper.sdkAdRequetExtras.splashAdWrapper.getLayoutParams();
                                params.height = -1;
                                wrapper.sdkAdRequetExtras.splashAdWrapper.setLayoutParams(params);
                                wrapper.sdkAdRequetExtras.splashAdWrapper.addView(ad.getSplashView());

                                // The same view wrapper instance goes to the request wrapper and
                                // to the SplashClickEyeWrapper singleton, so both refer to one
                                // object.
                                final ToutiaoSplashADViewWrapper splashADViewWrapper = new ToutiaoSplashADViewWrapper(wrapper, ad);
                                wrapper.onAdLoaded(splashADViewWrapper, wrapper);

                                // The app's own skip control is hidden once the SDK splash view
                                // has been added.
                                wrapper.sdkAdRequetExtras.splashAdSkipWrapper.setVisibility(View.GONE);
                                SplashClickEyeWrapper.getInstance().setSplashADViewWrapper(splashADViewWrapper);

                                ad.setSplashClickEyeListener(new SimpleSplashClickEyeListener() {
                                    @Override
                                    public boolean isSupportSplashClickEye(boolean isSupport) {
                                        SplashClickEyeWrapper.getInstance().setSupportSplashClickEye(isSupport);
                                        return false;
                                    }
                                });

                                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, int type) {
                                        // The clicked flag is set on the singleton before the
                                        // click is forwarded; the click reaches the wrapper with a
                                        // null view, then click stats are sent and the
                                        // notification channel is cancelled.
                                        SplashClickEyeWrapper.getInstance().setSplashAdClicked(true);
                                        wrapper.onAdClicked(null, wrapper);
                                        BoringAdDataUtil.onClick(toutiaoAdImpl.context, wrapper);
                                        ToutiaoAdSdkData.cancelChannel(toutiaoAdImpl.notificationManager);
                                    }

                                    @Override
                                    public void onAdShow(View view, int type) {
                                        BoringAdDataUtil.onExpose(toutiaoAdImpl.context, wrapper);
                                    }

                                    @Override
                                    public void onAdSkip() {
                                        // Skip and time-over call the same finish method with
                                        // different codes, "6" and "7", so the request can tell
                                        // them apart; other request types are left untouched.
                                        if (wrapper.sdkAdRequest instanceof SplashAdRequest) {
                                            ((SplashAdRequest) wrapper.sdkAdRequest).onSplashFinished("6");
                                        }
                                    }

                                    @Override
                                    public void onAdTimeOver() {
                                        if (wrapper.sdkAdRequest instanceof SplashAdRequest) {
                                            ((SplashAdRequest) wrapper.sdkAdRequest).onSplashFinished("7");
                                        }
                                    }
                                });
                            }
                        }, 6000);
    }
}
