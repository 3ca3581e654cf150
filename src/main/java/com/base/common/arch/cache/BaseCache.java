package com.base.common.arch.cache;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A key-value cache. Subclasses store the values; this class adds expiry on load and a
 * read-write lock around every operation.
 */
public abstract class BaseCache<T> {

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * The value of key, or null when absent or older than expires seconds (then it is removed).
     * expires <= 0 never expires.
     */
    public final T load(String key, long expires) {
        if (!containsKey(key)) {
            return null;
        }
        if (isExpired(key, expires)) {
            lock.writeLock().lock();
            try {
                if (!doContainsKey(key)) {
                    return null;
                }
                if (isExpired(key, expires)) {
                    doRemove(key);
                    return null;
                }
                return doLoad(key);
            } finally {
                lock.writeLock().unlock();
            }
        }
        lock.readLock().lock();
        try {
            return doLoad(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Saving null removes the key.
     */
    public final boolean save(String key, T value) {
        if (value == null) {
            return remove(key);
        }
        lock.writeLock().lock();
        try {
            return doSave(key, value);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final boolean containsKey(String key) {
        lock.readLock().lock();
        try {
            return doContainsKey(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    public final boolean remove(String key) {
        lock.writeLock().lock();
        try {
            return doRemove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final boolean clear() {
        lock.writeLock().lock();
        try {
            return doClear();
        } finally {
            lock.writeLock().unlock();
        }
    }

    protected abstract boolean doContainsKey(String key);

    /**
     * @param expires seconds
     */
    protected abstract boolean isExpired(String key, long expires);

    protected abstract T doLoad(String key);

    protected abstract boolean doSave(String key, T value);

    protected abstract boolean doRemove(String key);

    protected abstract boolean doClear();
}
