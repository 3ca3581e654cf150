/*
 * Adds no behaviour of its own. Each of its four constructors passes its arguments to
 * NativeDisBlockAdView, so it renders, times and destroys ads exactly like NativeFeedAdView. The
 * four-argument constructor needs API level 21 (Lollipop) or later, like its parent's.
 */
package com.ad.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

public class NativeContainerAdView extends NativeDisBlockAdView{

    public NativeContainerAdView(@NonNull Context context) {
        super(context);
    }

    public NativeContainerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeContainerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NativeContainerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
