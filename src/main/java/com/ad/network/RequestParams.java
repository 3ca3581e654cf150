/*
 * Lazily filled, process-wide cache of the device and app values used in ad request bodies. Each
 * accessor returns its static field if it is non-empty. Otherwise it reads the value from Build,
 * from the Application held by BoAdManager or from helper utilities, stores it and returns it.
 * Since an empty value counts as not cached, a lookup that returns empty runs again on the next
 * call. The fields are public and unsynchronized, so same-package code can overwrite them, and
 * concurrent first calls may compute the same value twice.
 */
package com.ad.network;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.ad.BoAdManager;
import com.advertisement.core.R;
import com.base.common.arch.ParamsUtil;
import com.base.common.arch.http.HttpRequestManager;
import com.base.common.tools.assist.Network;
import com.base.common.tools.system.AndroidUtil;

class RequestParams {
    /**
     * appName and osVersion start as null, the others as empty; TextUtils.isEmpty treats both as
     * not yet loaded.
     */
    public static String appName;
    public static String osVersion;
    public static String carrier = "";
    public static String connectionType = "";
    public static String deviceVendor = "";
    public static String deviceVersion = "";
    public static String imei = "";
    public static String androidId = "";
    public static String macAddress = "";
    public static String screenWidth = "";
    public static String screenHeight = "";
    public static String userAgent = "";
    public static String imsi = "";
    public static String oaid = "";
    public static String apiLevel = "";
    public static String apiVersion = "";
    public static String dpi = "";
    public static String bssid = "";
    public static String resolution = "";

    /**
     * Prefers the application label from PackageManager and falls back to the app_name string
     * resource if that lookup throws or gives an empty label. With no Application it caches
     * nothing and returns the current field, possibly null.
     */
    public static String appName() {
        if (!TextUtils.isEmpty(appName)) {
            return appName;
        }
        Application context = BoAdManager.getApplication();
        if (null != context) {
            try {
                PackageManager pm = context.getPackageManager();
                appName = pm.getPackageInfo(context.getPackageName(), 0)
                        .applicationInfo.loadLabel(pm).toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(appName)) {
                appName = context.getString(R.string.app_name);
            }
        }
        return appName;
    }

    public static String osVersion() {
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = android.os.Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    public static String carrier() {
        if (TextUtils.isEmpty(carrier)) {
            // The first non-empty carrier code is kept for the life of the process, so later SIM
            // or network changes are not seen.
            carrier = Network.getCarrierCode(BoAdManager.getApplication());
        }
        return carrier;
    }

    public static String connectionType() {
        if (TextUtils.isEmpty(connectionType)) {
            // Stores the network type enum's numeric value as text; like carrier, it keeps the
            // first non-empty result even if the connection changes later.
            connectionType = String.valueOf(Network.getNetworkType(BoAdManager.getApplication()).value);
        }
        return connectionType;
    }

    public static String deviceVendor() {
        if (TextUtils.isEmpty(deviceVendor)) {
            deviceVendor = android.os.Build.BRAND;
        }
        return deviceVendor;
    }

    public static String deviceVersion() {
        if (TextUtils.isEmpty(deviceVersion)) {
            deviceVersion = android.os.Build.MODEL;
        }
        return deviceVersion;
    }

    public static String imei() {
        if (TextUtils.isEmpty(imei)) {
            imei = ParamsUtil.getIMEI(BoAdManager.getApplication());
        }
        return imei;
    }

    public static String androidId() {
        if (TextUtils.isEmpty(androidId)) {
            androidId = ParamsUtil.getAndroidID(BoAdManager.getApplication());
        }
        return androidId;
    }

    public static String macAddress() {
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = AndroidUtil.getMacAddress(BoAdManager.getApplication());
        }
        return macAddress;
    }

    public static String screenWidth() {
        if (TextUtils.isEmpty(screenWidth)) {
            // Width and height are cached separately as decimal text and keep their first values,
            // even if the orientation changes later.
            screenWidth = String.valueOf(AndroidUtil.getScreenWidth(BoAdManager.getApplication()));
        }
        return screenWidth;
    }


    public static String screenHeight() {
        if (TextUtils.isEmpty(screenHeight)) {
            screenHeight = String.valueOf(AndroidUtil.getScreenHeight(BoAdManager.getApplication()));
        }
        return screenHeight;
    }

    public static String userAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = HttpRequestManager.getUserAgent();
        }
        return userAgent;
    }

    public static String imsi() {
        if (TextUtils.isEmpty(imsi)) {
            imsi = ParamsUtil.getImsi(BoAdManager.getApplication());
        }
        return imsi;
    }

    public static String oaid() {
        if (TextUtils.isEmpty(oaid)) {
            oaid = ParamsUtil.getSavedOaid(BoAdManager.getApplication());
        }
        return oaid;
    }

    public static String apiLevel() {
        if (TextUtils.isEmpty(apiLevel)) {
            // apiLevel holds SDK_INT as text, while apiVersion below holds the Build.VERSION.SDK
            // string; both are sent in the request body.
            apiLevel = String.valueOf(Build.VERSION.SDK_INT);
        }
        return apiLevel;
    }

    public static String apiVersion() {
        if (TextUtils.isEmpty(apiVersion)) {
            apiVersion = String.valueOf(Build.VERSION.SDK);
        }
        return apiVersion;
    }

    public static String dpi() {
        if (TextUtils.isEmpty(dpi)) {
            // ParamsUtil's dpi value is turned into text once with String.valueOf and cached.
            dpi = String.valueOf(ParamsUtil.getDpi(BoAdManager.getApplication()));
        }
        return dpi;
    }

    public static String bssid() {
        if (TextUtils.isEmpty(bssid)) {
            bssid = ParamsUtil.getBssid(BoAdManager.getApplication());
        }
        return bssid;
    }

    public static String resolution() {
        if (TextUtils.isEmpty(resolution)) {
            // AndroidUtil's resolution string is stored as returned, unlike width and height,
            // which are turned into text from numbers.
            resolution = AndroidUtil.getScreenResolution(BoAdManager.getApplication());
        }
        return resolution;
    }
}
