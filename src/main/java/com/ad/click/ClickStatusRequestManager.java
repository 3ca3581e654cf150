package com.ad.click;

import android.text.TextUtils;

import com.ad.SDKAdLoader;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.stats.AdStatisticsManager;

/**
 * Click status: when an SDK ad has loaded, the own ad data that routed to it may name a
 * clickStatusUrl; it is requested once per ad, its ___CLICKSTATUS___ macro filled with the ad
 * data's clickStatus.
 */
public class ClickStatusRequestManager {
    private ClickStatusRequestManager() {
    }

    /**
     * clickStatus overrides the ad data's own when non-empty. sdkAd is the SDK's ad object; it
     * carries nothing the report needs.
     */
    public static void sendNewRequest(String clickStatus, SDKAdLoader.SdkAdRequestWrapper wrapper, Object sdkAd) {
        if (wrapper == null || wrapper.sdkAdRequetExtras == null || wrapper.sdkAdRequetExtras.boringData == null) {
            return;
        }
        AdData adData = wrapper.sdkAdRequetExtras.boringData;
        if (TextUtils.isEmpty(adData.getClickStatusUrl())) {
            return;
        }
        String status = TextUtils.isEmpty(clickStatus) ? adData.getClickStatus() : clickStatus;
        AdSdkInfo adSdkInfo = new AdSdkInfo();
        adSdkInfo.setClickStatus(status);
        AdStatisticsManager.getInstance().sendAyncHttpGetRequest(adData.getClickStatusUrl(), false,
                "clickStatus" + wrapper.adId, adSdkInfo);
    }
}
