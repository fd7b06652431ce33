/*
 * Adds a byte array to an IntPairRecord, stored by reference, and exposes the inherited
 * getMaxValue result as getMaximum.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class SizedBinaryBlock extends IntPairRecord {
    private byte[] data;

    public SizedBinaryBlock(IntPairRecord record) {
        super(record);
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }

    /**
     * Non-final, so subclasses can replace it.
     */
    public int getMaximum() {
        return getMaxValue();
    }
}
