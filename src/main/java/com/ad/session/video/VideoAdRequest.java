/*
 * Reward video callbacks: the loader's request callbacks plus a page-close notification.
 */
package com.ad.session.video;

import com.ad.SDKAdLoader;

/**
 * 视频请求
 */

public interface VideoAdRequest extends SDKAdLoader.SdkAdRequest {
    void onVideoPageClose();
}
