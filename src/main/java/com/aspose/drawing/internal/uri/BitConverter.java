package com.aspose.drawing.internal.uri;

/**
 * Reads values from little-endian bytes.
 */
public final class BitConverter
{
    private BitConverter()
    {
    }

    /**
     * @param bytes the bytes
     * @param offset where the value starts
     * @return the unsigned 32-bit little-endian value there, in a long
     */
    public static long toUInt32(byte[] bytes, int offset)
    {
        return (bytes[offset] & 0xFFL) | (bytes[offset + 1] & 0xFFL) << 8 | (bytes[offset + 2] & 0xFFL) << 16
                | (bytes[offset + 3] & 0xFFL) << 24;
    }
}
