/*
 * Reflection helpers for reading values out of vendor ad objects: getDefinedField walks a chain of
 * field names or map keys through nested objects, and inflateKeyWithValue stores a result only
 * when it is a non-empty string. sGson is a shared pretty-printing Gson instance.
 */
package com.ad.destruct;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class DestructUtils {

    public static final Gson sGson = new GsonBuilder().setPrettyPrinting().create();


    private DestructUtils() {
        throw new AssertionError("This class can not be instantiated!");
    }

    /**
     * @param resolvePojo 支持pojo fields, 注意是fields, 非methods
     * @param paths 路径, e.g. field1, field2, ... fieldN # Pojo 或  包含key 表示字段的 map
     */
    @Nullable
    public static Object getDefinedField(Object resolvePojo, @NonNull String... paths) {
        int recursion = 0;
        return resolvePath(resolvePojo, recursion, paths);
    }

    @Nullable
    private static Object resolvePath(@Nullable Object resolvePojo, int recursion, @NonNull String ... paths) {
        Object resolveObj = null;
        // Stops with null once the index passes the last segment or the current object is null, so
        // calling with zero paths yields null.
        if (!(recursion < paths.length && null != resolvePojo)) {
            return resolveObj;
        }
        try {
            // Maps are read by key, so a segment can name a field or a map entry; e.g. paths
            // ("ext", "appname") reads field ext, then key appname if ext is a Map.
            if (resolvePojo instanceof Map) {
                resolveObj = ((Map) resolvePojo).get(paths[recursion]);
            } else {
                final Class<?> definitionClass = resolvePojo.getClass();
                Field targetField = null;
                Class<?> classTypeForField = definitionClass;
                // 沿继承链向上查找字段
                while (classTypeForField != Object.class && classTypeForField != null) {
                    try {
                        targetField = classTypeForField.getDeclaredField(paths[recursion]);
                        break;
                    } catch (Throwable ignored) {
                    }
                    classTypeForField = classTypeForField.getSuperclass();
                }
                if (null != targetField) {
                    targetField.setAccessible(true);
                    resolveObj = targetField.get(resolvePojo);
                }
            }
            // The last segment returns whatever was found, including null; an intermediate null
            // ends the walk, and any reflection error also yields null.
            if (recursion + 1 == paths.length) {
                return resolveObj;
            } else if (resolveObj != null){
                return resolvePath(resolveObj, recursion + 1, paths);
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Returns true only if it stored a value; an existing entry under the key is overwritten.
     */
    public static boolean inflateKeyWithValue(HashMap<String, String> results, String key, Object value) {
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            results.put(key, (String) value);
            return true;
        }
        return false;
    }

}
