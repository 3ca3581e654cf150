// Stand-in for Tencent's X5 WebView (com.tencent.smtt.sdk, not served): only the members the project calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The X5 core's notes for a crash report; there is no X5 core here, so none.
     */
    public static String getCrashExtraMessage(Context context) {
        return "";
    }
}
