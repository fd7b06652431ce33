/*
 * Adds a colour and a start and end pair to the position fields copied from another Record; each
 * setter writes only its own field.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.RgbQuad;

/**
 * A colour (RgbQuad) plus start and end shorts. Nothing here checks start against end.
 */
public class GradientRecord extends Record {
    private RgbQuad brush;

    /**
     * Start and end default to zero; as signed shorts, a raw value of 0xFFFF stored here reads
     * back as -1.
     */
    private short start;

    private short end;

    public GradientRecord(Record r) {
        super(r);
    }

    public final RgbQuad getBrush() {
        return this.brush;
    }

    public final void setBrush(RgbQuad value) {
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
