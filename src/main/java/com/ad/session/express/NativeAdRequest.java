/*
 * Ad listener that also receives dislike clicks and returns a boolean.
 */
package com.ad.session.express;

import com.ad.SDKAdLoader;

public interface NativeAdRequest extends SDKAdLoader.SdkAdRequest {

    boolean onDisLikeClicked(boolean clicked);
}
