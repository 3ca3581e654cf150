/*
 * Gives one vendor's app id, plus the ad position id to use for a given request slot.
 */
package com.ad.config;

import com.ad.common.RequestType;

public interface AdSdkConfig {
    String getAppId();

    String getAdPositionId(RequestType requestType);
}
