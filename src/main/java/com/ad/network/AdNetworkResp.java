/*
 * Static entry points that send ad requests through HttpRequestManager and hand the results to the
 * caller's callbacks. The splash request is a GET with device query parameters. The ad request
 * builds a JSON body of device, app and location fields, signs it with an MD5 auth value made from
 * position id, timestamp and token, and posts it. The vendor overload of requestBoringAd resolves
 * the id and token, fills defaults into the extras and delegates to the id/token overload, which
 * turns null or empty responses into failures.
 */
package com.ad.network;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import cn.device.check.DeviceDetector;

import com.ad.BoAdManager;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.model.bean.SimpleHttpResponse;
import com.ad.model.bean.ad.AdTitleBean;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.model.bean.ad.TmSdkVideoTip;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.model.source.SimpleHttpCallback;
import com.ad.model.splash.SplashServerResult;
import com.base.common.arch.ParamsUtil;
import com.base.common.arch.RequestParamsManager;
import com.base.common.arch.http.HttpRequestManager;
import com.base.common.arch.http.callback.ACallback;
import com.base.common.arch.http.mode.MediaTypes;
import com.base.common.tools.assist.Network;
import com.base.common.tools.cipher.MD5;
import com.base.common.tools.system.AndroidUtil;
import com.base.config.multiapps.Config;
import com.google.gson.JsonObject;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AdNetworkResp {//广告位资源接口

    /**
     * 请求开屏广告数据
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static void requestSplashAd(ACallback<SplashServerResult> callback) {
        Application context = BoAdManager.getApplication();
        // Adds the shared recommend parameters plus IMEI, MAC, dpi, carrier and connection type,
        // with HTTP caching off. lat and lon are always sent empty, and the callback receives the
        // parsed SplashServerResult directly.
        HttpRequestManager.GET(Urls.SPLASH_URL.suffix).baseUrl(Urls.SPLASH_URL.baseUrl)
                .addParams(RequestParamsManager.recommandParameter).addParam("imei", ParamsUtil.getIMEI(context))
                .addParam("mac", AndroidUtil.getMacAddress(context)).addParam("dpi", "" + AndroidUtil.screenDpi(context))
                .addParam("carrier", Network.getCarrierCode(context)).addParam(
                "conn", "" + Network.getNetworkType(context).value).addParam("lat", "").addParam("lon", "")
                .setHttpCache(false).request(callback);
    }

    /**
     * Looks up this vendor's position id and token for the request type, then delegates. A null
     * extras is replaced by a new one, and an empty adType defaults to requestType.value(), so the
     * overload can stamp that type onto the first returned ad.
     */
    public static void requestBoringAd(AdSdkVendor adSdk, RequestType requestType, BoringRequestExtras requestExtras,
                                       final ACallback<AdDataResult<List<AdData>>> resultCallback) {
        String posId = BoAdManager.getAdVendor(adSdk).getPositionId(requestType);
        String posToken = BoAdManager.getAdVendor(adSdk).getPositionToken(requestType);

        if (requestExtras == null) {
            requestExtras = new BoringRequestExtras();
        }

        if (TextUtils.isEmpty(requestExtras.adType)) {
            requestExtras.adType = requestType.value();
        }



        // Adapts a raw SimpleHttpCallback. The unchecked cast in onSuccess relies on the overload
        // passing only AdDataResult<List<AdData>>, and both paths skip a null resultCallback.
        requestBoringAd(posId, posToken, requestExtras, new SimpleHttpCallback() {
            @Override
            public void onSuccess(Object o) {
                deliverSuccess((AdDataResult<List<AdData>>) o);
            }

            protected void deliverSuccess(AdDataResult<List<AdData>> dataResult) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(dataResult);
                }
            }

            @Override
            public void onFail(int httpStatus, String error) {
                if (resultCallback != null) {
                    resultCallback.onFail(httpStatus, error);
                }
            }
        });
    }

    /**
     * Debug extras may switch to the test URL and replace the given id and token, but only when
     * both debug values are non-empty. If either value is still empty, the callback fails at once
     * with -1 and nothing is sent. The callback is called without a null check on that path, so it
     * must not be null.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static void requestBoringAd(@NonNull String posId, @NonNull String posToken, final BoringRequestExtras extras,
                                       final SimpleHttpCallback<AdDataResult<List<AdData>>> callback) {
        Urls.UrlPair urlPair = Urls.BORING_AD_REQUEST_URL;
        if (extras != null && extras.debugExtras != null) {
            if (extras.debugExtras.isDebugUrl) {
                urlPair = Urls.BORING_AD_REQUEST_URL_TEST;
            }

            if (!TextUtils.isEmpty(extras.debugExtras.posId) && !TextUtils.isEmpty(extras.debugExtras.posToken)) {
                posId = extras.debugExtras.posId;
                posToken = extras.debugExtras.posToken;
            }
        }

        if (TextUtils.isEmpty(posId) || TextUtils.isEmpty(posToken)) {
            callback.onFail(-1, "position id [" + posId + "] token [" + posToken + "]");
            return;
        }
        Application context = BoAdManager.getApplication();

        // Missing extras or empty coordinates become empty strings, so lat and lon are always
        // present in the body.
        String longitude = extras != null && !TextUtils.isEmpty(extras.longitude) ? extras.longitude : "";
        String latitude = extras != null && !TextUtils.isEmpty(extras.latitude) ? extras.latitude : "";

        // One millisecond timestamp feeds the request id, the auth hash and the later ts and ss,
        // so all of them agree. Example: posId "p1", time 1000 and token "t" give requestId
        // "p11000" and auth = the upper-cased MD5 of "p11000t".
        long _time = System.currentTimeMillis();
        String requestId = posId + _time;
        String auth = posId + _time + posToken;
        String authUpper = MD5.getMessageDigest(auth.getBytes()).toUpperCase();

        // Most device values come from RequestParams, which caches each one on first use; density,
        // connType and udif are read fresh on every call.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("packName", Config.appPackage);
        jsonObject.addProperty("appName", RequestParams.appName());
        jsonObject.addProperty("verCode", Config.appVersion);
        jsonObject.addProperty("os", "android");
        jsonObject.addProperty("osVersion", RequestParams.osVersion());
        jsonObject.addProperty("carrier", RequestParams.carrier());
        jsonObject.addProperty("conn", RequestParams.connectionType());
        jsonObject.addProperty("deviceVendor", RequestParams.deviceVendor());
        jsonObject.addProperty("deviceVersion", RequestParams.deviceVersion());
        jsonObject.addProperty("imei", RequestParams.imei());
        jsonObject.addProperty("androidId", RequestParams.androidId());
        jsonObject.addProperty("mac", RequestParams.macAddress());
        jsonObject.addProperty("sdkVersion", "3.3.5");
        jsonObject.addProperty("screenWidth", RequestParams.screenWidth());
        jsonObject.addProperty("screenHeight", RequestParams.screenHeight());
        jsonObject.addProperty("lat", latitude);
        jsonObject.addProperty("lon", longitude);
        jsonObject.addProperty("dpi", RequestParams.dpi());
        jsonObject.addProperty("ua", RequestParams.userAgent());
        jsonObject.addProperty("auth", authUpper);
        jsonObject.addProperty("requestId", requestId);
        // The body sets limit to "1", and handleSuccess tags only the first returned item.
        jsonObject.addProperty("limit", "1");
        jsonObject.addProperty("rt", "c");
        jsonObject.addProperty("density", String.valueOf(context.getResources().getDisplayMetrics().density));
        jsonObject.addProperty("imsi", RequestParams.imsi());
        jsonObject.addProperty("channelId", Config.publishId);
        jsonObject.addProperty("oaid", RequestParams.oaid());
        jsonObject.addProperty("apiLevel", RequestParams.apiLevel());
        jsonObject.addProperty("apiVersion", RequestParams.apiVersion());
        jsonObject.addProperty("connType", DeviceDetector.getConnectionType(BoAdManager.getApplication()));
        jsonObject.addProperty("udif", ParamsUtil.getSavedUDIF(BoAdManager.getApplication()));
        jsonObject.addProperty("dpi", RequestParams.dpi());
        jsonObject.addProperty("mcc", "460");//国家代码
        jsonObject.addProperty("bssid", RequestParams.bssid());
        jsonObject.addProperty("resolution", RequestParams.resolution());
        // storage is "a" when WRITE_EXTERNAL_STORAGE is granted, otherwise "f"; any exception from
        // the permission check also leaves "f".
        String storage = "f";

        try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                storage = "a";
            }
        } catch (Exception e) {
        }
        jsonObject.addProperty("storage", storage);

        // action is sent only when non-empty, while pageNo (taken from popCount) and popState are
        // sent whenever extras exist.
        if (extras != null) {
            if (!TextUtils.isEmpty(extras.action)) {
                jsonObject.addProperty("action", extras.action);
            }
            jsonObject.addProperty("pageNo", extras.popCount);
            jsonObject.addProperty("popState", extras.popState);
        }
        // The include and exclude lists come from the default SharedPreferences keys includeDsp
        // and excludeDsp. Each is added only when its debug flag is set and the stored string is
        // non-empty.
        if (extras != null && extras.debugExtras != null) {
            if (extras.debugExtras.isIncludeDsp) {
                String includeDsp = PreferenceManager.getDefaultSharedPreferences(BoAdManager.getApplication()).getString("includeDsp", "");
                if (!TextUtils.isEmpty(includeDsp)) {
                    jsonObject.addProperty("includeDsp", includeDsp);
                }
            }
            if (extras.debugExtras.isExcludeDsp) {
                String excludeDsp = PreferenceManager.getDefaultSharedPreferences(BoAdManager.getApplication()).getString("excludeDsp", "");
                if (!TextUtils.isEmpty(excludeDsp)) {
                    jsonObject.addProperty("excludeDsp", excludeDsp);
                }
            }
        }


        // ts and ss are added only when Config.publishId is "-1", and ss reuses the same timestamp
        // and request id as auth.
        if ("-1".equals(Config.publishId)) {
            jsonObject.addProperty("ts", String.valueOf(_time));
            jsonObject.addProperty("ss", secureSession(_time, requestId, RequestParams.deviceVendor()));

        }

        // Posts the JSON as application/json. onPreSuccess goes to an empty hook. handleSuccess
        // fails a null result with 999 and null or empty data with -1 "empty data". Otherwise it
        // sets the first ad's adPositionType to extras.adType before calling the caller's
        // onSuccess.
        HttpRequestManager.POST(urlPair.suffix, false).baseUrl(urlPair.baseUrl)
                .setString(jsonObject.toString(), MediaTypes.APPLICATION_JSON_TYPE).request(new ACallback<AdDataResult<List<AdData>>>() {
            @Override
            public void onPreSuccess(AdDataResult<List<AdData>> result) {
                handlePreSuccess(result);
            }

            @Override
            public void onSuccess(AdDataResult<List<AdData>> result) {
                handleSuccess(result);
            }

            protected void handlePreSuccess(AdDataResult<List<AdData>> result) {
            }

            protected void handleSuccess(AdDataResult<List<AdData>> result) {
                if (result != null) {
                    boolean hasData = false;
                    if (result.getData() != null && result.getData().size() > 0) {
                        hasData = true;
                        if (extras != null) {
                            result.getData().get(0).adPositionType = extras.adType;
                        }
                    }
                    if (callback != null) {
                        if (hasData) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFail(-1, "empty data");
                        }
                    }
                } else {
                    // Calls this anonymous callback's own onFail, which passes the failure to the
                    // caller's callback if there is one.
                    onFail(999, "no response");
                }
            }

            @Override
            public void onFail(int httpStatus, String error) {
                if (callback != null) {
                    callback.onFail(httpStatus, error);
                }
            }
        });
    }

    /**
     * Joins ts, requestId, publishId, "android", the package and the vendor, lower-cases the
     * result, takes its MD5 and lower-cases the hex. Example: 1000, "p11000", "-1", package "a.b"
     * and vendor "X" hash "1000p11000-1androida.bx". A null or empty digest becomes "", so this
     * code never returns null.
     */
    @Nullable
    public static String secureSession(long ts, String requestId, String deviceVendor) {
        String secureSession = ts + requestId + Config.publishId + "android" + Config.appPackage + deviceVendor;
        secureSession = MD5.getMessageDigest(secureSession.toLowerCase().getBytes());
        if (!TextUtils.isEmpty(secureSession)) {
            secureSession = secureSession.toLowerCase();
        } else {
            secureSession = "";
        }
        return secureSession;
    }

    /**
     * Fetches an AdTitleBean for this app version and package with HTTP caching off. Only response
     * code 1000 counts as success and passes the unwrapped data on. Any other code fails with that
     * code as its status, and a null response fails with 999.
     */
    public static void requestAdMd5List(final SimpleHttpCallback<AdTitleBean> callback) {
        HttpRequestManager.GET(Urls.REQUEST_AD_MD5_LIST.suffix, false).baseUrl(Urls.REQUEST_AD_MD5_LIST.baseUrl)
                .addParam("appVersion", Config.appVersion)
                .addParam("packName", "" + Config.appPackage)
                .setHttpCache(false).request(new ACallback<SimpleHttpResponse<AdTitleBean>>() {
            @Override
            public void onPreSuccess(SimpleHttpResponse<AdTitleBean> response) {
                handlePreSuccess(response);
            }

            @Override
            public void onSuccess(SimpleHttpResponse<AdTitleBean> response) {
                handleSuccess(response);
            }

            protected void handlePreSuccess(SimpleHttpResponse<AdTitleBean> response) {
            }

            protected void handleSuccess(SimpleHttpResponse<AdTitleBean> response) {
                if (response != null && response.getCode() == 1000) {
                    if (callback != null) {
                        callback.onSuccess(response.getData());
                    }
                } else if (response != null) {
                    onFail(response.getCode(), "code " + response.getCode());
                } else {
                    onFail(999, "no response");
                }
            }

            @Override
            public void onFail(int httpStatus, String error) {
                if (callback != null) {
                    callback.onFail(httpStatus, error);
                }
            }
        });
    }

    public static void getTMSDKVideoTip(String adId, SimpleHttpCallback<TmSdkVideoTip> callback) {
    }

}
