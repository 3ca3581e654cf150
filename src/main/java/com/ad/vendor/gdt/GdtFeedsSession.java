/*
 * Loads a GDT native express ad for feeds, sized to the parent's width with content height, using
 * the app id and position id passed in. Results go straight to the request wrapper: the first
 * loaded view wrapped in GDTExpressADViewWrapper, or a no-ad reason built from the error. The view
 * is not rendered here, so rendering waits for the wrapper's render call. A click creates a new
 * wrapper for the clicked view instead of reusing the loaded one. Closing the ad hides a View
 * stored as a tag on the ad view.
 */
package com.ad.vendor.gdt;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.ad.SDKAdLoader;
import com.ad.stats.StatsFactory;
import com.ad.vendor.SdkAdSession;
import com.advertisement.core.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

class GdtFeedsSession extends BaseGdt implements SdkAdSession {
    GdtFeedsSession(GDTAdSdkImpl gdtAdSdk) {
        super(gdtAdSdk);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper requestWrapper,
                       String gdtAppId, String gdtAdId) {
        ADSize adSize = new ADSize(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT); // 宽度设置为MATCH_PARENT
        NativeExpressAD nativeExpressAD = new NativeExpressAD(adImpl.context,
                adSize, gdtAppId, gdtAdId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (adError != null) {
                    StatsFactory.sendSdkLoadMessage("gdt___" + adError.getErrorCode() + "___" + adError.getErrorMsg(), requestWrapper);
                    // The reason passed to the requester keeps the error code, joined to the
                    // message as code___message, the same pattern as the stats text but without
                    // the vendor prefix.
                    requestWrapper.onNoAd(requestWrapper, adError.getErrorCode() + "___" + adError.getErrorMsg());
                } else {
                    StatsFactory.sendSdkLoadMessage("gdt___-1___UNKNOWN", requestWrapper);
                    requestWrapper.onNoAd(requestWrapper, "failure");
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (list != null && list.size() > 0) {
                    StatsFactory.sendLoader(requestWrapper, true);
                    final NativeExpressADView nativeExpressADView = list.get(0);
                    // Uses the one-argument wrapper, so it holds no request wrapper for its title,
                    // download and SDK info getters.
                    requestWrapper.onAdLoaded(new GDTExpressADViewWrapper(nativeExpressADView), requestWrapper);
                } else {
                    // An empty list goes to stats and is reported to the requester as no ad.
                    StatsFactory.sendSdkLoadMessage("gdt___-1___EMPTY", requestWrapper);
                    requestWrapper.onNoAd(requestWrapper, "-1___EMPTY");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                // This is a new wrapper around the clicked view, not the one handed to onAdLoaded,
                // so the requester cannot match the two by identity.
                requestWrapper.onAdClicked(new GDTExpressADViewWrapper(nativeExpressADView), requestWrapper);

                String adPositionId = null;
                // A non-empty position id in the extras takes priority; otherwise the SDK
                // implementation is asked for the id of this request type.
                if (requestWrapper.sdkAdRequetExtras != null && !TextUtils.isEmpty(requestWrapper.sdkAdRequetExtras.adPositionId)) {
                    adPositionId = requestWrapper.sdkAdRequetExtras.adPositionId;
                } else {
                    adPositionId = adImpl.getPositionId2(requestWrapper.requestType);
                }
                GDTAdSdkData.cancelChannel(adImpl.notificationManager);
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // A View stored under the view_tag_ad_coin_wrapper tag is hidden when the ad
                // closes; a missing tag or one that is not a View is ignored.
                Object tag = nativeExpressADView.getTag(R.id.view_tag_ad_coin_wrapper);
                if (tag != null && tag instanceof View) {
                    ((View) tag).setVisibility(View.GONE);
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }
        });
        nativeExpressAD.loadAD(1);
    }
}
