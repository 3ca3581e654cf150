package com.ralrobex.cleanmodule.presenter.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Byte counts as display text in binary units (1KB = 1024B), without a space: "23MB", "1.50GB".
 */
public class FileUtils {

    private static final BigDecimal ONE_KB = BigDecimal.valueOf(1024L);
    private static final BigDecimal ONE_MB = ONE_KB.multiply(ONE_KB);
    private static final BigDecimal ONE_GB = ONE_MB.multiply(ONE_KB);

    /**
     * Whole units, the fraction cut off: 23000000 bytes gives "21MB".
     */
    public static String byteCountToDisplaySizeNoFloat(BigDecimal size) {
        return format(size, 0, RoundingMode.DOWN);
    }

    /**
     * Two decimals: 1572864 bytes gives "1.50MB". Below 1KB the bytes are shown whole.
     */
    public static String byteCountToDisplaySize(BigDecimal size) {
        return format(size, 2, RoundingMode.HALF_UP);
    }

    /**
     * Like byteCountToDisplaySize, for a long that may be negative: -2048 gives "-2.00KB".
     */
    public static String formatFileSizeToString(long size) {
        return format(BigDecimal.valueOf(size), 2, RoundingMode.HALF_UP);
    }

    private static String format(BigDecimal size, int scale, RoundingMode rounding) {
        BigDecimal abs = size.abs();
        if (abs.compareTo(ONE_GB) >= 0) {
            return size.divide(ONE_GB, scale, rounding).toPlainString() + "GB";
        } else if (abs.compareTo(ONE_MB) >= 0) {
            return size.divide(ONE_MB, scale, rounding).toPlainString() + "MB";
        } else if (abs.compareTo(ONE_KB) >= 0) {
            return size.divide(ONE_KB, scale, rounding).toPlainString() + "KB";
        }
        return size.setScale(0, rounding).toPlainString() + "B";
    }
}
