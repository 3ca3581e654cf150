/*
 * Base for sessions: the constructor copies activity, extras and request type from a
 * SessionBuilder into protected fields for subclasses to read.
 */
package com.ad.session;

import android.app.Activity;
import android.content.Context;

import com.ad.common.RequestType;
import com.ad.model.bean.ad.BoringRequestExtras;

public abstract class AbsSession {

    protected Activity activity;
    protected Context context;
    protected BoringRequestExtras extras;
    protected RequestType requestType;

    public AbsSession(SessionBuilder<?, ?> builder) {
        activity = builder.activity;
        // Filled from the builder's activity field, so both fields hold one object.
        context = builder.activity;
        extras = builder.extras;
        requestType = builder.requestType;
    }
}
