package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.ColorTable;

/**
 * A ColorTable plus start and end shorts. Nothing here checks start against end, or either against
 * the table.
 */
public class GradientRecord extends Record {
    private ColorTable brush;

    private short start;

    private short end;

    public GradientRecord(Record r) {
        super(r);
    }

    public final ColorTable getBrush() {
        return this.brush;
    }

    public final void setBrush(ColorTable value) {
        this.brush = value;
    }

    public final short getStart() {
        return this.start;
    }

    public final void setStart(short value) {
        this.start = value;
    }

    public final short getEnd() {
        return this.end;
    }

    public final void setEnd(short value) {
        this.end = value;
    }
}
