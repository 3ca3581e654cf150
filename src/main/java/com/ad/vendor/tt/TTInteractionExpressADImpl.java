/*
 * Express-ad wrapper for interaction ads. render(Activity) hands a valid activity to
 * showInteractionExpressAd and skips the call when the ad is null or ActivityUtil rejects the
 * activity.
 */
package com.ad.vendor.tt;

import android.app.Activity;

import com.ad.SDKAdLoader;
import com.ad.config.InteractionAdSdkViewInterface;
import com.base.common.tools.system.ActivityUtil;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TTInteractionExpressADImpl extends ToutiaoExpressADViewWrapper implements InteractionAdSdkViewInterface {


    public TTInteractionExpressADImpl(TTNativeExpressAd nativeExpressAd, SDKAdLoader.SdkAdRequestWrapper requestWrapper) {
        super(nativeExpressAd, requestWrapper);
    }

    @Override
    public void render(Activity activity) {
        if (expressAd != null) {
            if (ActivityUtil.validActivity(activity)) {
                expressAd.showInteractionExpressAd(activity);
            }
        }

    }

    /**
     * Returns null, so callers get no interaction action listener from this wrapper.
     */
    @Override
    public ActionListener getInteractActionListener() {
        return null;
    }
}
