package com.aspose.drawing.internal.uri;

/**
 * Conversions between base types; the same conversions as {@link Convert}.
 */
public final class ConvertHelper extends Convert
{
    private ConvertHelper()
    {
    }

    /** The value as a 64-bit integer, as {@link #toLong(Object)}. */
    public static long toLongValue(Object value)
    {
        return toLong(value);
    }
}
