/*
 * Shared constants and mutable static settings. These cover page-type keys, a runtime permission
 * list, channel and app fields that other code assigns, and privacy page URLs built once at class
 * load. Helpers check or request runtime permissions and split a server URL into a base and a last
 * path segment.
 */
package com.ralrobex.cleanmodule;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.base.config.multiapps.MultiConfigManager;

import java.util.HashMap;
import java.util.Map;

public class Constant {
    /**
     * Holds four permissions, including phone state and fine location as well as storage. The
     * array can be passed to hasPermission or executeRequestPermission.
     */
    public static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_FINE_LOCATION"};
    public final static String TYPE_CLEAR_MEMORY = "cleanmemory";
    public final static String TYPE_LONG_PUSH = "longpush";
    public final static String TYPE_FEEDBACK = "feedback";
    public final static String TYPE_CHROME = "chrome";
    public final static String TYPE_ABOUT = "about";
    public final static String TYPE_PERMISSION = "permission_rule";
    public final static String TYPE_PROXY = "proxy";
    public final static String TYPE_WASTE_CLEAN = "wasteclean";
    public final static String TYPE_COOL_CPU = "coolcpu";
    public static final int REQUEST_PERMISSION_CODE = 0x1000;

    public final static String PERMISSION_RULE = "权限使用规则";
    public final static String PRIVATE_POLICY_TITLE = "隐私政策";
    public final static String USER_PROTOCOL_TITLE = "用户协议";

    /**
     * These fields start empty until other code assigns them. App.getBaseParams sends channel as
     * the "publishid" request parameter.
     */
    public static String appType = "", pkg = "", channel = "", version = "", umengKey = "";
    public static String talkingDataKey = "";
    public static boolean isNeedCleanNotification = true;

    public static final String TENCENT_WX = "com.tencent.mm";//微信
    public static final String TENCENT_MOBILE_QQ = "com.tencent.mobileqq";//QQ
    public static final String SINA_WEIBO = "com.sina.weibo";     //微博

    public static final String PROXY="防代理";

    public static final String EXTRA_PAGE_PARAMS = "EXTRA_PAGE_PARAMS";

    public static boolean showNotification=true;

    public static int splashResId;
    public static Map<String,String> replaceMap=new HashMap<>();

    protected static String PRIVACY_BASE_URL = "http://privacy.nodesite.example/hybird/";
    /**
     * Both URLs are computed once during Constant's static initialization from the app scheme plus
     * PrivacyParamUtil's query string. A null multiAppsConfig at that moment fails class
     * initialization, and later config changes are not reflected in these URLs.
     */
    public static String USER_PROTOCOL = PRIVACY_BASE_URL+ "statement/" +
            MultiConfigManager.multiAppsConfig.getAppScheme()
            +PrivacyParamUtil.generateParam();
    public static String PRIVATE_POLICY = PRIVACY_BASE_URL + "privacy/"+
            MultiConfigManager.multiAppsConfig.getAppScheme()
            +PrivacyParamUtil.generateParam();

    /**
     * API 23 is the first level where dangerous permissions are granted at runtime rather than at
     * install.
     */
    public static boolean isAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 权限校验
     */
    public static boolean hasPermission(Context context, String... permission) {
        // Below API 23 permissions are granted at install time, so every check passes.
        if (!isAndroidM()) {
            return true;
        }

        // Stops at the first permission that is not granted. An empty argument list returns true.
        for (String str: permission) {
            if (ContextCompat.checkSelfPermission(context, str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     *权限请求
     */
    public static void executeRequestPermission(Object base, String[] permissions, int requestCode) {
        // A null host is ignored without requesting anything.
        if (base == null) {
            return;
        }

        // A framework Fragment is used only on API 23 and later, because its requestPermissions
        // exists only from that level. Hosts of any other type are silently ignored.
        if (base instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) base, permissions, requestCode);
        } else if (base instanceof android.support.v4.app.Fragment) {
            ((android.support.v4.app.Fragment) base).requestPermissions(permissions, requestCode);
        } else if (base instanceof android.app.Fragment && Constant.isAndroidM()) {
            ((android.app.Fragment) base).requestPermissions(permissions, requestCode);
        }
    }

    public static final class SERVER_URL {
        /**
         * Split once at class load into a base URL and a final segment.
         */
        public static final UrlPair WIND_CONTRONL_URL = UrlPair.parse("http://owl.appvendor.example/v1/api");

    }

    public static class UrlPair {
        public String baseUrl;
        public String url;
        public String suffix;

        public static UrlPair parse(String serverUrl) {
            UrlPair urlPair = new UrlPair();
            int splitIndex = serverUrl.lastIndexOf("/") + 1;
            urlPair.baseUrl = serverUrl.substring(0, splitIndex);
            urlPair.suffix = serverUrl.substring(splitIndex);
            urlPair.url = serverUrl;
            Uri uri = Uri.parse(urlPair.baseUrl);
            if (uri == null || TextUtils.isEmpty(uri.getHost())) {
                urlPair.baseUrl = serverUrl;
                urlPair.suffix = "";
            }
            return urlPair;
        }
    }
}
