/*
 * Extends the vendor config with a per-slot position token alongside the position id.
 */
package com.ad.config;

import com.ad.common.RequestType;

public interface BoringAdSdkConfig extends AdSdkConfig {
    String getAdPositionToken(RequestType requestType);
}
