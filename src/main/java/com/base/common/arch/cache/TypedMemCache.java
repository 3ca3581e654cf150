package com.base.common.arch.cache;

import android.os.Build;
import android.util.LruCache;

public class TypedMemCache<T> extends BaseCache<T> {
    LruCache<String, T> lruCache;

    public TypedMemCache(int maxSize) {
        // sizeOf is not overridden, so maxSize counts entries.
        lruCache = new LruCache<>(maxSize);
    }

    @Override
    protected boolean doContainsKey(String key) {
        return lruCache.get(key) != null;
    }

    @Override
    protected boolean isExpired(String key, long expires) {
        // Memory entries never expire; only LRU eviction drops them.
        return false;
    }

    @Override
    protected T doLoad(String key) {
        return lruCache.get(key);
    }

    @Override
    protected boolean doSave(String key, T value) {
        // put returns the previous value, which is null for a new key; the value is stored either way.
        lruCache.put(key, value);
        return true;
    }

    @Override
    protected boolean doRemove(String key) {
        return lruCache.remove(key) != null;
    }

    @Override
    protected boolean doClear() {
        // trimToSize is public only from API 17; on older versions evictAll empties the cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lruCache.trimToSize(0);
        } else {
            lruCache.evictAll();
        }
        return true;
    }
}
