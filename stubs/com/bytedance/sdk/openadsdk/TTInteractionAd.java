// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTInteractionAd. Only the destruct names it.
package com.bytedance.sdk.openadsdk;

public interface TTInteractionAd {
    int getInteractionType();
}
