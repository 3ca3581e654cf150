/*
 * Turns an ad object from TTAdSdk into a flat string map and prints it through DestructPrinter.
 * The map holds a download flag, ecpm, app name, package, landing url, title, and image and video
 * urls. destruct picks one extract method by the ad's runtime type. Each extract method records
 * the download flag, reads one internal field from the ad by name, and hands that object to
 * fillAdFields. fillAdFields runs a fixed chain of fillers over one shared map, and most fillers
 * write a key only while it is still empty, so earlier sources take priority over later ones.
 */
package com.ad.destruct.tt;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.ad.destruct.Destruct;
import com.ad.destruct.DestructPrinter;
import com.ad.destruct.DestructUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TtDestructImpl implements Destruct {

    /**
     * Map key that holds "true" or "false"; fillDownloadInfo reads it back and acts only when it
     * equals "true".
     */
    private static final String KEY_DOWNLOAD = "key_is_download";

    @Override
    public void versionCheck() {
        Log.i("SDKADLoader_Destruct", TTAdSdk.getAdManager().getSDKVersion());
        // This check only logs: a different SDK version does not stop destruct from running, and
        // the comparison ignores case.
        if (!"4.3.0.8".equalsIgnoreCase(TTAdSdk.getAdManager().getSDKVersion())) {
            Log.i("SDKADLoader_Destruct", "not support toutiao version," +
                    "support version is 4.3.0.8");
        }
    }

    @Override
    public int id() {
        return 0;
    }

    /**
     * Picks the extractor by runtime type. A null or unrecognised ad falls to the else branch, so
     * the method prints and returns an empty map rather than null.
     */
    @Nullable
    @Override
    public Map<String, String> destruct(Object originAd) {
        HashMap<String, String> result;

        if (originAd instanceof TTSplashAd) {
            result = extractSplashInfo((TTSplashAd) originAd);
        } else if (originAd instanceof TTNativeExpressAd) {
            result = extractNativeExpressInfo((TTNativeExpressAd) originAd);
        } else if (originAd instanceof TTRewardVideoAd) {
            result = extractRewardVideoInfo((TTRewardVideoAd) originAd);
        } else if (originAd instanceof TTInteractionAd) {
            result = extractInteractionInfo((TTInteractionAd) originAd);
        } else if (originAd instanceof TTBannerAd) {
            result = extractBannerInfo((TTBannerAd) originAd);
        } else {
            result = new HashMap<>();
        }

        DestructPrinter.print("toutiao", result);
        return result;
    }

    private HashMap<String, String> extractSplashInfo(TTSplashAd ad) {
        HashMap<String, String> result = new HashMap<>();
        // Interaction type 4 is the only value stored as a download ad. The flag must be in the
        // map before fillAdFields runs, because fillDownloadInfo checks it; the other extractors
        // follow the same order.
        boolean isDownloadAd = ad.getInteractionType() == 4;
        result.put(KEY_DOWNLOAD, String.valueOf(isDownloadAd));

        // Each ad class is read through a different field name (here "e"), and the object found
        // there is what fillAdFields searches.
        Object o = DestructUtils.getDefinedField(ad, "e");
        fillAdFields(result, o);

        return result;
    }

    private HashMap<String, String> extractNativeExpressInfo(TTNativeExpressAd ad) {
        HashMap<String, String> result = new HashMap<>();
        boolean isDownloadAd = ad.getInteractionType() == 4;
        result.put(KEY_DOWNLOAD, String.valueOf(isDownloadAd));

        Object o = DestructUtils.getDefinedField(ad, "c");
        fillAdFields(result, o);

        return result;
    }

    private HashMap<String, String> extractRewardVideoInfo(TTRewardVideoAd ad) {
        HashMap<String, String> result = new HashMap<>();
        boolean isDownloadAd = ad.getInteractionType() == 4;
        result.put(KEY_DOWNLOAD, String.valueOf(isDownloadAd));

        Object o = DestructUtils.getDefinedField(ad, "b");
        fillAdFields(result, o);
        return result;
    }

    private HashMap<String, String> extractInteractionInfo(TTInteractionAd ad) {
        HashMap<String, String> result = new HashMap<>();
        boolean isDownloadAd = ad.getInteractionType() == 4;
        result.put(KEY_DOWNLOAD, String.valueOf(isDownloadAd));

        Object o = DestructUtils.getDefinedField(ad, "c");
        fillAdFields(result, o);

        return result;
    }

    private HashMap<String, String> extractBannerInfo(TTBannerAd ad) {
        HashMap<String, String> result = new HashMap<>();
        boolean isDownloadAd = ad.getInteractionType() == 4;
        result.put(KEY_DOWNLOAD, String.valueOf(isDownloadAd));

        Object o = DestructUtils.getDefinedField(ad, "f");
        fillAdFields(result, o);
        return result;
    }

    /**
     * Order matters for key_app_name: the nested "q" object is tried first, then the nested "aj"
     * object, then the JSON in "ak" (download ads only), then field "n", then field "u". Each
     * later source is used only while the key is still empty. Example: if "q" and "aj" yield no
     * name but "n" does, "u" is never used for it.
     */
    private void fillAdFields(HashMap<String, String> res, @NonNull Object o) {

        fillEcpm(res, o);

        fillNestedField(res, o, "q", "b", "c", "a");

        fillNestedField(res, o, "aj", "f", "e", "");

        fillDownloadInfo(res, o, "ak");

        fillAppNameFromField(res, o, "n");

        fillAppNameFromField(res, o, "u");

        fillIfEmpty(res, "key_title", o, "m");

        fillFirstImageUrl(res, o, "i");

        fillMediaUrls(res, o);

        // 搜索广告用标题作为 appName
        if ("搜索广告".equals(res.get("key_app_name"))) {
            // This runs last, after every filler, so the title from field "m" is already in place;
            // if no title was found, the app name becomes null.
            res.put("key_app_name", res.get("key_title"));
        }
    }

    /**
     * Stores the price only when it is a positive Integer or a non-empty String. For example,
     * Integer 0 is skipped, String "35" is stored as "35", and any other type, such as a Long, is
     * ignored.
     */
    private void fillEcpm(HashMap<String, String> res, Object o) {
        //ecpm
        Object qo = DestructUtils.getDefinedField(o, "D");
        if (qo != null) {
            Object price = DestructUtils.getDefinedField(qo, "price");
            if ((price instanceof Integer && (Integer) price > 0) ||
                    (price instanceof String && !TextUtils.isEmpty((String) price))) {
                res.put("key_ecpm", String.valueOf(price));
            }
        }
    }

    /**
     * Writes the video and image urls straight through inflateKeyWithValue, without the empty
     * check fillIfEmpty adds. It runs after fillFirstImageUrl, so both of them write key_img_url.
     */
    private void fillMediaUrls(HashMap<String, String> res, @NonNull Object o) {
        Object y = DestructUtils.getDefinedField(o, "y");
        if (y != null) {
            DestructUtils.inflateKeyWithValue(res, "key_video_url", DestructUtils.getDefinedField(y, "g"));
            DestructUtils.inflateKeyWithValue(res, "key_img_url", DestructUtils.getDefinedField(y, "f"));
        }
    }

    /**
     * Parses the JSON only when the ad is flagged as a download and the app name or package is
     * still missing; a malformed string is swallowed by the catch. The two writes bypass
     * fillIfEmpty, so whether an existing app name is replaced depends on inflateKeyWithValue.
     */
    private void fillDownloadInfo(HashMap<String, String> res, @NonNull Object o, String fieldName) {

        if (Boolean.TRUE.toString().equals(res.get(KEY_DOWNLOAD)) &&
                (needsValue(res, "key_app_name") || needsValue(res, "key_package"))) {

            Object ak = DestructUtils.getDefinedField(o, fieldName);
            if (ak instanceof String) {
                TtDownloadData information = null;
                try {
                    information = DestructUtils.sGson.fromJson((String) ak, TtDownloadData.class);
                } catch (JsonSyntaxException e) {
                    //ignore parse error
                }
                if (information != null) {
                    DestructUtils.inflateKeyWithValue(res, "key_app_name", information.app_name);
                    DestructUtils.inflateKeyWithValue(res, "key_package", information.package_name);
                }
            }
        }
    }

    private void fillAppNameFromField(HashMap<String, String> res, @NonNull Object o, String fieldName) {
        fillIfEmpty(res, "key_app_name", o, fieldName);
    }

    /**
     * Reads one nested object, then fills app name, package and url from three of its fields, each
     * only when the key is still empty. Nothing is written when the nested object is null.
     */
    private void fillNestedField(HashMap<String, String> res, @NonNull Object o,
                                 String nestedFieldName, String appNameFieldName, String packageFieldName, String urlFieldName) {
        Object q = DestructUtils.getDefinedField(o, nestedFieldName);
        if (q != null) {
            fillIfEmpty(res, "key_app_name", q, appNameFieldName);
            fillIfEmpty(res, "key_package", q, packageFieldName);
            fillIfEmpty(res, "key_url", q, urlFieldName);
        }
    }

    /**
     * Only the first element of a non-empty list is used, and from it only field "a". A non-list
     * value, an empty list or a null first element leaves the map untouched.
     */
    private void fillFirstImageUrl(HashMap<String, String> res, @NonNull Object o, String fieldName) {
        Object images = DestructUtils.getDefinedField(o, fieldName);
        if (images instanceof List && ((List) images).size() > 0) {
            Object zero = ((List) images).get(0);
            if (zero != null) {
                DestructUtils.inflateKeyWithValue(res, "key_img_url", DestructUtils.getDefinedField(zero, "a"));
            }
        }
    }

    /**
     * The field is read only when needsValue reports the key has no value yet, so the first
     * non-empty source wins.
     */
    private void fillIfEmpty(HashMap<String, String> res, String key, @NonNull Object o, String fieldName) {
        if (needsValue(res, key)) {
            DestructUtils.inflateKeyWithValue(res, key, DestructUtils.getDefinedField(o, fieldName));
        }
    }

    /**
     * True when the key itself is non-empty and the map holds null or an empty string for it; an
     * absent key counts as missing.
     */
    private boolean needsValue(HashMap<String, String> res, String key) {
        return !TextUtils.isEmpty(key) && TextUtils.isEmpty(res.get(key));
    }
}
