package com.aspose.drawing.internal.records3;

/**
 * getOffset7 reads its own field, separate from the inherited getOffset, so setting one leaves the
 * other unchanged.
 */
public class OffsetRecord extends Record {
    private int offset5;

    public OffsetRecord(Record r) {
        super(r);
    }

    public final int getOffset7() {
        return this.offset5;
    }

    public final void setOffset7(int value) {
        this.offset5 = value;
    }
}
