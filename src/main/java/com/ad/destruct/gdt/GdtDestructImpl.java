/*
 * Destruct implementation that flattens ad objects from one vendor SDK into the shared KEY_ map.
 * destruct picks a branch by the ad's runtime type; each branch reaches a nested object by
 * reflection through fixed field-name paths and hands it to inflateExt, which unwraps a
 * nameValuePairs field if present before inflateNameValuePairs copies image, video, title and app
 * fields. Several branches try a second candidate only when the first yields no ext entry, and
 * later passes fill or overwrite keys left by earlier ones.
 */
package com.ad.destruct.gdt;

import android.support.annotation.Nullable;
import android.util.Log;

import com.ad.destruct.Destruct;
import com.ad.destruct.DestructPrinter;
import com.ad.destruct.DestructUtils;
import com.ad.destruct.SdkVendor;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GdtDestructImpl implements Destruct {

    @Override
    public int id() {
        return SdkVendor.GDT;
    }

    @Override
    public void versionCheck() {
        // Reads the integrated SDK version and writes an info log when it differs from the fixed
        // string; the result does not affect registration.
        final String version = SDKStatus.getIntegrationSDKVersion();
        if (!"4.132.1002".equalsIgnoreCase(version)) {
            Log.i("SDKADLoader_Destruct", "gdt ad init version check success 4.132.1002");
        }
    }

    @Nullable
    @Override
    public Map<String, String> destruct(Object adViewFromGdt) {
        // Unknown types, including null, match no branch and return an empty map; the map is
        // printed before being returned.
        final HashMap<String, String> results = new HashMap<>();
        if (adViewFromGdt instanceof NativeUnifiedADData) {
            inflateUnifiedNative(results, (NativeUnifiedADData) adViewFromGdt);
        } else if (adViewFromGdt instanceof NativeExpressADView) {
            inflateExpressView(results, (NativeExpressADView) adViewFromGdt);
        } else if (adViewFromGdt instanceof RewardVideoAD) {
           inflateRewardVideo(results, (RewardVideoAD) adViewFromGdt);
        } else if (adViewFromGdt instanceof SplashAD) {
            inflateSplash(results, (SplashAD) adViewFromGdt);
        } else if (adViewFromGdt instanceof UnifiedInterstitialAD) {
            inflateInterstitial(results, (UnifiedInterstitialAD) adViewFromGdt);
        }
        DestructPrinter.print("gdt", results);
        return results;
    }

    private void inflateInterstitial(HashMap<String, String> results, UnifiedInterstitialAD adViewFromGdt) {
        // A seven-segment reflection path; a missing field at any step leaves ext null, which
        // inflateExt turns into no output.
        Object ext = DestructUtils.getDefinedField(adViewFromGdt,
                "a"
                , "a"
               , "b"
               , "c"
               , "d"
                , "a"
                , "p"
                );
        inflateExt(results, ext);
    }

    private void inflateUnifiedNative(HashMap<String, String> results, NativeUnifiedADData adViewFromGdt) {
        Object adInfoPojo = DestructUtils.getDefinedField(adViewFromGdt
                , "a"
                , "c"
                );
        // F is tried first; R is read only when F gives no ext entry, and nothing happens if the
        // path itself resolved to null.
        if (null != adInfoPojo && !inflateExt(results, DestructUtils.getDefinedField(adInfoPojo, "F"))) {
            inflateExt(results, DestructUtils.getDefinedField(adInfoPojo, "R"));
        }
    }

    private void inflateExpressView(HashMap<String, String> results, NativeExpressADView adViewFromGdt) {
        final Object pojoA = DestructUtils.getDefinedField(adViewFromGdt
                , "f"
                , "a"
                , "a"
                );
        // The path must end in a HashMap whose ad_info entry is a JSON string; Gson parses JSON
        // objects into maps and arrays into lists, which the later lookups read. Malformed JSON
        // throws out of this method.
        if (pojoA instanceof HashMap) {
            final Object adInfo = ((HashMap<?, ?>) pojoA).get("ad_info");
            if (adInfo instanceof String) {
                inflateNameValuePairs(results, DestructUtils.sGson.fromJson((String) adInfo, Object.class));
            }
        }

        // Runs after the ad_info pass and fills in only when no title was found.
        inflateAdData(results, adViewFromGdt.getBoundData());
    }

    private void inflateRewardVideo(HashMap<String, String> results, RewardVideoAD adViewFromGdt) {
        final Object pojoC = DestructUtils.getDefinedField(adViewFromGdt
                , "c"
                , "a"
                );
        // Tries g first, then the two-step path R then M when g gives no ext entry.
        if (pojoC != null && !inflateExt(results, DestructUtils.getDefinedField(pojoC, "g"))) {
            inflateExt(results, DestructUtils.getDefinedField(pojoC, "R", "M"));
        }
    }

    private void inflateSplash(HashMap<String, String> results, SplashAD adViewFromGdt) {
        final Object pojoA = DestructUtils.getDefinedField(adViewFromGdt
                , "a"
                , "a"
                , "g"
                );
        // Same first-then-fallback order as the native branch, with G as the fallback.
        if (pojoA != null && !inflateExt(results, DestructUtils.getDefinedField(pojoA, "F"))) {
            inflateExt(results, DestructUtils.getDefinedField(pojoA, "G"));
        }
    }

    protected boolean inflateExt(HashMap<String, String> results, Object extFiled) {
        if (null == extFiled) {
            return false;
        }
        // Uses the wrapped nameValuePairs object when the value has one, else treats the value
        // itself as the pairs holder; the boolean is inflateNameValuePairs' ext result.
        final Object nameValuePairs = DestructUtils.getDefinedField(extFiled, "nameValuePairs");
        if (nameValuePairs != null) {
            return inflateNameValuePairs(results, nameValuePairs);
        }
        return inflateNameValuePairs(results, extFiled);
    }

    protected boolean inflateNameValuePairs(HashMap<String, String> results, Object nameValuePairs) {
        if (null == nameValuePairs) {
            return false;
        }

        // Image comes from img, then img2, then the first img_list item if it is a String; e.g.
        // img and img2 empty with img_list ["a.png"] stores a.png.
        DestructUtils.inflateKeyWithValue(results, Destruct.KEY_IMG_URL, DestructUtils.getDefinedField(nameValuePairs, "img"));
        DestructUtils.inflateKeyWithValue(results, Destruct.KEY_VIDEO_URL, DestructUtils.getDefinedField(nameValuePairs, "video"));
        DestructUtils.inflateKeyWithValue(results, KEY_TITLE, DestructUtils.getDefinedField(nameValuePairs, "desc"));
        if (results.get(Destruct.KEY_IMG_URL) == null) {
            DestructUtils.inflateKeyWithValue(results, Destruct.KEY_IMG_URL, DestructUtils.getDefinedField(nameValuePairs, "img2"));
        }
        if (results.get(Destruct.KEY_IMG_URL) == null) {
            final Object imgList = DestructUtils.getDefinedField(nameValuePairs, "img_list");
            if (imgList instanceof List && ((List<?>) imgList).size() > 0) {
                Object img = ((List) imgList).get(0);
                if (img instanceof String) {
                    results.put(KEY_IMG_URL, (String) img);
                }
            }
        }
        // Only an ext entry makes this return true; image, video and title may already be written
        // when it returns false, and the caller's fallback then adds to them.
        final Object extObj = DestructUtils.getDefinedField(nameValuePairs, "ext");
        if (extObj != null) {
            final Object extNameValuePairs = DestructUtils.getDefinedField(extObj, "nameValuePairs");
            if (null != extNameValuePairs) {
                inflateAppInfo(results, extNameValuePairs);
            } else {
                inflateAppInfo(results, extObj);
            }
            // txt supplies the app name only when ext gave none.
            if (null == results.get(KEY_APPNAME)) {
                DestructUtils.inflateKeyWithValue(results, KEY_APPNAME, DestructUtils.getDefinedField(nameValuePairs, "txt"));
            }
            return true;
        }
        return false;
    }

    private void inflateAppInfo(HashMap<String, String> results, Object extNameValuePairs) {
        DestructUtils.inflateKeyWithValue(results, KEY_APPNAME, DestructUtils.getDefinedField(extNameValuePairs, "appname"));
        DestructUtils.inflateKeyWithValue(results, KEY_PACKNAME, DestructUtils.getDefinedField(extNameValuePairs, "packagename"));
        // pkg_name is consulted only when packagename was absent or empty.
        if (results.get(KEY_PACKNAME) == null) {
            DestructUtils.inflateKeyWithValue(results, KEY_PACKNAME, DestructUtils.getDefinedField(extNameValuePairs, "pkg_name"));
        }
        DestructUtils.inflateKeyWithValue(results, KEY_URL, DestructUtils.getDefinedField(extNameValuePairs, "pkgurl"));
        // The flag is "true" exactly when pkgurl stored a non-empty URL, e.g. pkgurl "" gives
        // "false"; it is written on every call, replacing any earlier flag.
        results.put(KEY_IS_DOWNLOAD, String.valueOf(results.get(KEY_URL) != null));
    }

    private void inflateAdData(HashMap<String, String> results, AdData adData) {
        // Skipped when a title already exists or no bound data is present. Otherwise the title
        // becomes the app name and the description the title, overwriting any app name from
        // ad_info; null getters store null values.
        if (results.get(KEY_TITLE) != null || adData == null) {
            return;
        }
        results.put(KEY_APPNAME, adData.getTitle());
        results.put(KEY_TITLE, adData.getDesc());
    }

}
