/*
 * Thin static network helpers: connection checks, the MAC address and the IP address come from
 * other utility classes, and only the Wi-Fi name is read here through WifiManager.
 */
package com.ralrobex.deviceinfo.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.base.common.tools.assist.Network;
import com.base.statistic.stats_own.StatsUtils;

/**
 * 网络状态：连接判断用 Network，MAC 与 IP 用 StatsUtils
 */
public class NetWorkUtils {

    public static boolean isWifiConnected(Context context) {
        return Network.isWifiConnected(context);
    }

    public static boolean isMobileConnected(Context context) {
        return Network.isMobileConnected(context);
    }

    /** 当前 Wi-Fi 名称，去掉系统加的引号；未连接时为 "" */
    public static String getSSID(Context context) {
        // The application context is used for the Wi-Fi service so that no Activity is held by the
        // manager.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // The system reports UNKNOWN_SSID when it cannot name the network, and that case is
        // treated like no connection.
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        // Every double quote is removed, so a network name that itself contains quotes loses them
        // too.
        return info.getSSID().replace("\"", "");
    }

    public static String getMacAddress(Context context) {
        return StatsUtils.getMacAddress(context);
    }

    public static String getWifiIp(Context context) {
        return StatsUtils.getLocalIpAddress(context);
    }
}
