/*
 * Callback for interaction ads that adds a close notification to the SDK request events.
 */
package com.ad.session.interact;

import com.ad.SDKAdLoader;

public interface InteractionAdRequest extends SDKAdLoader.SdkAdRequest {
    void onAdClose();
}
