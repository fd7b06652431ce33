/*
 * Adds one byte array to an IntPairRecord; setData stores the reference given and getData hands
 * back that same array, null until set.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class CompressedDataBlock extends IntPairRecord {
    private byte[] data;

    public CompressedDataBlock(IntPairRecord record) {
        super(record);
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }
}
