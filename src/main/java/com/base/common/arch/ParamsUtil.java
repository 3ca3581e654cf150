/*
 * Supplies device identifiers and display values, caching most of them in the private "user_info"
 * preferences so later calls skip the system lookup. getAuthenticationID reuses a stored id or
 * else tries the Android ID, then TelephoneUtil.getIMEI, then a random UUID kept in its own "uuid"
 * preferences, and saves whichever it got. The oaid and udif values are only stored and read back
 * here.
 */
package com.base.common.arch;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.base.common.arch.util.RomUtils;
import com.base.common.arch.util.TelephoneUtil;

import java.util.UUID;

public class ParamsUtil {

    public static String getAuthenticationID(Context context) {
        String authId;
        if (context == null) {
            // A null context gives "0" without touching preferences.
            return "0";
        }
        SharedPreferences prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        authId = prefs.getString("sp_auth_id", "");
        if (!TextUtils.isEmpty(authId)) {
            return authId;
        }
        // The first non-empty source in this order is saved under "sp_auth_id" and returned from
        // then on without further lookups.
        authId = getAndroidID(context);
        if (TextUtils.isEmpty(authId)) {
            authId = TelephoneUtil.getIMEI(context);
        }

        if (TextUtils.isEmpty(authId)) {
            authId = getUUID(context);
        }
        edit.putString("sp_auth_id", authId);
        edit.apply();
        if (!TextUtils.isEmpty(authId)) {
            return authId;
        }
        return "0";
    }

    public static String getAndroidID(final Context context) {
        SharedPreferences prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        String androidId = prefs.getString("sp_android_id", "");
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // An empty result or the single fixed value compared here is turned into "".
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equalsIgnoreCase(androidId)) {
            androidId = "";
        }
        // The empty string is stored too, but an empty stored value counts as missing at the top,
        // so the system lookup runs again on the next call.
        edit.putString("sp_android_id", androidId);
        edit.apply();
        return androidId;
    }

    public static String getUUID(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        String uniqueID = sharedPreferences.getString("device_uuid", null);

        if (TextUtils.isEmpty(uniqueID)) {
            // A new random id is made only when none is stored; clearing the "uuid" preferences
            // yields a different id.
            uniqueID = UUID.randomUUID().toString();
            sharedPreferences.edit().putString("device_uuid", uniqueID).apply();
        }

        return uniqueID;
    }

    public static String getBssid(Context context) {
        return "";
    }

    public static String getImsi(Context context) {
        String imsi;
        // Without READ_PHONE_STATE granted, the IMSI is not read and "" is returned.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            imsi = TelephoneUtil.getIMSI(context);
        } catch (Exception e) {
            return "";
        }
        if (imsi == null) {
            return "";
        }
        return imsi;
    }

    public static String getIMEI(Context context) {
        return "";
    }

    public static String getSavedOaid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String oaid = prefs.getString("sp_oaid", "");
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        return "";
    }

    public static void putSavedOaid(Context context, String oaid) {
        // Empty or null values are ignored, so this call never clears an oaid saved earlier;
        // putSavedUDIF follows the same rule.
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        prefs.edit().putString("sp_oaid", oaid).apply();
    }

    public static String getSavedUDIF(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String udif = prefs.getString("sp_udif", "");
        if (!TextUtils.isEmpty(udif)) {
            return udif;
        }
        return "";
    }

    public static void putSavedUDIF(Context context, String udif) {
        if (TextUtils.isEmpty(udif)) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        prefs.edit().putString("sp_udif", udif).apply();
    }


    public static String getDpi(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String dpi = prefs.getString("sp_dpi", "");
        // The density is read from the default display once and cached as decimal text; if no
        // WindowManager is returned, "" comes back and nothing is cached, so the next call tries
        // again.
        if (TextUtils.isEmpty(dpi)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                display.getMetrics(displayMetrics);
                dpi = String.valueOf(displayMetrics.densityDpi);
                prefs.edit().putString("sp_dpi", dpi).apply();
            }
        }
        return dpi;
    }

    public static String getDeviceVersion(Context context) {
        // checkIsHuaweiRom is tested first, so its version string wins if both checks pass; any
        // other device gets "".
        if (RomUtils.checkIsHuaweiRom()) {
            return RomUtils.getEmuiVersionString();
        } else if (RomUtils.checkIsMiuiRom()) {
            return RomUtils.getMiuiVersionString();
        } else {
            return "";
        }
    }
}
