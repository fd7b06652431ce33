package com.aspose.drawing.internal.records3;

/**
 * Width and height are signed shorts, so an unsigned 65535 reads back as -1; mask with & 0xFFFF to
 * recover it.
 */
public class WidthHeightRecord extends Record {
    private short width;
    private short height;

    public WidthHeightRecord(Record r) {
        super(r);
    }

    public final short getWidth() {
        return this.width;
    }

    public final void setWidth(short value) {
        this.width = value;
    }

    public final short getHeight() {
        return this.height;
    }

    public final void setHeight(short value) {
        this.height = value;
    }
}
