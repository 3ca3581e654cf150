/*
 * Loads one GDT native express ad sized from the request extras and ties its callbacks to the
 * request wrapper. A zero width falls back to the screen width in dp, and a zero height falls back
 * to auto height. The view is rendered as soon as it loads, then wrapped in
 * GDTExpressADViewWrapper and kept in an ObjectContainer so the later click callback can find it.
 * Exposure and click events go to BoringAdDataUtil, and clicks also reach the requester and the
 * wrapper's interactive listener. Video playback is set to muted before the load starts.
 */
package com.ad.vendor.gdt;

import com.ad.BoAdManager;
import com.ad.ObjectContainer;
import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.common.AdSdkVendor;
import com.ad.config.AdSdkViewInterface;
import com.ad.destruct.DestructManager;
import com.ad.stats.StatsFactory;
import com.ad.utils.DestructDecorateUtils;
import com.ad.vendor.SdkAdSession;
import com.base.clog.Logger;
import com.base.common.tools.system.AndroidUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

class GdtExpressSession extends BaseGdt implements SdkAdSession {
    GdtExpressSession(GDTAdSdkImpl gdtAdSdk) {
        super(gdtAdSdk);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper requestWrapper,
                       String gdtAppId, String gdtAdId) {

        // The extras are read without a null check, so every request reaching this session must
        // carry them.
        float viewWidth = requestWrapper.sdkAdRequetExtras.expressViewWidth;
        float viewHeight = requestWrapper.sdkAdRequetExtras.expressViewHeight;

        // Only an exact 0 counts as unset. A width of 0 becomes the screen width in dp, for
        // example 360 on a 1080-pixel screen at density 3.
        if (Float.compare(viewWidth, 0) == 0) {
            // use screen width
            viewWidth = AndroidUtil.getScreenWidthDp(BoAdManager.getApplication());
        }

        // -2 equals the WRAP_CONTENT layout constant and asks for auto height; a requested height
        // of 250 stays 250.
        if (Float.compare(viewHeight, 0) == 0) {
            // use auto height
            viewHeight = -2;
        }

        // Holder shared with the anonymous listener. onADLoaded fills it and onADClicked reads it,
        // so it is still null if a click arrives before a load.
        final ObjectContainer<AdSdkViewInterface> container = new ObjectContainer<>();

        // The casts drop fractions, so 359.7 dp becomes 359. The app id comes from the registered
        // GDT vendor and the position id from the request extras.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(adImpl.context,
                new ADSize((int) viewWidth, (int) viewHeight), // 广告大小
                BoAdManager.getAdVendor(AdSdkVendor.GDT).getAppId(), requestWrapper.sdkAdRequetExtras.adPositionId, // 代码位ID
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        // The failed-load stat is sent before the error is checked, so it is
                        // counted even when the SDK passes no error.
                        StatsFactory.sendLoader(requestWrapper, false);
                        if (adError != null) {
                            Logger.d("SDKAdLoader_GDT", String.format(Locale.getDefault(),
                                    "onNoAD, error code: %d, error msg: %s",
                                    adError.getErrorCode(), adError.getErrorMsg()));
                            StatsFactory.sendSdkLoadMessage("gdt___" + adError.getErrorCode() + "___" + adError.getErrorMsg(), requestWrapper);
                            requestWrapper.onNoAd(requestWrapper, adError.getErrorMsg());
                        } else {
                            requestWrapper.onNoAd(requestWrapper, "failure");
                        }
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> nativeExpressADViews) {
                        Logger.i("SDKAdLoader_GDT", "onADLoaded: " + (nativeExpressADViews == null ? 0 : nativeExpressADViews.size()));
                        if (nativeExpressADViews != null && nativeExpressADViews.size() > 0) {
                            // Only the first view is used, which matches the single ad requested
                            // by loadAD(1).
                            final NativeExpressADView expressADView = nativeExpressADViews.get(0);
                            // Rendering starts here, before onAdLoaded hands the view over, so
                            // callers get a view that is already rendering.
                            expressADView.render();
                            StatsFactory.sendLoader(requestWrapper, true);
                            container.obj = new GDTExpressADViewWrapper(requestWrapper, expressADView);

                            if (requestWrapper != null && requestWrapper.sdkAdRequetExtras != null &&
                                    requestWrapper.sdkAdRequetExtras.boringData != null) {
                                // When the request carries boring data, the destruct data taken
                                // from the view is decorated and stored on it before the requester
                                // hears of the load.
                                requestWrapper.sdkAdRequetExtras.boringData.setAdSdkInfo(DestructDecorateUtils.decorateMap(DestructManager.gdtDestruct(expressADView)));
                            }
                            requestWrapper.onAdLoaded(container.obj, requestWrapper);
                        } else {
                            // A null or empty list counts as a failed load, with its own empty
                            // stats tag and the sdk_empty_data reason.
                            StatsFactory.sendLoader(requestWrapper, false);
                            StatsFactory.sendSdkLoadMessage("gdt___-1___empty", requestWrapper);
                            requestWrapper.onNoAd(requestWrapper, "sdk_empty_data");
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        Logger.i("SDKAdLoader_GDT", "onRenderFail: " + nativeExpressADView.toString());
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        Logger.i("SDKAdLoader_GDT", "onRenderSuccess: " + nativeExpressADView.toString() +
                                ", adInfo: " );
                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        BoringAdDataUtil.onExpose(adImpl.context, requestWrapper);
                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        Logger.i("SDKAdLoader_GDT", "onADClicked: requestType = " + requestWrapper.requestType + " adid = " + requestWrapper.adId);
                        BoringAdDataUtil.onClick(adImpl.context, requestWrapper);
                        // A click that arrives before the wrapper exists still runs the tracking
                        // above and the channel cancel below, but skips the requester and listener
                        // callbacks.
                        if (container.obj != null) {
                            requestWrapper.onAdClicked(container.obj, requestWrapper);
                            // The cast holds because this method only ever assigns a
                            // GDTExpressADViewWrapper to container.obj.
                            GDTExpressADViewWrapper gdtExpressADViewWrapper = (GDTExpressADViewWrapper) container.obj;
                            if (gdtExpressADViewWrapper.interactiveListener != null) {
                                gdtExpressADViewWrapper.interactiveListener.onAdClick();
                            }
                        }
                        GDTAdSdkData.cancelChannel(adImpl.notificationManager);
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                    }
                });
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.setVideoPlayPolicy(1);
        // Asks for exactly one ad, so onADLoaded only looks at the first element.
        nativeExpressAD.loadAD(1);
    }
}
