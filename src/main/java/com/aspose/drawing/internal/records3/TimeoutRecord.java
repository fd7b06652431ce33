/*
 * Holds one int timeout, zero until set; any int, including a negative one, is stored as given.
 */
package com.aspose.drawing.internal.records3;

public class TimeoutRecord extends Record {
    private int timeout;

    public TimeoutRecord(Record r) {
        super(r);
    }

    public final int getTimeout() {
        return this.timeout;
    }

    public final void setTimeout(int value) {
        this.timeout = value;
    }
}
