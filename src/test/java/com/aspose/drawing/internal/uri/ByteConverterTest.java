/*
 * Checks that toInt32 reads four bytes as little-endian: 0x70 + 0x11 * 256 + 0x01 * 65536 = 112 +
 * 4352 + 65536 = 70000.
 */
package com.aspose.drawing.internal.uri;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The little-endian readers of ByteConverter. */
class ByteConverterTest {

    @Test
    void toInt32ReadsAllFourBytes() {
        assertEquals(70000, ByteConverter.toInt32(new byte[] {0x70, 0x11, 0x01, 0x00}, 0));
    }
}
