/*
 * Checks that the OECF and print image matching byte arrays set on a TIFF directory come back with
 * the same contents, neither overwriting the other.
 */
package com.aspose.drawing.internal.exif;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

/**
 * EXIF values kept in a directory under their own tags.
 */
class TiffDirectoryTest {

    @Test
    void oecfAndPrintImageMatchingKeepTheirOwnData() {
        TiffDirectory directory = new TiffDirectory();
        directory.setOecf(new byte[] {1, 2});
        directory.setPrintImageMatching(new byte[] {'P', 'r', 'i', 'n', 't', 'I', 'M'});
        // Both values are read only after both are set, so a setter that wrote into the other's
        // tag would fail here.
        assertArrayEquals(new byte[] {1, 2}, directory.getOecf());
        assertArrayEquals(new byte[] {'P', 'r', 'i', 'n', 't', 'I', 'M'}, directory.getPrintImageMatching());
    }
}
