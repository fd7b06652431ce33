/*
 * Holds one int index, zero until set, beside the copied position fields.
 */
package com.aspose.drawing.internal.records3;

public class IndexRecord extends Record {
    private int index;

    public IndexRecord(Record r) {
        super(r);
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int value) {
        this.index = value;
    }
}
