/*
 * Holds an x and a y offset as signed shorts, set independently; both start at zero and negative
 * values are stored as given.
 */
package com.aspose.drawing.internal.records3;

public class OffsetPairRecord extends Record {
    private short offsetX;
    private short offsetY;

    public OffsetPairRecord(Record r) {
        super(r);
    }

    public final short getOffsetX() {
        return this.offsetX;
    }

    public final void setOffsetX(short value) {
        this.offsetX = value;
    }

    public final short getOffsetY() {
        return this.offsetY;
    }

    public final void setOffsetY(short value) {
        this.offsetY = value;
    }
}
