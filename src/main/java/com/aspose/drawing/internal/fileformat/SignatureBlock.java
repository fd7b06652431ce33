/*
 * Extends an IntPairRecord with one byte array that the setter stores by reference and the getter
 * returns as is, null until set.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class SignatureBlock extends IntPairRecord {
    private byte[] data;

    public SignatureBlock(IntPairRecord record) {
        super(record);
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }
}
