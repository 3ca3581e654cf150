/*
 * Formats a byte count with the largest binary unit that fits at least once.
 */
package com.base.common.tools.file;

/**
 * File sizes as text.
 */
public class FileUtil {

    private static final long ONE_KB = 1024;
    private static final long ONE_MB = ONE_KB * ONE_KB;
    private static final long ONE_GB = ONE_KB * ONE_MB;

    /**
     * Whole units, rounded down: 1536 gives "1 KB", 5 * 1024 * 1024 gives "5 MB".
     */
    public static String byteCountToDisplaySize(long size) {
        // A negative size fails every test and ends as bytes, e.g. -2048 gives "-2048 bytes".
        if (size / ONE_GB > 0) {
            return size / ONE_GB + " GB";
        } else if (size / ONE_MB > 0) {
            return size / ONE_MB + " MB";
        } else if (size / ONE_KB > 0) {
            return size / ONE_KB + " KB";
        }
        return size + " bytes";
    }
}
