/*
 * Native session variant that builds a NativeContainerAdView and reports canRender() as true
 * without waiting for render().
 */
package com.ad.session.express;

import android.content.Context;
import android.view.ViewGroup;

import com.ad.view.NativeContainerAdView;
import com.advertisement.core.R;

public class NativeContainerSession extends NativeDelaySession {


    protected NativeContainerSession(Builder builder) {
        super(builder);
    }

    @Override
    protected NativeRenderView createNativeView(ViewGroup parent, Context context) {
        // The shared id lets render() and the data callback find this view again inside the
        // parent.
        NativeContainerAdView nativeAdView = new NativeContainerAdView(context);
        nativeAdView.setId(R.id.ad_native_ad_content_view);
        parent.addView(nativeAdView);
        return nativeAdView;
    }

    /**
     * Returns true instead of the inherited rendered flag, so connect passes true to
     * registerRequest even before render() is called.
     */
    @Override
    boolean canRender() {
        return true;
    }

    public static class Builder extends AbsNativeSessionBuilder<Builder, NativeContainerSession> {

        @Override
        public NativeContainerSession build() {
            return new NativeContainerSession(this);
        }
    }
}
