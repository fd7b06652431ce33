package com.aspose.drawing.internal.bitconverter.arrays;

/**
 * Writes arrays of numbers into a byte buffer, least significant byte first (little-endian), one
 * element after the other from index 0. The buffer must hold every element.
 */
public final class ArrayCopy
{
    private ArrayCopy()
    {
    }

    public static void int16sToBytes(short[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            put(values[i], buffer, i * 2, 2);
        }
    }

    /**
     * Each int is written as an unsigned 16-bit value: its low 16 bits.
     */
    public static void uInt16sToBytes(int[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            put(values[i], buffer, i * 2, 2);
        }
    }

    public static void int32sToBytes(int[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            put(values[i], buffer, i * 4, 4);
        }
    }

    /**
     * Each long is written as an unsigned 32-bit value: its low 32 bits.
     */
    public static void uInt32sToBytes(long[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            put(values[i], buffer, i * 4, 4);
        }
    }

    public static void int64sToBytes(long[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            put(values[i], buffer, i * 8, 8);
        }
    }

    public static void singlesToBytes(float[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            put(Float.floatToIntBits(values[i]), buffer, i * 4, 4);
        }
    }

    public static void doublesToBytes(double[] values, byte[] buffer)
    {
        for (int i = 0; i < values.length; i++)
        {
            put(Double.doubleToLongBits(values[i]), buffer, i * 8, 8);
        }
    }

    private static void put(long value, byte[] buffer, int offset, int size)
    {
        for (int i = 0; i < size; i++)
        {
            buffer[offset + i] = (byte) (value >>> (8 * i));
        }
    }
}
