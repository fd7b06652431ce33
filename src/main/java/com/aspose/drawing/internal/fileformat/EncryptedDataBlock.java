/*
 * Adds one byte array to an IntPairRecord; the setter keeps the given reference and the getter
 * returns it unchanged, null until set.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class EncryptedDataBlock extends IntPairRecord {
    private byte[] data;

    public EncryptedDataBlock(IntPairRecord record) {
        super(record);
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }
}
