/*
 * Carries a key and a key length for one PDF object and builds a CompressingStream keyed with
 * them. encrypt pushes a whole byte array through that stream into memory and returns the result.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class EncryptionContext {
    private final byte[] key;
    private final int keyLength;

    EncryptionContext(byte[] key, int keyLength) {
        this.key = key;
        this.keyLength = keyLength;
    }

    /**
     * Collects the keyed stream's output in a MemoryStream and returns its contents. The memory
     * stream is disposed in finally, even when writing throws.
     */
    byte[] encrypt(byte[] data) {
        MemoryStream stream = new MemoryStream();
        try {
            CompressingStream cs = createStream(stream);
            cs.write(data, 0, data.length);
            return stream.toArray();
        } finally {
            stream.dispose();
        }
    }

    CompressingStream createStream(Stream stream) {
        // Only the first keyLength bytes of key are used, starting at offset 0.
        return new CompressingStream(stream, key, 0, keyLength);
    }
}
