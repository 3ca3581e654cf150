/*
 * Delayed native session that shows ad data in a NativeInteractionAdView, with the interaction
 * layout as its default; canRender() stays false until render() is called.
 */
package com.ad.session.express;

import android.content.Context;
import android.view.ViewGroup;

import com.ad.view.NativeInteractionAdView;
import com.advertisement.core.R;
import com.base.common.tools.other.ObjectUtils;

public class NativeInteractionSession extends NativeDelaySession {

    private NativeInteractionSession(Builder builder) {
        super(builder);
    }

    @Override
    protected NativeRenderView createNativeView(ViewGroup parent, Context context) {
        // Reuses the shared content view id so NativeDelaySession.render() and the data callback
        // can find this view.
        NativeInteractionAdView nativeAdView = new NativeInteractionAdView(context);
        nativeAdView.setId(R.id.ad_native_ad_content_view);
        parent.addView(nativeAdView);
        return nativeAdView;
    }

    public static class Builder extends AbsNativeSessionBuilder<Builder, NativeInteractionSession> {

        public Builder() {
            // Replaces the base builder's default layout; layoutResId() can still override it.
            layoutResId = R.layout.ad_layout_interaction_view;
        }

        @Override
        public NativeInteractionSession build() {
            // Request type and parent are checked before construction; request and extras may be
            // null.
            ObjectUtils.requireNonNull(requestType, "RequestType is null");
            ObjectUtils.requireNonNull(parent, "parent can't be null");
            return new NativeInteractionSession(this);
        }
    }
}
