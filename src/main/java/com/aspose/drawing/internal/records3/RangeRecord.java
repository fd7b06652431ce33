package com.aspose.drawing.internal.records3;

/**
 * The y then x offset of a clip region shift, set independently.
 */
public class RangeRecord extends Record {
    private short yOffset;
    private short xOffset;

    public RangeRecord(Record r) {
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
