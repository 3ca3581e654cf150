/*
 * Subclass of NativeDisBlockAdView whose only own behaviour is an empty onDetachedAdView override;
 * each constructor passes its arguments straight to the matching superclass constructor.
 */
package com.ad.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

/**
 * 模版信息流广告
 */
public class NativeFeedItemAdView extends NativeDisBlockAdView {
    public NativeFeedItemAdView(@NonNull Context context) {
        super(context);
    }

    public NativeFeedItemAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeFeedItemAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NativeFeedItemAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The body is empty, so this view does nothing extra when the superclass calls this hook.
     */
    @Override
    protected void onDetachedAdView() {

    }
}
