/*
 * Carries one RgbQuad brush, null until setBrush, alongside the offset, length and end offset
 * copied from the source Record.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.RgbQuad;

public class BrushRecord extends Record {
    private RgbQuad brush;

    public BrushRecord(Record r) {
        super(r);
    }

    public final RgbQuad getBrush() {
        return this.brush;
    }

    public final void setBrush(RgbQuad value) {
        this.brush = value;
    }
}
