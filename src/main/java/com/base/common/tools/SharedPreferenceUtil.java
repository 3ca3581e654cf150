/*
 * Typed get and put wrappers over the default SharedPreferences. getSP and getEd store the first
 * instance and its single Editor in static fields, so every later call uses them whatever Context
 * it passes. A null context or an empty key makes the putters do nothing and the getters return
 * the given default. Puts are written with apply, asynchronously.
 */
package com.base.common.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class SharedPreferenceUtil {
    /**
     * Set from the first non-null Context seen, then reused for the process lifetime.
     */
    private static SharedPreferences preferences;
    /**
     * One Editor is shared by all putters; each apply writes every edit pending on it, not only
     * the latest put.
     */
    private static SharedPreferences.Editor editor;

    public static void putBoolean(Context ctx, String key, boolean value) {
        if (ctx == null || TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = getEd(ctx);
        editor.putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context ctx, String key, boolean def) {
        if (ctx == null || TextUtils.isEmpty(key)) return def;
        SharedPreferences preferences = getSP(ctx);
        return preferences.getBoolean(key, def);
    }

    public static void putInt(Context ctx, String key, int value) {
        if (ctx == null || TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = getEd(ctx);
        editor.putInt(key, value).apply();
    }

    public static int getInt(Context ctx, String key, int def) {
        if (ctx == null || TextUtils.isEmpty(key)) return def;
        SharedPreferences preferences = getSP(ctx);
        return preferences.getInt(key, def);
    }

    public static void putLong(Context ctx, String key, long value) {
        if (ctx == null || TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = getEd(ctx);
        editor.putLong(key, value).apply();
    }

    public static long getLong(Context ctx, String key, long def) {
        if (ctx == null || TextUtils.isEmpty(key)) return def;
        SharedPreferences preferences = getSP(ctx);
        return preferences.getLong(key, def);
    }

    public static void putString(Context ctx, String key, String value) {
        if (ctx == null || TextUtils.isEmpty(key)) return;
        SharedPreferences.Editor editor = getEd(ctx);
        editor.putString(key, value).apply();
    }

    public static String getString(Context ctx, String key, String def) {
        if (ctx == null || TextUtils.isEmpty(key)) return def;
        SharedPreferences preferences = getSP(ctx);
        return preferences.getString(key, def);
    }

    /**
     * Returns null for a null Context. The typed getters check ctx first, so they never receive
     * that null.
     */
    public static SharedPreferences getSP(Context ctx) {
        if (ctx == null) {
            return null;
        }
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        }
        return preferences;
    }

    public static SharedPreferences.Editor getEd(Context ctx) {
        if (ctx == null) {
            return null;
        }
        if (editor == null) {
            // edit() is called only once; every put after that reuses the same Editor.
            editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        }
        return editor;
    }


}
