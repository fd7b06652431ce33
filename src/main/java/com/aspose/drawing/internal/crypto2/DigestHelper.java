package com.aspose.drawing.internal.crypto2;

import com.aspose.drawing.internal.uri.GuidFormatter;

/**
 * Helper that computes MD4 digests.
 */
public final class DigestHelper
{
    /**
     * Prevents instantiation.
     */
    private DigestHelper()
    {
    }

    /**
     * Returns the hash of the specified data.
     * 
     * @param data
     *            The data.
     * @return The hash.
     */
    public static GuidFormatter hash(byte[] data)
    {
        return hash(data, 0, data.length);
    }

    /**
     * Returns the hash of the specified data.
     * 
     * @param data
     *            The data.
     * @param offset
     *            The offset.
     * @param count
     *            The count.
     * @return The hash.
     */
    public static GuidFormatter hash(byte[] data, int offset, int count)
    {
        DigestEngine engine = new DigestEngine();
        return new GuidFormatter(engine.hash(data, offset, count));
    }
}
