/*
 * Derives device and network identifiers for statistics and caches most of them in the private
 * "user_info" preferences file. Each caching getter first reads its own key and returns a
 * non-empty stored value; otherwise it queries the system, stores the result with apply() and
 * returns it, so the first successful lookup fixes the value for later calls. getAuthenticationID
 * chains getAndroidID, the telephony IMEI and getUUID as successive fallbacks, and the UUID lives
 * in a separate "uuid" file. OAID and UDIF are never derived here: their put methods store them
 * and their get methods read them back.
 */
package com.base.statistic.stats_own.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.base.common.arch.util.TelephoneUtil;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParamsUtil {


    /**
     * Returns "0" for a null context; otherwise the cached id, or else the first non-empty of
     * Android ID, telephony IMEI and a generated UUID.
     */
    public static String getAuthenticationID(Context context) {
        String authId;
        if (context == null) {
            return "0";
        }
        String sp_id = "user_info";
        SharedPreferences sp = context.getSharedPreferences(sp_id, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        authId = sp.getString("sp_auth_id","");
        if (!TextUtils.isEmpty(authId)) {
            return authId;
        }

        authId = getAndroidID(context);
        if (TextUtils.isEmpty(authId)) {
            authId = TelephoneUtil.getIMEI(context);
        }

        if (TextUtils.isEmpty(authId)) {
            authId = getUUID(context);
        }
        // The chosen id is cached under "sp_auth_id", so later calls keep returning it even if the
        // Android ID or IMEI later becomes available or changes.
        edit.putString("sp_auth_id", authId);
        edit.apply();

        if (TextUtils.isEmpty(authId)) {
            return "0";
        }
        return authId;
    }

    public static String getAndroidID(Context context) {
        String id = "";
        String sp_id = "user_info";
        SharedPreferences sp = context.getSharedPreferences(sp_id, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        // Only a non-empty cached id short-circuits; an empty string cached below makes the next
        // call read the secure setting again.
        id = sp.getString("sp_android_id","");
        if (!TextUtils.isEmpty(id)) {
            return id;
        }

        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty result or that one specific constant is normalized to "", so
        // getAuthenticationID moves on to its next fallback.
        if (TextUtils.isEmpty(id) || "9774d56d682e549c".equalsIgnoreCase(id)) {
            id = "";
        }
        edit.putString("sp_android_id", id);
        edit.apply();
        return id;
    }

    public static String getUUID(Context context) {
        String sp_name = "uuid";
        String key = "device_uuid";
        SharedPreferences sp = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        // A null default and a stored empty string both fail TextUtils.isEmpty, so either case
        // triggers generation.
        String uuid = sp.getString(key, null);
        if (TextUtils.isEmpty(uuid)) {
            //没有，则生成，并保存
            uuid = UUID.randomUUID().toString();
            // Persisting the random UUID keeps it stable across calls and process restarts.
            sp.edit().putString(key, uuid).apply();
        }
        return uuid;
    }

    /**
     * Tries the default IMEI, then slot 0, then slot 1, keeping the first value that passes
     * isValidImei. Only a valid value is cached, so a device without one repeats all three
     * telephony queries on every call.
     */
    public static String getIMEI(Context context) {
        String sharedPreKeyImeiName = "user_info";
        String sharedPreKeyImei = "sp_imei";
        SharedPreferences sharedPre = context.getSharedPreferences(sharedPreKeyImeiName,Context.MODE_PRIVATE);
        String result = sharedPre.getString(sharedPreKeyImei,"");
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        result = TelephoneUtil.getIMEI(context);
        if (!isValidImei(result)) {
            result = TelephoneUtil.getIMEIIInSlot0(context, 0);
        }
        if (!isValidImei(result)) {
            result = TelephoneUtil.getIMEIIInSlot0(context, 1);
        }

        if (isValidImei(result)) {
            SharedPreferences.Editor editor = sharedPre.edit();
            editor.putString(sharedPreKeyImei,result);
            editor.apply();
            return result;
        } else {
            return "";
        }

    }

    /**
     * Valid means non-empty, at least 12 characters and digits only, since matches() requires the
     * whole string to fit [0-9]*. For example "123456789012" passes, "12345678901" fails with 11
     * characters, and "12345678901A" fails on the letter.
     */
    private static boolean isValidImei(String imei) {
        if (TextUtils.isEmpty(imei)) {
            return false;
        }
        if (imei.length() < 12) {
            return false;
        }

        Pattern any = Pattern.compile("[0-9]*");
        Matcher match = any.matcher(imei);
        if (!match.matches()) {
            return false;
        }
        return true;
    }



    public static String getImsi(Context context) {
        // Without READ_PHONE_STATE the telephony call is skipped; exceptions and null also map to
        // "", so callers never receive null. The IMSI is not cached.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imsi;
        try {
            imsi = TelephoneUtil.getIMSI(context);
        } catch (Exception e) {
            return "";
        }
        if (imsi == null) {
            return "";
        } else {
            return imsi;
        }
    }

    /**
     * Reads only what putSavedOaid stored and yields "" when nothing was saved.
     */
    public static String getSavedOaid(Context context) {
        // oaid 获取后有保存，直接取
        String key = "user_info";
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        String oaid = preferences.getString("sp_oaid", "");
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        return "";
    }

    public static void putSavedOaid(Context context, String oaid) {
        // Empty input is ignored, so a blank value never overwrites an OAID that is already
        // stored.
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        String key = "user_info";
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        preferences.edit().putString("sp_oaid", oaid).apply();
    }

    public static String getSavedUDIF(Context context) {
        String key = "user_info";
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return preferences.getString("sp_udif", "");
    }

    public static void putSavedUDIF(Context context, String udif) {
        // As with the OAID, blank input is ignored so a stored UDIF is kept.
        if (TextUtils.isEmpty(udif)) {
            return;
        }
        String key = "user_info";
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        preferences.edit().putString("sp_udif", udif).apply();
    }


    /**
     * Caches densityDpi as a string, e.g. 480 is stored as "480". If no window manager is
     * available it returns the empty cached string without storing anything, so the next call
     * tries again.
     */
    public static String getDpi(Context context) {
        String sharedPreKeyIDName = "user_info";
        SharedPreferences shared = context.getSharedPreferences(sharedPreKeyIDName, Context.MODE_PRIVATE);
        String spKey = "sp_dpi";

        String dpi = shared.getString(spKey,"");
        if (!TextUtils.isEmpty(dpi)) {
            return dpi;
        }

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return dpi;
        }
        wm.getDefaultDisplay().getMetrics(dm);
        dpi = String.valueOf(dm.densityDpi);
        shared.edit().putString(spKey, dpi).apply();
        return dpi;
    }

    /**
     * Returns the current Wi-Fi BSSID, or "" when the service, connection info or BSSID is missing
     * or any exception is thrown. It is not cached, so it follows network changes.
     */
    public static String getBssid(Context context) {
        try {
            WifiManager  wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if(wifiInfo != null) {
                    String bssid = wifiInfo.getBSSID();
                    if(!TextUtils.isEmpty(bssid)){
                        return bssid;
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }


}
