/*
 * String helpers for ad requests: checks that throw IllegalArgumentException on null or empty
 * text, and lookup of a request id or token. The lookup tries BoringRequestExtras first, then the
 * BORING_API vendor's position for the request type. It also has UTF-8 URL encode/decode that
 * never throw, and an app-name lookup cached in a static field guarded by the class lock.
 */
package com.ad.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ad.BoAdManager;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.advertisement.core.R;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class StringUtils {

    /**
     * Empty means not resolved yet. Once non-empty, it is returned on every later call whatever
     * Context is passed.
     */
    private static String cachedAppName = "";

    private StringUtils() {
        throw new AssertionError("This class can not be instantiated!");
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both throw with the given message.
     */
    public static void requestStringNotNull(String value, String msg) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static void requireIdNotNull(String value) {
        requestStringNotNull(value, "request id must be not null or empty");
    }

    public static void requireTokenNotNull(String value) {
        requestStringNotNull(value, "token  must be not null or empty");
    }

    public static String requireIdNotNull(BoringRequestExtras boringRequestExtras, RequestType requestType) {
        // Example: null extras, or extras whose requestId is "", fall back to the vendor lookup; a
        // non-empty requestId is used and the vendor is never asked.
        String id = boringRequestExtras != null ? boringRequestExtras.requestId : "";
        if (TextUtils.isEmpty(id)) {
            id = BoAdManager.getAdVendor(AdSdkVendor.BORING_API).getPositionId(requestType);
        }
        String tipMsg = "request id must be set,you can set RequestType or requestId which is the property of BoringRequestExtras";
        // Throws IllegalArgumentException when neither the extras nor the vendor gives a non-empty
        // id.
        requestStringNotNull(id, tipMsg);
        return id;
    }

    /**
     * Same order as the id lookup: extras token first, then the vendor's token for requestType,
     * then throw if still empty.
     */
    public static String requireTokenNotNull(BoringRequestExtras boringRequestExtras, RequestType requestType) {
        String token = boringRequestExtras != null ? boringRequestExtras.requestToken : "";
        if (TextUtils.isEmpty(token)) {
            token = BoAdManager.getAdVendor(AdSdkVendor.BORING_API).getPositionToken(requestType);
        }
        String tipMsg = "request token must be set,you can set RequestType or requestToken which is the property of BoringRequestExtras";
        requestStringNotNull(token, tipMsg);
        return token;
    }

    public static String decode(String value) {
        String result = "";
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        // Example: "a%20b" becomes "a b". "100%" is a malformed escape, so URLDecoder throws and
        // the input comes back unchanged.
        try {
            result = URLDecoder.decode(value, "utf-8");
        } catch (Exception ignore) {
            result = value;
        }
        return result;
    }

    /**
     * Null or empty input gives "". URLEncoder uses form encoding, so "a b" becomes "a+b".
     */
    public static String encode(String value) {
        String result = "";
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        try {
            result = URLEncoder.encode(value, "utf-8");
        } catch (Exception ignore) {
            result = value;
        }
        return result;
    }

    public synchronized static String getAppName(Context context) {
        if (!TextUtils.isEmpty(cachedAppName)) {
            return cachedAppName;
        }
        // With a null Context and nothing cached, "" is returned and the lookup is tried again on
        // the next call.
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                cachedAppName = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.loadLabel(packageManager).toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Falls back to the app_name string resource when the package label is empty or the
            // package lookup threw.
            if (TextUtils.isEmpty(cachedAppName)) {
                cachedAppName = context.getString(R.string.app_name);
            }
        }
        return cachedAppName;
    }
}
