/*
 * Wraps a byte array that stays null until set; setData keeps the caller's array itself, so later
 * changes to it show through getData.
 */
package com.aspose.drawing.internal.records3;

public class DataRecord extends Record {
    private byte[] data;

    public DataRecord(Record r) {
        super(r);
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }
}
