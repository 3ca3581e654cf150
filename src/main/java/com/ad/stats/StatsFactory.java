/*
 * Static helpers that report how an ad SDK load turned out. sendLoader reaches the AdData through
 * wrapper → sdkAdRequetExtras → boringData and sends it as an exposure through SdkLoaderReporter.
 * sendSdkLoadMessage first reports a failed load that way, then sends a StateStatistic of type
 * sdk_ad_load_failure tagged with the caller's sType. Any null link in that chain silently skips
 * the AdData-based parts.
 */
package com.ad.stats;

import com.ad.SDKAdLoader;
import com.ad.model.bean.ad.boring.AdData;
import com.base.statistic.stats_own.StateStatistic;

public class StatsFactory {

    /**
     * Throws even when reached through reflection, so the class is only ever used through its
     * static methods.
     */
    private StatsFactory() {
        throw new AssertionError("This class can not be instantiated!");
    }

    public static void sendLoader(SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper,
                                  boolean success) {
        // If the wrapper, its extras or boringData is null, nothing is sent and the caller gets no
        // signal either way.
        if (sdkAdRequestWrapper != null && sdkAdRequestWrapper.sdkAdRequetExtras != null) {
            AdData adData = sdkAdRequestWrapper.sdkAdRequetExtras.boringData;
            if (adData != null) {
                new SdkLoaderReporter.Builder()
                        .loadSuccess(success)
                        .adData(adData)
                        .build().sendExposure();
            }
        }
    }

    /**
     * The failure statistic is sent even when the wrapper is null; only the extra tags from
     * AdInfoFormatter need boringData.
     */
    public static void sendSdkLoadMessage(String sType, SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper) {
        sendLoader(sdkAdRequestWrapper, false);
        StateStatistic.Builder builder = new StateStatistic.Builder()
                .setSType("sdk_ad_load_failure")
                .setTag(sType);
        if (sdkAdRequestWrapper != null &&
                sdkAdRequestWrapper.sdkAdRequetExtras != null &&
                sdkAdRequestWrapper.sdkAdRequetExtras.boringData != null) {
            builder.setTags(AdInfoFormatter.format(sdkAdRequestWrapper.sdkAdRequetExtras.boringData));
        }
        builder.build().sendStatistic();
    }
}
