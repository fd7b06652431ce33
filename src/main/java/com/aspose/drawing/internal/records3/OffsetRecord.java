package com.aspose.drawing.internal.records3;

/**
 * getObjectIndex reads its own field, separate from the inherited getOffset, so setting one leaves
 * the other unchanged.
 */
public class OffsetRecord extends Record {
    private int objectIndex;

    public OffsetRecord(Record r) {
        super(r);
    }

    public final int getObjectIndex() {
        return this.objectIndex;
    }

    public final void setObjectIndex(int value) {
        this.objectIndex = value;
    }
}
