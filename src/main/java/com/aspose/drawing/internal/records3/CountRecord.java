/*
 * Holds one int count, starting at zero, after copying the position fields from another Record.
 */
package com.aspose.drawing.internal.records3;

public class CountRecord extends Record {
    private int count;

    public CountRecord(Record r) {
        super(r);
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }
}
