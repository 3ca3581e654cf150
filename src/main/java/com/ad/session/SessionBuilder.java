/*
 * Generic fluent builder base: each setter stores a value in a public field and returns itself
 * cast to the Builder type parameter, and subclasses supply build() to produce the Session type.
 */
package com.ad.session;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.ad.common.RequestType;
import com.ad.model.bean.ad.BoringRequestExtras;

public abstract class SessionBuilder<Builder, Session> {

    public Activity activity;
    public Context context;
    public BoringRequestExtras extras;
    public RequestType requestType;

    @Deprecated
    public Builder context(Context context) {
        // Null passes the check and clears both fields; any non-Activity context throws, so the
        // cast below cannot fail.
        if (context != null && !(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be Activity");
        }
        this.context = context;
        this.activity = (Activity) context;
        return (Builder) this;
    }

    public Builder extras(BoringRequestExtras extraInfo) {
        this.extras = extraInfo;
        return (Builder) this;
    }

    public Builder requestType(RequestType requestType) {
        this.requestType = requestType;
        return (Builder) this;
    }

    /**
     * Sets only activity; the context field keeps whatever it held.
     */
    public Builder activity(FragmentActivity activity) {
        this.activity = activity;
        return (Builder) this;
    }

    public abstract Session build();
}
