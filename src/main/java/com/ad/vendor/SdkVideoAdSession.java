/*
 * Extends SdkAdSession with playing a video ad inside a FragmentActivity, given a loading resource
 * id.
 */
package com.ad.vendor;

import android.support.v4.app.FragmentActivity;

import com.ad.SDKAdLoader;

public interface SdkVideoAdSession extends SdkAdSession {
    void playVideo(FragmentActivity activity, int LoadingResId, SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper);
}
