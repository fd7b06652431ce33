package com.aspose.drawing.internal.arrays;

/**
 * Converts between the signed and unsigned views of byte arrays, which share one representation
 * in Java.
 */
public final class ByteArrayConverter {
    private ByteArrayConverter() {
    }

    /**
     * @param bytes the bytes
     * @return the same bytes, read as the other view
     */
    public static byte[] convert(byte[] bytes) {
        return bytes;
    }
}
