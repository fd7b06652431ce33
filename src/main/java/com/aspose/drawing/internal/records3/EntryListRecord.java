/*
 * Holds a short entry count and an array of ShortPoint entries beside the copied position fields.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.ShortPoint;

public class EntryListRecord extends Record {
    /**
     * Not derived from entries.length; the two are set separately, so a caller must keep them in
     * step.
     */
    private short entryCount;
    private ShortPoint[] entries;

    public EntryListRecord(Record r) {
        super(r);
    }

    public final short getEntryCount() {
        return this.entryCount;
    }

    public final void setEntryCount(short value) {
        this.entryCount = value;
    }

    public final ShortPoint[] getEntries() {
        return this.entries;
    }

    public final void setEntries(ShortPoint[] value) {
        this.entries = value;
    }
}
