/*
 * Holds horizontal and vertical sizes as signed shorts; a raw 0xFFFF reads back as -1, and zero or
 * negative sizes are stored without complaint.
 */
package com.aspose.drawing.internal.records3;

public class SizePairRecord extends Record {
    private short horizontal;
    private short vertical;

    public SizePairRecord(Record r) {
        super(r);
    }

    public final short getHorizontal() {
        return this.horizontal;
    }

    public final void setHorizontal(short value) {
        this.horizontal = value;
    }

    public final short getVertical() {
        return this.vertical;
    }

    public final void setVertical(short value) {
        this.vertical = value;
    }
}
