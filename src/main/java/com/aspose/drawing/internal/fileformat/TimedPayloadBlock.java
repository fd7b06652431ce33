/*
 * Adds a long timestamp, an int count and a byte payload to an IntPairRecord, each stored as given
 * with no check tying the count to the payload length.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class TimedPayloadBlock extends IntPairRecord {
    /**
     * Held as a raw long; this class applies no time unit or conversion.
     */
    private long timestamp;
    private int count;
    private byte[] payload;

    public TimedPayloadBlock(IntPairRecord record) {
        super(record);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long value) {
        this.timestamp = value;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    public final byte[] getPayload() {
        return this.payload;
    }

    public final void setPayload(byte[] value) {
        this.payload = value;
    }
}
