/*
 * Holds a start and an end index as two mutable ints, with no check that start precedes end; NONE
 * is zero.
 */
package com.aspose.drawing.internal.raster2;

/**
 Represents a range of indexes.
*/
public class IndexRange {
    public static final int NONE = 0;

    public final int getStart() {
        return start;
    }

    public final void setStart(int value) {
        start = value;
    }

    private int start;

    public final int getEnd() {
        return end;
    }

    public final void setEnd(int value) {
        end = value;
    }

    private int end;

}
