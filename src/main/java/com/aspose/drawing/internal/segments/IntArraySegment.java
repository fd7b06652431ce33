package com.aspose.drawing.internal.segments;

/**
 * An int run that views part of an array without copying it.
 */
public class IntArraySegment extends IntSegment {

    private final int[] data;

    private final int offset;

    private final int length;

    /**
     * @param data the backing array, kept by reference
     * @param offset index of the run's first int
     * @param length number of ints in the run
     */
    public IntArraySegment(int[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public int[] getData() {
        return data;
    }

    @Override
    public int getOffset() {
        return offset;
    }
}
