/*
 * Pairs an int colour with a short index; both start at zero and are set independently after the
 * position fields are copied from another Record.
 */
package com.aspose.drawing.internal.records3;

public class ColorEntryRecord extends Record {
    private int color;
    private short index;
    public ColorEntryRecord(Record r) {
        super(r);
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int value) {
        this.color = value;
    }

    public final void setIndex(short value) {
        this.index = value;
    }

    public final short getIndex() {
        return this.index;
    }
}
