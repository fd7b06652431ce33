package com.aspose.drawing.internal.uri;

/**
 * Brings colour factors into their ranges.
 */
public final class FactorRange
{
    private FactorRange()
    {
    }

    /** The value limited to 0..255, as an unsigned byte. */
    public static byte clampToByte(int value)
    {
        return (byte) (value < 0 ? 0 : (value > 255 ? 255 : value));
    }

    /** The value rounded to the nearest whole number, a midpoint to the even one. */
    public static int roundToInt(Float value)
    {
        return (int) Math.rint(value);
    }
}
