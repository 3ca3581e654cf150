package com.ad;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.ad.common.AdSdkVendor;
import com.ad.destruct.DestructManager;
import com.ad.stats.AdStatisticsManager;
import com.base.config.multiapps.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad library's hub: the Application, the vendor configs by vendor id and the global switches.
 */
public class BoAdManager {
    public static final String TAG = "BoAdManager";

    private static Application application;
    private static final Map<AdSdkVendor, AdVendorConfig> adVendors = new ConcurrentHashMap<>();
    private static final GlobalConfig globalConfig = new GlobalConfig();

    private BoAdManager() {
    }

    /**
     * isDebuggable picks the SDKs' debug mode and test servers; isHiddenAd hides the SDKs' download
     * notifications.
     */
    public static class GlobalConfig {
        public boolean isDebuggable;
        public boolean isHiddenAd;
    }

    /**
     * Keeps the Application and each vendor (null entries, left by a vendor that could not be
     * built, are skipped), registers the SDK vendors' destructs, starts the ad statistics, then
     * inits each vendor; one vendor's failing init does not stop the others.
     */
    public static void initAdVendorList(Application app, List<AdVendorConfig> vendorList, AdInitCallback callback) {
        application = app;
        globalConfig.isDebuggable = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AdStatisticsManager.init(app, Config.appType);
        for (AdVendorConfig vendor : vendorList) {
            if (vendor == null) {
                continue;
            }
            adVendors.put(vendor.getVendorId(), vendor);
            if (vendor instanceof SdkAdVendor) {
                DestructManager.register(((SdkAdVendor) vendor).getDestruct());
            }
        }
        for (AdVendorConfig vendor : vendorList) {
            if (vendor == null) {
                continue;
            }
            try {
                vendor.init(app, callback);
            } catch (Exception e) {
                Log.e(TAG, "init of " + vendor.getVendorId() + " failed", e);
            }
        }
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * The registered config of the vendor, or null when none was registered.
     */
    public static AdVendorConfig getAdVendor(AdSdkVendor vendor) {
        return adVendors.get(vendor);
    }

    public static GlobalConfig getGlobalConfig() {
        return globalConfig;
    }
}
