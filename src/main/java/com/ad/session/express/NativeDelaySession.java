/*
 * Native session whose display waits for an explicit render() call; canRender() reports false
 * until then, and connect passes that value to the view when it registers the listener.
 */
package com.ad.session.express;

import android.view.ViewGroup;

import com.ad.session.DelaySession;
import com.advertisement.core.R;
import com.base.common.tools.other.ObjectUtils;

public class NativeDelaySession extends NativeSession implements DelaySession {

    /**
     * Set once render() runs with a live parent; never reset.
     */
    private boolean rendered = false;

    NativeDelaySession(AbsNativeSessionBuilder<?, ?> builder) {
        super(builder);
    }

    @Override
    boolean canRender() {
        return rendered;
    }

    @Override
    public void render() {
        // With no parent, render() does nothing and the flag stays false.
        ViewGroup parent = mParentRef.get();
        if (parent != null) {
            rendered = true;
            // Finds the view created by connect; if connect has not run yet, only the flag is set
            // and a later connect then passes true.
            NativeRenderView nativeAdView = (NativeRenderView) parent.findViewById(R.id.ad_native_ad_content_view);
            if (nativeAdView != null) {
                nativeAdView.render();
            }
        }
    }


    public static class Builder extends AbsNativeSessionBuilder<Builder, NativeDelaySession> {

        @Override
        public NativeDelaySession build() {
            ObjectUtils.requireNonNull(requestType, "RequestType is null");
            ObjectUtils.requireNonNull(parent, "parent can't be null");
            return new NativeDelaySession(this);
        }
    }
}
