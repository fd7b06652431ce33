/*
 * Adds a single int value, 0 until set, to the Record it is built from.
 */
package com.aspose.drawing.internal.records3;

public class IntRecord extends Record {
    public IntRecord(Record other) {
        super(other);
    }

    private int value;

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
