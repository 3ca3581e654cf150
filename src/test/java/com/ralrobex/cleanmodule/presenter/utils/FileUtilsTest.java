/*
 * Checks the size formatting in FileUtils with worked values: byteCountToDisplaySizeNoFloat drops
 * the fraction, byteCountToDisplaySize keeps two decimals, and formatFileSizeToString keeps a
 * negative sign.
 */
package com.ralrobex.cleanmodule.presenter.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void formatsPickTheUnitAndTheirPrecision() {
        // the memory screen's 23000000-byte floor
        assertEquals("21MB", FileUtils.byteCountToDisplaySizeNoFloat(BigDecimal.valueOf(23000000L)));
        // 1023 stays in bytes because it is below 1024.
        assertEquals("1023B", FileUtils.byteCountToDisplaySizeNoFloat(BigDecimal.valueOf(1023L)));
        // 1572864 is 1.5 × 1048576, giving 1.50MB; on the next line, 2 << 30 is 2 × 1073741824,
        // giving 2.00GB.
        assertEquals("1.50MB", FileUtils.byteCountToDisplaySize(BigDecimal.valueOf(1572864L)));
        assertEquals("2.00GB", FileUtils.byteCountToDisplaySize(BigDecimal.valueOf(2L << 30)));
        assertEquals("0B", FileUtils.byteCountToDisplaySize(BigDecimal.ZERO));
        // a compressed file larger than its original
        assertEquals("-2.00KB", FileUtils.formatFileSizeToString(-2048L));
    }
}
