package com.aspose.drawing.internal.bytes.arrays;

import java.nio.ByteBuffer;

/**
 * Reads arrays of numbers from bytes stored most significant byte first (big-endian), and writes
 * them so. Bytes after the last whole element are ignored.
 */
public final class BigEndianArrayCopy
{
    private BigEndianArrayCopy()
    {
    }

    public static short[] toShorts(byte[] raw)
    {
        short[] values = new short[raw.length / 2];
        ByteBuffer.wrap(raw).asShortBuffer().get(values);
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
            values[i] = shorts[i] & 0xFFFF;
        }
        return values;
    }

    public static long[] toLongs(byte[] raw)
    {
        long[] values = new long[raw.length / 8];
        ByteBuffer.wrap(raw).asLongBuffer().get(values);
        return values;
    }

    /**
     * @return the 64-bit values; those above Long.MAX_VALUE come back negative.
     */
    public static long[] toULongs(byte[] raw)
    {
        return toLongs(raw);
    }

    public static float[] toFloats(byte[] raw)
    {
        float[] values = new float[raw.length / 4];
        ByteBuffer.wrap(raw).asFloatBuffer().get(values);
        return values;
    }

    public static double[] toDoubles(byte[] raw)
    {
        double[] values = new double[raw.length / 8];
        ByteBuffer.wrap(raw).asDoubleBuffer().get(values);
        return values;
    }

    /**
     * Writes the floats one after the other from index 0; the buffer must hold them all.
     */
    public static void writeFloats(float[] values, byte[] buffer)
    {
        ByteBuffer.wrap(buffer).asFloatBuffer().put(values);
    }

    /**
     * Writes the doubles one after the other from index 0; the buffer must hold them all.
     */
    public static void writeDoubles(double[] values, byte[] buffer)
    {
        ByteBuffer.wrap(buffer).asDoubleBuffer().put(values);
    }
}
