package com.aspose.drawing.internal.records3;

/**
 * One long timestamp, kept apart from the raster operation in SystemTimeRecord.
 */
public class TimestampRecord extends Record {
    private long timestamp;

    public TimestampRecord(Record r) {
        super(r);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long value) {
        this.timestamp = value;
    }
}
