package com.aspose.drawing.internal.compression;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.drawing.system.io.MemoryStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.junit.jupiter.api.Test;

/**
 * GZipStream reads and writes the gzip format: header, deflate data, then the CRC-32 and size
 * trailer, so its output is read by other gzip readers and theirs by it.
 */
class GZipStreamTest {

    private static final byte[] TEXT = "The quick brown fox jumps over the lazy dog, again and again and again."
            .getBytes(StandardCharsets.US_ASCII);

    @Test
    void compressedDataIsStandardGzip() throws IOException {
        byte[] packed = GZipStream.compress(TEXT);
        GZIPInputStream in = new GZIPInputStream(new java.io.ByteArrayInputStream(packed));
        assertArrayEquals(TEXT, in.readAllBytes());
        assertArrayEquals(TEXT, GZipStream.decompress(packed));
    }

    @Test
    void readsFileNameOfForeignGzip() throws IOException {
        // A gzip header with the FNAME flag and the name "a.txt", then data made by the JDK.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(body)) {
            out.write(TEXT);
        }
        byte[] plain = body.toByteArray();
        ByteArrayOutputStream named = new ByteArrayOutputStream();
        named.write(plain, 0, 3);
        named.write(0x08);
        named.write(plain, 4, 6);
        named.write("a.txt".getBytes(StandardCharsets.ISO_8859_1));
        named.write(0);
        named.write(plain, 10, plain.length - 10);

        GZipStream gzip = new GZipStream(new MemoryStream(named.toByteArray()), 1);
        byte[] buffer = new byte[TEXT.length + 10];
        int read = gzip.read(buffer, 0, buffer.length);
        assertEquals(TEXT.length, read);
        assertEquals("a.txt", gzip.getFileName());
    }

    @Test
    void corruptTrailerIsRejected() {
        byte[] packed = GZipStream.compress(TEXT);
        // The CRC-32 is the first field of the 8-byte trailer.
        packed[packed.length - 8] ^= 0x55;
        assertThrows(CompressionException.class, () -> GZipStream.decompress(packed));
    }
}
