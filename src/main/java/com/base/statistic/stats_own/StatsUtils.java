/*
 * Reads device network identifiers. getMacAddress tries four sources in turn: below API 23 the
 * WifiManager MAC, then the interface bound to the Wi-Fi IP from getLocalIpAddress, then wlan0,
 * then each interface until one has a hardware address. The first non-empty result is returned as
 * colon-separated uppercase hex.
 */
package com.base.statistic.stats_own;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class StatsUtils {

    /**
     * Below API 23, whatever WifiInfo reports is returned directly, even if empty or null. When no
     * source yields a value, the result is "".
     */
    public static String getMacAddress(Context context) {
        String marshmallowMac = "";
        if (Build.VERSION.SDK_INT < 23) {
            WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInf = wifiMan.getConnectionInfo();
            if (wifiInf != null) {
                return wifiInf.getMacAddress();
            }
        }
        StringBuilder sb = new StringBuilder();
        try {
            String localIpAddress = getLocalIpAddress(context);
            NetworkInterface nif = NetworkInterface.getByInetAddress(InetAddress.getByName(localIpAddress));
            // When no interface owns the Wi-Fi IP, the method returns "" here at once, and the
            // wlan0 and enumeration fallbacks are not tried.
            if (nif == null) {
                return "";
            }
            byte mac[] = nif.getHardwareAddress();
            for (byte b : mac) {
                // Negative bytes print as unsigned hex. For example, bytes 0x0A and 0xFF append
                // "0A:FF:", and the trailing colon is then removed to give "0A:FF".
                sb.append(String.format("%02X:", b));
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            marshmallowMac = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(marshmallowMac)) {
            return marshmallowMac;
        }
        try {
            // getByName returns null when wlan0 does not exist. The resulting exception is caught
            // below, and control moves on to the enumeration.
            NetworkInterface intf = NetworkInterface.getByName("wlan0");
            byte[] mac = intf.getHardwareAddress();
            for (byte b : mac) {
                sb.append(String.format("%02X:", b));
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            marshmallowMac = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(marshmallowMac)) {
            return marshmallowMac;
        }
        try {
            Enumeration<NetworkInterface> enm = NetworkInterface.getNetworkInterfaces();
            while (enm.hasMoreElements()) {
                // Each interface has its own try, so one that has no hardware address, and throws
                // in the loop, is skipped and the next is tried.
                try {
                    NetworkInterface nif = enm.nextElement();
                    byte mac[] = nif.getHardwareAddress();
                    for (byte b : mac) {
                        sb.append(String.format("%02X:", b));
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    marshmallowMac = sb.toString();
                    if (!TextUtils.isEmpty(marshmallowMac)) {
                        return marshmallowMac;
                    }
                } catch (Exception ex) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return marshmallowMac;
    }

    /**
     * Returns the Wi-Fi address in dotted form, or null when anything in the lookup throws.
     */
    public static String getLocalIpAddress(Context ctxt) {
        try {
            WifiManager wifiMan = (WifiManager) ctxt.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInf = wifiMan.getConnectionInfo();
            int ipAddress = wifiInf.getIpAddress();
            InetAddress inetAddress = InetAddress.getByName(String.format("%d.%d.%d.%d",
                    (ipAddress & 0xff), (ipAddress >> 8 & 0xff),
                    (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff)));
            return inetAddress.getHostAddress().toString();
        } catch (Exception ex) {
            return null;
        }
    }

}
