/*
 * Holds an advance width and a left side bearing built by HmtxTable.readFields; both setters are
 * private, so the values are fixed once constructed.
 */
package com.aspose.drawing.internal.cff;

public class HorizontalMetric {
    private int advanceWidth;
    private short leftSideBearing;

    public HorizontalMetric(int width, short leftSideBearing) {
        setAdvanceWidth(width);
        setLeftSideBearing(leftSideBearing);
    }

    public final int getAdvanceWidth() {
        return advanceWidth;
    }

    private void setAdvanceWidth(int value) {
        advanceWidth = value;
    }

    public final short getLeftSideBearing() {
        return leftSideBearing;
    }

    private void setLeftSideBearing(short value) {
        leftSideBearing = value;
    }
}
