/*
 * Holds one int size, unrelated to the inherited getLength, zero until set.
 */
package com.aspose.drawing.internal.records3;

public class SizeRecord extends Record {
    private int size;

    public SizeRecord(Record r) {
        super(r);
    }

    public final int getSize() {
        return this.size;
    }

    public final void setSize(int value) {
        this.size = value;
    }
}
