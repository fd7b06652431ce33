package com.aspose.drawing.internal.uri;

/**
 * Helpers on 32-bit values.
 */
public final class Int32Helper
{
    private Int32Helper()
    {
    }

    /** The hash code of the value, which is the value itself. */
    public static int hash(int value)
    {
        return value;
    }

    /** The decimal text of the value. */
    public static String toStringValue(int value)
    {
        return Integer.toString(value);
    }
}
