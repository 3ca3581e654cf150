/*
 * Extends NativeFeedAdView without changing any behaviour. Each of the four constructors passes
 * its arguments straight to the parent, so all ad loading, rendering, timing and cleanup come from
 * NativeFeedAdView. The four-argument form needs API level 21 (Lollipop) or later.
 */
package com.ad.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

public class NativeDisBlockAdView extends NativeFeedAdView {
    public NativeDisBlockAdView(@NonNull Context context) {
        super(context);
    }

    public NativeDisBlockAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeDisBlockAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NativeDisBlockAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
