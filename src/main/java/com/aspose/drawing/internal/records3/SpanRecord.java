/*
 * Holds a first index and a count as ints; nothing checks that first plus count stays in range or
 * even fits an int.
 */
package com.aspose.drawing.internal.records3;

public class SpanRecord extends Record {
    private int first;
    private int count;

    public SpanRecord(Record r) {
        super(r);
    }

    public final int getFirst() {
        return this.first;
    }

    public final void setFirst(int value) {
        this.first = value;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }
}
