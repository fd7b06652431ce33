/*
 * Adds an offset, a size, an IntPoint array and a byte payload to an IntPairRecord, each held
 * exactly as its setter received it.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.records3.IntPairRecord;

public class ObjectTableBlock extends IntPairRecord {
    private long offset;
    private long size;
    private IntPoint[] items;
    private byte[] payload;

    public ObjectTableBlock(IntPairRecord record) {
        super(record);
    }

    /**
     * getOffset8 and setOffset7 read and write the same offset field despite their differing
     * names.
     */
    public final long getOffset8() {
        return this.offset;
    }

    public final void setOffset7(long value) {
        this.offset = value;
    }

    public final long getSize() {
        return this.size;
    }

    /**
     * Takes a long and fills the size field that getSize returns.
     */
    public final void setLength(long value) {
        this.size = value;
    }

    public final IntPoint[] getItems() {
        return this.items;
    }

    public final void setItems(IntPoint[] value) {
        this.items = value;
    }

    public final byte[] getPayload() {
        return this.payload;
    }

    public final void setPayload(byte[] value) {
        this.payload = value;
    }
}
