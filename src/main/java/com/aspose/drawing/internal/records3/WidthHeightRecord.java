package com.aspose.drawing.internal.records3;

/**
 * A point's y and x as signed shorts, so an unsigned 65535 reads back as -1; mask with & 0xFFFF to
 * recover it.
 */
public class WidthHeightRecord extends Record {
    private short y;
    private short x;

    public WidthHeightRecord(Record r) {
        super(r);
    }

    public final short getY() {
        return this.y;
    }

    public final void setY(short value) {
        this.y = value;
    }

    public final short getX() {
        return this.x;
    }

    public final void setX(short value) {
        this.x = value;
    }
}
