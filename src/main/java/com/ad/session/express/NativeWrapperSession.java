/*
 * Delayed native session that renders into a NativeAdContainer supplied by the caller instead of
 * creating one; the rest of connect and render works as in NativeDelaySession.
 */
package com.ad.session.express;

import android.view.ViewGroup;

import com.base.common.tools.other.ObjectUtils;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeWrapperSession extends NativeDelaySession {


    private NativeAdContainer adContainer;

    private NativeWrapperSession(Builder builder) {
        super(builder);
        this.adContainer = builder.adContainer;
    }

    /**
     * Returns the supplied container without clearing the parent or adding the container to it, so
     * its place in the view tree is left to the caller; the render view is still added into it.
     */
    @Override
    protected NativeAdContainer createNativeAdContainer(ViewGroup parent) {
        return this.adContainer;
    }

    public static class Builder extends AbsNativeSessionBuilder<Builder, NativeWrapperSession> {
        private NativeAdContainer adContainer;

        public Builder nativeAdContainer(NativeAdContainer adContainer) {
            this.adContainer = adContainer;
            return this;
        }

        @Override
        public NativeWrapperSession build() {
            ObjectUtils.requireNonNull(requestType, "RequestType is null");
            ObjectUtils.requireNonNull(parent, "parent can't be null");
            // All three are checked before construction; request, extras and layout may stay at
            // their defaults.
            ObjectUtils.requireNonNull(adContainer, "ad container can't be null");
            return new NativeWrapperSession(this);
        }
    }
}
