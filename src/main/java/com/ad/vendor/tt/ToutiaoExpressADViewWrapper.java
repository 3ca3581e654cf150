/*
 * Wraps a TTNativeExpressAd as an AdSdkViewInterface. View, render and destroy calls pass straight
 * to the ad, and the ad's dislike callback is wired to the listener given to
 * setAdInteractiveListener. The title and AdSdkInfo are read from the request's boringData.
 * Subclasses such as TTInteractionExpressADImpl use expressAd directly.
 */
package com.ad.vendor.tt;

import android.text.TextUtils;
import android.view.View;

import com.ad.SDKAdLoader;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.AdSdkInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ToutiaoExpressADViewWrapper implements AdSdkViewInterface {

    TTNativeExpressAd expressAd;
    SDKAdLoader.SdkAdRequestWrapper requestWrapper;
    private AdSdkInfo adSdkInfo;



    public ToutiaoExpressADViewWrapper(TTNativeExpressAd ttFeedAd, SDKAdLoader.SdkAdRequestWrapper requestWrapper) {
        this.expressAd = ttFeedAd;
        this.requestWrapper = requestWrapper;
        // A null request, extras or boringData leaves adSdkInfo null.
        if (requestWrapper != null && requestWrapper.sdkAdRequetExtras != null && requestWrapper.sdkAdRequetExtras.boringData != null) {
            this.adSdkInfo = requestWrapper.sdkAdRequetExtras.boringData.getAdSdkInfo();

        }

    }

    @Override
    public View getDisplayView() {
        // This call, render and destroy need a non-null expressAd, since none of them check it.
        return expressAd.getExpressAdView();
    }



    @Override
    public void render() {

        expressAd.render();
    }

    @Override
    public void destroy() {
        expressAd.destroy();
    }

    protected AdInteractiveListener mListener;
    @Override
    public void setAdInteractiveListener(final AdInteractiveListener mListener) {
        this.mListener = mListener;

        // mListener is stored before the SDK calls, so it stays set even when one of them throws
        // and the exception is ignored.
        try {

            // A null listener detaches both the interaction listener and the dislike callback.
            if (mListener == null) {

                expressAd.setExpressInteractionListener(null);

                expressAd.setDislikeCallback(null,null);

            } else if(mListener.getActivity() != null){
                // A listener whose getActivity is null gets nothing attached, so it receives no
                // dislike events.
                expressAd.setDislikeCallback(mListener.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {

                        // Reads the field at callback time rather than the captured parameter, so
                        // a listener set later receives the click, and a null field drops it.
                        if (ToutiaoExpressADViewWrapper.this.mListener != null) {
                            ToutiaoExpressADViewWrapper.this.mListener.onAdDislikeClick();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {
                    }
                });
            }

        }catch (Exception e){

        }

    }

    @Override
    public boolean isDownload() {
        // True only when the SDK reports interaction type 4.
        return expressAd.getInteractionType() == 4;
    }

    @Override
    public String getAdTitle() {
        if (requestWrapper != null && requestWrapper.sdkAdRequetExtras != null && requestWrapper.sdkAdRequetExtras.boringData != null) {
            AdSdkInfo adSdkInfo = requestWrapper.sdkAdRequetExtras.boringData.getAdSdkInfo();
            // An info with an empty title gives "", the same as missing info.
            if (adSdkInfo != null && !TextUtils.isEmpty(adSdkInfo.getTitle())) {
                return adSdkInfo.getTitle();
            }
        }
        return "";
    }

    @Override
    public AdSdkInfo getAdSdkInfo() {
        // Reads boringData again on each call, so the result follows any change to the request
        // extras.
        if (requestWrapper != null && requestWrapper.sdkAdRequetExtras != null && requestWrapper.sdkAdRequetExtras.boringData != null) {
            return requestWrapper.sdkAdRequetExtras.boringData.getAdSdkInfo();
        }
        return null;
    }

    public AdInteractiveListener getAdInteractiveListener() {
        return mListener;
    }
}
