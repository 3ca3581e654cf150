// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTAdManager: makes the stand-in TTAdNative
// loader and reports the SDK version the project checks for.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getSDKVersion() {
        return "4.3.0.8";
    }
}
