/*
 * Keeps one byte array on an IntPairRecord behind protected final readData and writeData, which
 * the public accessors forward to.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class ProtectedDataBlock extends IntPairRecord {
    private byte[] data;

    public ProtectedDataBlock(IntPairRecord record) {
        super(record);
    }

    protected final byte[] readData() {
        return this.data;
    }

    protected final void writeData(byte[] value) {
        this.data = value;
    }

    /**
     * Not final, so a subclass may change what getData returns while setData still writes through
     * writeData.
     */
    public byte[] getData() {
        return readData();
    }

    public final void setData(byte[] value) {
        writeData(value);
    }
}
