/*
 * Checks that BigEndianWriter.writeInt64Single stores a 64-bit value most significant byte first,
 * reading the bytes back through an OffsetStream over a MemoryStream.
 */
package com.aspose.drawing.internal.tiff5;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.system.io.MemoryStream;

import org.junit.jupiter.api.Test;

/** The most significant byte first layout of BigEndianWriter. */
class BigEndianWriterTest {

    @Test
    void writeInt64SingleWritesEightBytes() {
        OffsetStream stream = new OffsetStream(new MemoryStream(), true);
        new BigEndianWriter(stream).writeInt64Single(0x0102030405060708L);
        // The bytes 01 to 08 of the value come out in order, highest first.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, stream.readAllBytes());
    }
}
