/*
 * Extends an IntPairRecord with a byte array kept by reference exactly as setData received it,
 * null until first set.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class DigestBlock extends IntPairRecord {
    private byte[] data;

    public DigestBlock(IntPairRecord record) {
        super(record);
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }
}
