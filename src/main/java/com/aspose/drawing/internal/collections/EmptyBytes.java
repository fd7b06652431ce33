package com.aspose.drawing.internal.collections;

/**
 * Shared empty arrays of the primitive types; being empty, they can't be changed.
 */
public final class EmptyBytes {
    /** The empty short array. */
    public static final short[] SHORTS = new short[0];
    /** The empty int array. */
    public static final int[] INTS = new int[0];
    /** The empty long array. */
    public static final long[] LONGS = new long[0];
    /** The empty float array. */
    public static final float[] FLOATS = new float[0];
    /** The empty double array. */
    public static final double[] DOUBLES = new double[0];

    private EmptyBytes() {
    }
}
