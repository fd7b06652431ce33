/*
 * Keeps its own int behind getLength2, separate from the inherited getLength, so setting one
 * leaves the other unchanged.
 */
package com.aspose.drawing.internal.records3;

public class LengthRecord extends Record {
    private int length3;

    public LengthRecord(Record r) {
        super(r);
    }

    public final int getLength2() {
        return this.length3;
    }

    public final void setLength2(int value) {
        this.length3 = value;
    }
}
