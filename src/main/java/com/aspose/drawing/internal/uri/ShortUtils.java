package com.aspose.drawing.internal.uri;

/**
 * Helpers on 16-bit values.
 */
public final class ShortUtils
{
    private ShortUtils()
    {
    }

    /** The hash code of a 16-bit value, as {@link ShortConverter#getHashCode(short)}. */
    public static int getHashCode(short value)
    {
        return ShortConverter.getHashCode(value);
    }

    /** The 16 bits of the value read as unsigned. */
    public static int toUInt(short value)
    {
        return value & 0xFFFF;
    }
}
