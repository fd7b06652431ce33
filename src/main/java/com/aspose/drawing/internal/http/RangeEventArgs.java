/*
 * Event arguments describing a byte range by start, length, end and limit, with the index and
 * async state stored by IndexedItem.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.componentmodel.IndexedItem;

public class RangeEventArgs extends IndexedItem {
    private long start;
    private long end;
    private long length;
    private long limit;

    /**
     * Parameter order differs from the field order: callers pass length before end.
     */
    RangeEventArgs(long start, long length, long end, long limit, int index, Object asyncState)
    {
        super(index, asyncState);

        this.start = start;
        this.length = length;
        this.end = end;
        this.limit = limit;
    }

    public long getStart() {
        return this.start;
    }

    public long getLength() {
        return this.length;
    }

    public long getEnd() {
        return this.end;
    }

    public long getLimit() {
        return this.limit;
    }
}
