package com.aspose.drawing.internal.records3;

/**
 * Start and end are set independently, and nothing here requires start to be at most end.
 */
public class RangeRecord extends Record {
    private short start;
    private short end;

    public RangeRecord(Record r) {
        super(r);
    }

    public final short getStart() {
        return this.start;
    }

    public final void setStart(short value) {
        this.start = value;
    }

    public final short getEnd() {
        return this.end;
    }

    public final void setEnd(short value) {
        this.end = value;
    }
}
