package com.aspose.drawing.internal.uri;

/**
 * Conversions between base types, as {@link Convert} makes them, and hash codes of 16-bit values.
 */
public final class ShortConverter extends Convert
{
    private ShortConverter()
    {
    }

    /** The hash code of a 16-bit value: its bits, zero-extended, with the sign in the high half. */
    public static int getHashCode(short value)
    {
        return (value & 0xFFFF) | (value << 16);
    }

    /** A number as a boolean: true when it is not zero. */
    public static boolean toBoolean(int value)
    {
        return value != 0;
    }
}
