package com.base.common.arch.cache;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a cached value into bytes and back.
 */
public interface IDiskConverter {

    /**
     * The value read from source, or null when it can't be read.
     */
    <T> T load(InputStream source);

    /**
     * Writes value to sink; false when it could not.
     */
    boolean writer(OutputStream sink, Object value);
}
