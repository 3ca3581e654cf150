/*
 * Hands out one SDK configuration per vendor. getBoringConfig returns a subtype that can also
 * supply position tokens.
 */
package com.ad.config;

public interface AdConfig {
    // 广点通
    AdSdkConfig getGdtConfig();

    // 百度
    AdSdkConfig getBaiduConfig();

    // 博润
    BoringAdSdkConfig getBoringConfig();

    // 穿山甲
    AdSdkConfig getToutiaoConfig();

    AdSdkConfig getKsConfig();
}
