/*
 * Extends an IntPairRecord with one byte array that setData stores by reference and getData
 * returns as is, null until set.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class BinaryBlock extends IntPairRecord {
    private byte[] data;

    public BinaryBlock(IntPairRecord record) {
        super(record);
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }
}
