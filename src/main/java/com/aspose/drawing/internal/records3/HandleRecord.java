/*
 * Holds one int handle, zero until set, alongside the position fields copied from another Record.
 */
package com.aspose.drawing.internal.records3;

public class HandleRecord extends Record {
    private int handle;

    public HandleRecord(Record r) {
        super(r);
    }

    public final int getHandle() {
        return this.handle;
    }

    public final void setHandle(int value) {
        this.handle = value;
    }
}
