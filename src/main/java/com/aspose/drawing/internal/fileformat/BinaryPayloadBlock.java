/*
 * Adds a single byte array to an IntPairRecord, held by reference exactly as the setter received
 * it and null until set.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class BinaryPayloadBlock extends IntPairRecord {
    private byte[] data;

    public BinaryPayloadBlock(IntPairRecord record) {
        super(record);
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }
}
