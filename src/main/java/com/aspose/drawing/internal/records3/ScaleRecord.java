package com.aspose.drawing.internal.records3;

/**
 * The y then x offset of an origin shift, stored as given.
 */
public class ScaleRecord extends Record {
    private short yOffset;
    private short xOffset;

    public ScaleRecord(Record r) {
        super(r);
    }

    public final short getYOffset() {
        return this.yOffset;
    }

    public final void setYOffset(short value) {
        this.yOffset = value;
    }

    public final short getXOffset() {
        return this.xOffset;
    }

    public final void setXOffset(short value) {
        this.xOffset = value;
    }
}
