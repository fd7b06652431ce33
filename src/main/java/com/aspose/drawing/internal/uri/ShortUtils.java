package com.aspose.drawing.internal.uri;

/**
 * Helpers on 16-bit values.
 */
public final class ShortUtils
{
    private ShortUtils()
    {
    }

    /** The 16 bits of the value read as unsigned. */
    public static int toUInt(short value)
    {
        return value & 0xFFFF;
    }
}
