// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTAdConstant (the constants ToutiaoAdSdkData
// reads).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int IMAGE_MODE_LARGE_IMG = 3;
    public static final int IMAGE_MODE_VIDEO = 5;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
