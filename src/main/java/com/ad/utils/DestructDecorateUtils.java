/*
 * Turns vendor SDK ad objects into AdSdkInfo. Each vendor method asks DestructManager.destruct for
 * a string map, passing its own fixed integer, and hands the map to decorateMap. decorateMap
 * copies known keys into an AdSdkInfo and its attached AdSdkCreativeInfo.
 */
package com.ad.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ad.destruct.DestructManager;
import com.ad.model.bean.ad.AdSdkCreativeInfo;
import com.ad.model.bean.ad.AdSdkInfo;

import java.util.Map;

public class DestructDecorateUtils {

    private DestructDecorateUtils() {
        throw new AssertionError("This class can not be instantiated!");
    }

    /**
     * Never returns null. With a null map the result still carries a fresh AdSdkCreativeInfo with
     * no fields set.
     */
    @NonNull
    public static AdSdkInfo decorateMap(@Nullable Map<String, String> data) {
        AdSdkInfo adSdkInfo = new AdSdkInfo();
        AdSdkCreativeInfo creativeInfo = new AdSdkCreativeInfo();
        adSdkInfo.setCreativeInfo(creativeInfo);
        // Absent keys leave the matching field null, because Map.get returns null for a missing
        // key.
        if (data != null) {
            adSdkInfo.setTitle(data.get("key_app_name"));
            adSdkInfo.setUrl(data.get("key_url"));
            adSdkInfo.setPkg(data.get("key_package"));
            creativeInfo.setTitle(data.get("key_title"));
            creativeInfo.setImgUrl(data.get("key_img_url"));
            creativeInfo.setVideoUrl(data.get("key_video_url"));
        }
        return adSdkInfo;
    }

    /**
     * 头条解析
     */
    @NonNull
    public static AdSdkInfo ttDestruct(@NonNull Object o) {
        // A null map from destruct still yields an empty AdSdkInfo through decorateMap rather than
        // an exception.
        Map<String, String> map = DestructManager.destruct(0, o);
        return decorateMap(map);
    }

    /**
     * 广点通解析
     */
    @NonNull
    public static AdSdkInfo gdtDestruct(@NonNull Object o) {
        Map<String, String> map = DestructManager.destruct(1, o);
        return decorateMap(map);
    }

    /**
     * 快手解析
     */
    @NonNull
    public static AdSdkInfo ksDestruct(@NonNull Object o) {
        Map<String, String> map = DestructManager.destruct(2, o);
        return decorateMap(map);
    }
}
