/*
 * Holds two shorts, first and second, each set on its own; nothing ties them together or orders
 * them, and both start at zero.
 */
package com.aspose.drawing.internal.records3;

public class IndexPairRecord extends Record {
    private short first;
    private short second;

    public IndexPairRecord(Record r) {
        super(r);
    }

    public final short getFirst() {
        return this.first;
    }

    public final void setFirst(short value) {
        this.first = value;
    }

    public final short getSecond() {
        return this.second;
    }

    public final void setSecond(short value) {
        this.second = value;
    }
}
