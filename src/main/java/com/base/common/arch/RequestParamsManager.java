package com.base.common.arch;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The common params every request of the app may carry (publishid, appVersion, packName and any
 * extra), set once at start.
 */
public class RequestParamsManager {

    public static Map<String, String> recommandParameter = new HashMap<>();

    /**
     * Takes the params after checking that the three required ones are there.
     *
     * @throws IllegalArgumentException when publishid, appVersion or packName is missing or empty
     */
    public static void checkInitParams(Map<String, String> params) {
        for (String key : new String[]{"publishid", "appVersion", "packName"}) {
            if (TextUtils.isEmpty(params.get(key))) {
                throw new IllegalArgumentException("init param " + key + " is missing");
            }
        }
        recommandParameter.putAll(params);
    }
}
