/*
 * Checks a disk cache keyed by string. A saved value loads back while it is young enough, and an
 * older file is dropped when it is loaded. A failed save leaves the earlier value in place, and
 * clear empties the cache without stopping later saves. Each test builds its cache over a fresh
 * temporary folder, so no entries carry over between tests.
 */
package com.base.common.arch.cache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TypedDiskCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedValueLoadsBackUntilItExpires() throws Exception {
        File dir = folder.newFolder();
        TypedDiskCache<String> cache = new TypedDiskCache<>(dir, 1, 1024 * 1024);
        // A load before any save gives null.
        assertNull(cache.load("greeting", 0));
        assertTrue(cache.save("greeting", "hello"));
        assertEquals("hello", cache.load("greeting", 60));
        assertEquals("hello", cache.load("greeting", 60));

        // two minutes old, with a one-minute expiry: dropped
        new File(dir, "greeting.0").setLastModified(System.currentTimeMillis() - 120_000);
        assertNull(cache.load("greeting", 60));
        assertFalse(cache.containsKey("greeting"));
    }

    @Test
    public void aFailedSaveKeepsTheOldValueAndAClearedCacheStillWorks() throws Exception {
        TypedDiskCache<Object> cache = new TypedDiskCache<>(folder.newFolder(), 1, 1024 * 1024);
        assertTrue(cache.save("greeting", "hello"));
        // A plain Object is not Serializable, so save returns false and must leave the stored
        // hello untouched.
        assertFalse("not serializable", cache.save("greeting", new Object()));
        assertEquals("hello", cache.load("greeting", 0));

        assertTrue(cache.clear());
        assertNull(cache.load("greeting", 0));
        assertTrue(cache.save("greeting", "again"));
        assertEquals("again", cache.load("greeting", 0));
    }
}
