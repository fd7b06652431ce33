/*
 * Holds the inclusive start and end bounds that ColorRangeFilter compares channel by channel. That
 * filter does not read the alpha of either bound.
 */
package com.aspose.drawing.internal.raster2;

public class ColorRange {
    private Color32 start;
    private Color32 end;

    public final Color32 getStart() {
        return start;
    }

    public final void setStart(Color32 value) {
        start = value;
    }

    public final Color32 getEnd() {
        return end;
    }

    public final void setEnd(Color32 value) {
        end = value;
    }
}
