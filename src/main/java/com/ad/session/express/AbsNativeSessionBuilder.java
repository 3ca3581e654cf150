/*
 * Shared builder state for native ad sessions: listener, parent view and layout resource, with
 * request type preset to COIN_DIALOG and a default layout id; setters return the concrete Builder
 * type.
 */
package com.ad.session.express;

import android.view.ViewGroup;

import com.ad.common.RequestType;
import com.ad.session.SessionBuilder;
import com.advertisement.core.R;

public abstract class AbsNativeSessionBuilder<Builder, Session> extends SessionBuilder<Builder, Session> {

    NativeAdRequest request;
    ViewGroup parent;
    /**
     * Default layout; a subclass constructor or layoutResId() may replace it.
     */
    int layoutResId = R.layout.ad_layout_coin_new_dialog_bottom_ad_net_earn_new;

    public AbsNativeSessionBuilder() {
        requestType = RequestType.COIN_DIALOG;
    }

    public Builder request(NativeAdRequest request) {
        this.request = request;
        return (Builder) this;
    }

    public Builder parent(ViewGroup parent) {
        this.parent = parent;
        return (Builder) this;
    }

    public Builder layoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
        return (Builder) this;
    }
}
