/*
 * Holds one ColorTable named stroke, null until setStroke, beside the offset, length and end
 * offset copied from another Record.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.ColorTable;

public class StrokeRecord extends Record {
    private ColorTable stroke;

    public StrokeRecord(Record r) {
        super(r);
    }

    public final ColorTable getStroke() {
        return this.stroke;
    }

    public final void setStroke(ColorTable value) {
        this.stroke = value;
    }
}
