/*
 * Holds a count, an int index array and a ShortPoint array beside the copied position fields.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.ShortPoint;

public class TableRecord extends Record {
    /**
     * Not derived from either array's length, and the arrays may differ in size; the setters store
     * the given arrays directly, so callers must keep all three in step.
     */
    private int count;
    private int[] indexes;
    private ShortPoint[] entries;

    public TableRecord(Record record) {
        super(record);
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    public final int[] getIndexes() {
        return this.indexes;
    }

    public final void setIndexes(int[] value) {
        this.indexes = value;
    }

    public final ShortPoint[] getEntries() {
        return this.entries;
    }

    public final void setEntries(ShortPoint[] value) {
        this.entries = value;
    }
}
