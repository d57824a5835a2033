/*
 * Checks FileSizeFormatter's units and rounding, run under Robolectric for its en-US default
 * locale. Units step at 1024, and one decimal is shown only below 100 of a unit.
 */
package com.vallavel.m3u8.download;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Under Robolectric for its en-US default locale (the formatter uses the default one). */
@RunWith(RobolectricTestRunner.class)
public class FileSizeFormatterTest {

    @Test
    public void unitsStepAt1024AndDropTheDecimalAbove100() {
        FileSizeFormatter f = FileSizeFormatter.getInstance();
        assertEquals("1023 B", f.formatSize(1023));
        assertEquals("1.0 KB", f.formatSize(1024));
        assertEquals("1.5 KB", f.formatSize(1536));
        // 150 × 1024 = 153600 bytes is 150 KB, which is at least 100, so no decimal is shown.
        assertEquals("150 KB", f.formatSize(150 * 1024));
        // 5 × 1024 × 1024 / 2 = 2621440 bytes, which is 2.5 MB.
        assertEquals("2.5 MB", f.formatSize(5 * 1024 * 1024 / 2));
        assertEquals("150 MB", f.formatSize(150L * 1024 * 1024));
        assertEquals("3.0 GB", f.formatSize(3L * 1024 * 1024 * 1024));
    }
}
