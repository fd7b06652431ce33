package com.aspose.drawing.internal.uri;

/**
 * Hash codes of 16-bit values, as {@link ShortConverter} gives them.
 */
public final class ShortHasher
{
    private ShortHasher()
    {
    }

    /** The hash code of a 16-bit value. */
    public static int hash(short value)
    {
        return ShortConverter.getHashCode(value);
    }
}
