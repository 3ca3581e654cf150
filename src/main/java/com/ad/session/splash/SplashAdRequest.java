/*
 * Adds a splash finish with a source code, and countdown ticks, to the ad request callbacks.
 */
package com.ad.session.splash;

import com.ad.SDKAdLoader;

public interface SplashAdRequest extends SDKAdLoader.SdkAdRequest {

    void onSplashFinished(String from);

    void onSplashTick(long millisUntilFinished);
}
