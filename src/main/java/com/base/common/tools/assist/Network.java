/*
 * Reads the active connection from ConnectivityManager and the SIM operator from TelephonyManager.
 * Every method takes a Context, looks the system service up afresh on each call and keeps no
 * state. getNetworkType turns the connection into a NetWorkType, and getType turns that into its
 * short text, so a label comes from calling the two in that order.
 */
package com.base.common.tools.assist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The active connection and the SIM's carrier.
 */
public class Network {

    public enum NetWorkType {
        UnKnown(-1), Wifi(1), Net2G(2), Net3G(3), Net4G(4);

        public int value;

        NetWorkType(int value) {
            this.value = value;
        }
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or there is no active network, so each caller checks
        // for null before using the info.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Wi-Fi, or the generation of the mobile network; UnKnown when not connected.
     */
    public static NetWorkType getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // No network, or one that is not yet connected, gives UnKnown.
        if (info == null || !info.isConnected()) {
            return NetWorkType.UnKnown;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetWorkType.Wifi;
        }
        // Any connected network that is not Wi-Fi is classed by its subtype.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetWorkType.Net2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetWorkType.Net4G;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return NetWorkType.UnKnown;
            default:
                // Every subtype not listed, such as UMTS or HSPA, counts as 3G.
                return NetWorkType.Net3G;
        }
    }

    /**
     * Text of a network type: "wifi", "2g", "3g", "4g" or "unknown".
     */
    public static String getType(NetWorkType type) {
        // UnKnown falls to the default; a null type throws NullPointerException, as a switch on a
        // null enum does.
        switch (type) {
            case Wifi:
                return "wifi";
            case Net2G:
                return "2g";
            case Net3G:
                return "3g";
            case Net4G:
                return "4g";
            default:
                return "unknown";
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * MCC+MNC of the SIM's operator, e.g. "46000"; "" without a SIM.
     */
    public static String getCarrierCode(Context context) {
        TelephonyManager tm = telephony(context);
        // getSimOperator is read twice: once to test for null and once for the result.
        return tm == null || tm.getSimOperator() == null ? "" : tm.getSimOperator();
    }

    /**
     * The SIM operator's name; "" without a SIM.
     */
    public static String getCarrierDetails(Context context) {
        TelephonyManager tm = telephony(context);
        return tm == null || tm.getSimOperatorName() == null ? "" : tm.getSimOperatorName();
    }
}
