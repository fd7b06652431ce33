package com.aspose.drawing.internal.bits;

/**
 * Bit operations on integers.
 */
public final class BitOperations
{
    private BitOperations()
    {
    }

    /**
     * @return the value shifted right by count bits, the sign bit copied in (an arithmetic shift).
     */
    public static int shiftRight(int value, int count)
    {
        return value >> count;
    }
}
