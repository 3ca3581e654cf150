/*
 * Native session for feed items that creates a NativeFeedItemAdView as its render view and can
 * move that view into any parent. createNativeView keeps the view it builds. render later
 * re-parents that view into the parent it is given and calls render on it. hide and destroy act on
 * the same stored view.
 */
package com.ad.session.feeds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ad.session.express.AbsNativeSessionBuilder;
import com.ad.session.express.NativeRenderView;
import com.ad.session.express.NativeSession;
import com.ad.view.NativeFeedItemAdView;
import com.advertisement.core.R;

import java.lang.ref.WeakReference;

public class NativeFeedsSession extends NativeSession {
    private NativeRenderView renderView;

    protected NativeFeedsSession(Builder builder) {
        super(builder);
    }

    @Override
    public NativeRenderView createNativeView(ViewGroup container, Context context) {
        NativeFeedItemAdView feedAdView = new NativeFeedItemAdView(context);
        feedAdView.setId(R.id.ad_native_ad_content_view);
        container.addView(feedAdView);
        // Kept so that render, hide and destroy can reach the view after the superclass builds it.
        this.renderView = feedAdView;
        return feedAdView;
    }

    /**
     * A null parent, or no view created yet, leaves everything unchanged. The view is first
     * detached from its old parent, because Android refuses to add a view that already has a
     * parent. The new parent is then emptied, so the ad is its only child.
     */
    public void render(ViewGroup parent) {
        if (parent != null) {
            this.mParentRef = new WeakReference<>(parent);

            if (renderView != null && renderView instanceof View) {
                View view = (View) renderView;
                ViewParent rootParent = view.getParent();
                if (rootParent instanceof ViewGroup) {
                    ((ViewGroup) rootParent).removeView(view);
                }
                parent.removeAllViews();
                parent.addView(view);
                renderView.render();
            }
        }
    }

    /**
     * Hides the parent holding the ad rather than the ad view, so the parent takes no space.
     */
    public void hide() {
        if (renderView instanceof View) {
            ViewParent parent = ((View) renderView).getParent();
            if (parent instanceof View)
                ((View) parent).setVisibility(View.GONE);
        }
    }

    public void destroy() {
        if (renderView != null) {
            renderView.destroy();
            renderView = null;
        }
    }

    public static class Builder extends AbsNativeSessionBuilder<Builder, NativeFeedsSession> {

        @Override
        public NativeFeedsSession build() {
            return new NativeFeedsSession(this);
        }
    }
}
