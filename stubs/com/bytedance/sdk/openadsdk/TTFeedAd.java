// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTFeedAd: a feed ad is a native ad; a video
// feed ad would play in getAdView(), here a plain view showing the code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, String codeId) {
        super(context, codeId);
    }

    public View getAdView() {
        return TTAdNative.idView(context, codeId);
    }
}
