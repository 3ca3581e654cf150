package com.ad;

import android.support.annotation.Nullable;

import com.ad.destruct.Destruct;

/**
 * sdk广告提供商
 */
public interface SdkAdVendor extends AdVendorConfig {

    /**
     * 检查该广告sdk是否是正确的版本
     */
    void checkSdkVersion();

    /**
     * Get an instance of destruct for a single request.
     *
     * @return An instance of destruct, can be null.
     */
    @Nullable
    Destruct getDestruct();
}
