package com.aspose.drawing.internal.uri;

/**
 * Text of 16-bit values.
 */
public final class ShortFormatter
{
    private ShortFormatter()
    {
    }

    /** The decimal text of the value. */
    public static String format(short value)
    {
        return Short.toString(value);
    }
}
