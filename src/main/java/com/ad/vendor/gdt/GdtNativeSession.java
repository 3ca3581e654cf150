/*
 * Loads one unified native ad through the vendor SDK and hands it to the request wrapper as a
 * GDTAdSdkData. The listener reports load success, starts a click-status request for the first ad
 * and stamps an expiry on the extras' boring data. An empty list or an SDK error becomes a no-ad
 * callback with a stats message.
 */
package com.ad.vendor.gdt;

import com.ad.SDKAdLoader;
import com.ad.click.ClickStatusRequestManager;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.stats.StatsFactory;
import com.ad.vendor.SdkAdSession;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

class GdtNativeSession extends BaseGdt implements SdkAdSession {

    GdtNativeSession(GDTAdSdkImpl impl) {
        super(impl);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper requestWrapper, String appId, String posId) {
        NativeUnifiedAD mAdManager = new NativeUnifiedAD(adImpl.context, appId, posId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                // Only the first ad of the list is used; loadData(1) below asks for a single one.
                if (ads != null && ads.size() > 0) {
                    StatsFactory.sendLoader(requestWrapper, true);
                    NativeUnifiedADData ad = ads.get(0);
                    ClickStatusRequestManager.sendNewRequest("", requestWrapper, ad);
                    if(requestWrapper != null)
                    {
                        if (requestWrapper.sdkAdRequetExtras != null
                                && requestWrapper.sdkAdRequetExtras.boringData != null) {
                            // The expiry is now plus 180,000,000 ms, which is 50 hours.
                            requestWrapper.sdkAdRequetExtras.boringData.setSdkExpireTime(System.currentTimeMillis() + 180000000L);
                            requestWrapper.sdkAdRequetExtras.boringData.setAdSdkInfo(new AdSdkInfo());
                        }
                        requestWrapper.onAdLoaded(new GDTAdSdkData(ad, requestWrapper, adImpl.context));
                    }

                } else {
                    // An empty or null list is treated as a failure with code -1 and the reason
                    // empty data.
                    StatsFactory.sendSdkLoadMessage("gdt___-1___EMPTY", requestWrapper);
                    requestWrapper.onNoAd(requestWrapper, "empty data");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (adError != null) {
                    StatsFactory.sendSdkLoadMessage("gdt___" + adError.getErrorCode() + "___"
                            + adError.getErrorMsg(), requestWrapper);
                    requestWrapper.onNoAd(requestWrapper, adError.getErrorCode() + "___" + adError.getErrorMsg());
                } else {
                    StatsFactory.sendSdkLoadMessage("gdt___-1___UNKNOWN", requestWrapper);
                    requestWrapper.onNoAd(requestWrapper, "failure");
                }
            }
        });

        mAdManager.setVideoPlayPolicy(1);
        mAdManager.setVideoADContainerRender(2); //视频广告容器渲染方式
        // This starts the request; results arrive only through the listener above.
        mAdManager.loadData(1);
    }

}
