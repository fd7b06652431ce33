package com.aspose.drawing.internal.pdfwriter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Reads go on from the current position and fill the buffer from the given offset.
 */
class PagedMemoryStreamTest {
    @Test
    void sequentialReadsGoOnFromThePosition() {
        PagedMemoryStream stream = new PagedMemoryStream(new byte[]{1, 2, 3});
        byte[] buffer = new byte[3];

        assertEquals(2, stream.read(buffer, 0, 2));
        assertEquals(1, stream.read(buffer, 2, 2));
        assertArrayEquals(new byte[]{1, 2, 3}, buffer);
        assertEquals(0, stream.read(buffer, 0, 2));
        assertEquals(2, stream.readByteAt(1));
    }
}
