/*
 * Wraps a GDT unified interstitial ad as an interaction ad view. render shows it, with or without
 * a host Activity, and destroy releases it. It has no display view, title or download flag. Its
 * SDK info is read from the request's boring data. Only listeners that are also ActionListeners
 * are kept, and getInteractActionListener returns that one.
 */
package com.ad.vendor.gdt;

import android.app.Activity;
import android.view.View;

import com.ad.SDKAdLoader;
import com.ad.config.AdSdkViewInterface;
import com.ad.config.InteractionAdSdkViewInterface;
import com.ad.model.bean.ad.AdSdkInfo;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class GdtInteractViewWrapper implements InteractionAdSdkViewInterface {

    private ActionListener actionListener;
    public final UnifiedInterstitialAD mAdData;
    public final SDKAdLoader.SdkAdRequestWrapper mRequestWrapper;

    public GdtInteractViewWrapper(final UnifiedInterstitialAD gdtData, final SDKAdLoader.SdkAdRequestWrapper mRequestWrapper) {
        this.mAdData = gdtData;
        this.mRequestWrapper = mRequestWrapper;
    }

    @Override
    public ActionListener getInteractActionListener() {
        return actionListener;
    }

    @Override
    public void render(Activity activity) {
        // With null ad data, both render forms and destroy do nothing.
        if (mAdData != null) {
            mAdData.show(activity);
        }
    }

    @Override
    public void render() {
        if (mAdData != null) {
            mAdData.show();
        }
    }

    @Override
    public void destroy() {
        if (mAdData != null) {
            mAdData.destroy();
        }
    }

    @Override
    public AdSdkInfo getAdSdkInfo() {
        if (mRequestWrapper != null && mRequestWrapper.sdkAdRequetExtras != null &&
                mRequestWrapper.sdkAdRequetExtras.boringData != null) {
            // Returns null when the request wrapper, its extras or the boring data is missing.
            return mRequestWrapper.sdkAdRequetExtras.boringData.getAdSdkInfo();
        }
        return null;
    }

    @Override
    public void setAdInteractiveListener(AdSdkViewInterface.AdInteractiveListener l) {
        // Any other listener type is ignored, and the action listener set earlier stays in place.
        if (l instanceof InteractionAdSdkViewInterface.ActionListener) {
            actionListener = (InteractionAdSdkViewInterface.ActionListener) l;
        }
    }

    @Override
    public String getAdTitle() {
        return null;
    }

    @Override
    public View getDisplayView() {
        return null;
    }

    @Override
    public boolean isDownload() {
        return false;
    }


}
