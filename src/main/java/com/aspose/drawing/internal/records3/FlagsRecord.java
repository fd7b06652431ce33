/*
 * Holds one short flags value, zero until set, beside the copied position fields.
 */
package com.aspose.drawing.internal.records3;

public class FlagsRecord extends Record {
    private short flags;

    public FlagsRecord(Record r) {
        super(r);
    }

    public final short getFlags() {
        return this.flags;
    }

    public final void setFlags(short value) {
        this.flags = value;
    }
}
