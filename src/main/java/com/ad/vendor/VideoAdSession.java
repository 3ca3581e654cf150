/*
 * Extends AdSession with playing a video ad in a FragmentActivity, given a dialog loading resource
 * id.
 */
package com.ad.vendor;

import android.support.v4.app.FragmentActivity;

import com.ad.SDKAdLoader;

public interface VideoAdSession extends AdSession {
    void playVideo(FragmentActivity activity, int dialogLoadingResId, SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper);
}
