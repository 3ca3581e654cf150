/*
 * Stores values of type T on disk in a DiskLruCache, one entry per key with a single stream at
 * index 0, and turns values into bytes through an IDiskConverter that defaults to Java
 * serialization. Every overridden hook first checks that the cache opened, since a failed open
 * leaves diskCache null and the hooks then report a miss, a failure or expiry. Expiry is judged
 * from the entry file's modification time, not from a stored timestamp.
 */
package com.base.common.arch.cache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TypedDiskCache<T> extends BaseCache<T> {
    private IDiskConverter converter;
    private DiskLruCache diskCache;
    /**
     * Kept so doClear can reopen the cache with the same version after deleting it.
     */
    private int appVersion;

    public TypedDiskCache(File directory, int appVersion, long maxSize) {
        converter = new SerializableDiskConverter();
        this.appVersion = appVersion;
        try {
            // A value count of 1 gives each entry one stream, the index 0 used by doLoad and
            // doSave; a different appVersion makes DiskLruCache discard existing entries.
            diskCache = DiskLruCache.open(directory, appVersion, 1, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public TypedDiskCache(IDiskConverter converter, File directory, int appVersion, long maxSize) {
        this.converter = converter;
        this.appVersion = appVersion;
        try {
            diskCache = DiskLruCache.open(directory, appVersion, 1, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean doContainsKey(String key) {
        if (diskCache == null) return false;
        try {
            return diskCache.get(key) != null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected boolean isExpired(String key, long expires) {
        if (diskCache == null) return true;
        // A non-positive expiry means entries never expire.
        if (expires <= 0) return false;
        // DiskLruCache names the file of stream 0 as the key followed by ".0" inside its
        // directory.
        File file = new File(diskCache.getDirectory(), key + ".0");
        if (!file.exists()) {
            return true;
        }
        long timeDistance = System.currentTimeMillis() - file.lastModified();
        // Expires is in seconds: with expires 60 and a file modified 61000 ms ago, 61000 > 60000
        // so the entry is expired; at exactly 60000 ms it is not.
        if (timeDistance > expires * 1000) {
            return true;
        }
        return false;
    }

    @Override
    protected T doLoad(String key) {
        T value = null;
        if (diskCache == null) return value;
        DiskLruCache.Editor edit = null;
        try {
            // Null from edit means the key is already being edited, and the load then returns
            // null.
            edit = diskCache.edit(key);
            if (edit == null) return value;
            InputStream stream = edit.newInputStream(0);
            if (stream != null) {
                value = converter.load(stream);
                // Reading goes through an editor, so it is committed here or aborted below to
                // release the key for later edits.
                edit.commit();
                stream.close();
            } else {
                edit.abort();
            }
        } catch (IOException e) {
            e.printStackTrace();
            abortQuietly(edit);
        }
        return value;
    }

    /**
     * Used when an IOException interrupts doLoad; any error from abort, including an editor that
     * was already finished, is swallowed.
     */
    private static void abortQuietly(DiskLruCache.Editor edit) {
        if (edit == null) return;
        try {
            edit.abort();
        } catch (IOException | IllegalStateException ignored) {
        }
    }

    @Override
    protected boolean doSave(String key, T value) {
        if (diskCache == null) return false;
        boolean succeed = false;
        try {
            DiskLruCache.Editor edit = diskCache.edit(key);
            if (edit == null) return succeed;
            OutputStream stream = edit.newOutputStream(0);
            if (stream != null) {
                // Succeed stays false when the converter fails, and false is returned.
                succeed = converter.writer(stream, value);
                // The edit is committed only when the converter succeeds; otherwise it is aborted
                // and the previous value is kept.
                if (succeed) edit.commit(); else edit.abort();
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return succeed;
    }

    @Override
    protected boolean doRemove(String key) {
        if (diskCache == null) return false;
        try {
            // DiskLruCache returns false when the key has no entry or is being edited.
            return diskCache.remove(key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected boolean doClear() {
        if (diskCache == null) return false;
        try {
            File directory = diskCache.getDirectory();
            // Directory and size are read before delete so the reopened cache keeps the same
            // settings.
            long maxSize = diskCache.getMaxSize();
            // Delete closes the cache and removes its files, so it must be reopened before this
            // instance can be used again.
            diskCache.delete();
            diskCache = DiskLruCache.open(directory, appVersion, 1, maxSize);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
