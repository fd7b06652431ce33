/*
 * Holds a Color32 array and a separate count; nothing here ties the count to the array length.
 */
package com.aspose.drawing.internal.raster2;

public class SegmentBuffer {

    private Color32[] segments;

    public final Color32[] getSegments() {
        return segments;
    }

    public final void setSegments(Color32[] value) {
        segments = value;
    }

    private int count;

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }
}
