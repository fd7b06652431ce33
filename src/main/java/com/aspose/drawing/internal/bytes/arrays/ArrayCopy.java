/*
 * Each reader sizes its result by dividing the byte count by the element width, views the raw
 * array through a little-endian ByteBuffer and bulk-copies the whole elements out. The unsigned
 * readers call the signed ones and then widen each value with a mask.
 */
package com.aspose.drawing.internal.bytes.arrays;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads arrays of numbers from bytes stored least significant byte first (little-endian). Bytes
 * after the last whole element are ignored.
 */
public final class ArrayCopy
{
    private ArrayCopy()
    {
    }

    public static short[] toShorts(byte[] raw)
    {
        // For example, 7 bytes give 3 shorts, and the seventh byte is never read.
        short[] values = new short[raw.length / 2];
        wrap(raw).asShortBuffer().get(values);
        return values;
    }

    /**
     * @return each 16-bit value as unsigned, 0 to 65535.
     */
    public static int[] toUShorts(byte[] raw)
    {
        short[] shorts = toShorts(raw);
        int[] values = new int[shorts.length];
        for (int i = 0; i < shorts.length; i++)
        {
            // Masking keeps the low 16 bits, so the short -1 (bytes FF FF) becomes 65535.
            values[i] = shorts[i] & 0xFFFF;
        }
        return values;
    }

    public static int[] toInts(byte[] raw)
    {
        int[] values = new int[raw.length / 4];
        wrap(raw).asIntBuffer().get(values);
        return values;
    }

    /**
     * @return each 32-bit value as unsigned, 0 to 4294967295.
     */
    public static long[] toUInts(byte[] raw)
    {
        int[] ints = toInts(raw);
        long[] values = new long[ints.length];
        for (int i = 0; i < ints.length; i++)
        {
            // The mask must be the long 0xFFFFFFFFL: an int mask would give an int that
            // sign-extends back to a negative long, so -2 becomes 4294967294 only with the L
            // suffix.
            values[i] = ints[i] & 0xFFFFFFFFL;
        }
        return values;
    }

    public static long[] toLongs(byte[] raw)
    {
        long[] values = new long[raw.length / 8];
        wrap(raw).asLongBuffer().get(values);
        return values;
    }

    public static float[] toFloats(byte[] raw)
    {
        float[] values = new float[raw.length / 4];
        wrap(raw).asFloatBuffer().get(values);
        return values;
    }

    public static double[] toDoubles(byte[] raw)
    {
        double[] values = new double[raw.length / 8];
        wrap(raw).asDoubleBuffer().get(values);
        return values;
    }

    private static ByteBuffer wrap(byte[] raw)
    {
        // wrap shares the array without copying and starts out big-endian, so order sets the byte
        // order that every view made from this buffer inherits.
        return ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
    }
}
