// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTBannerAd. No loader of the project makes
// one; it is named by the banner wrapper and the destruct.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTBannerAd {
    View getBannerView();

    int getInteractionType();
}
