/*
 * Adapts a GDT native express view to the common ad view interface. The title, download flag and
 * SDK info come from the AbsSdkDataWrapper base, which is built on the request wrapper. The
 * express view is both the display view and the render data, and render and destroy pass through
 * to it when it is set. GdtExpressSession reads the stored interactive listener directly and calls
 * its onAdClick when the SDK reports a click.
 */
package com.ad.vendor.gdt;

import android.view.View;

import com.ad.SDKAdLoader;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.vendor.AbsSdkDataWrapper;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * 封装{@link NativeExpressADView}为{@link com.ad.config.AdSdkViewInterface}
 *
 */
public class GDTExpressADViewWrapper
        extends AbsSdkDataWrapper
        implements AdSdkViewInterface {
    private NativeExpressADView expressView;
    /**
     * Package-visible so the click callback in GdtExpressSession can reach it. It stays null until
     * setAdInteractiveListener is called, and that callback skips it while null.
     */
    AdInteractiveListener interactiveListener;

    @Deprecated
    public GDTExpressADViewWrapper(NativeExpressADView expressView) {
        // Passes a null request wrapper to the base class; GdtFeedsSession builds its wrappers
        // this way.
        this(null, expressView);
    }

    public GDTExpressADViewWrapper(SDKAdLoader.SdkAdRequestWrapper requestWrapper, NativeExpressADView expressView) {
        super(requestWrapper);
        this.expressView = expressView;
    }

    @Override
    public View getDisplayView() {
        return expressView;
    }

    @Override
    public void render() {
        if (expressView != null) {
            expressView.render();
        }
    }

    @Override
    public void destroy() {
        if (expressView != null) {
            expressView.destroy();
        }
    }

    @Override
    public void setAdInteractiveListener(AdInteractiveListener l) {
        this.interactiveListener = l;
    }

    @Override
    public boolean isDownload() {
        return isInfoDownload();
    }

    @Override
    public String getAdTitle() {
        return getInfoTitle();
    }

    @Override
    public AdSdkInfo getAdSdkInfo() {
        return internalAdDataSdkInfo();
    }

    @Override
    public NativeExpressADView getRenderViewData() {
        return expressView;
    }
}
