/*
 * Lazily creates one shared Gson, using a double-checked lock on Gson.class so that racing first
 * calls build only one.
 */
package com.base.common.arch;

import com.google.gson.Gson;

public class GsonUtil {
    private static Gson gsonInstance;

    public static Gson gson() {
        if (gsonInstance == null) {
            synchronized (Gson.class) {
                if (gsonInstance == null) {

                    gsonInstance = new Gson();
                }
            }
        }
        return gsonInstance;
    }
}
