/*
 * Holds int start and end values and a source record from the icon package, kept alongside the
 * Record it is built from.
 */
package com.aspose.drawing.internal.records3;

public class PairRecord
        extends
        Record {
    public PairRecord(Record other) {
        super(other);
    }

    private int start;

    public final int getStart() {
        return this.start;
    }

    public final void setStart(int value) {
        this.start = value;
    }

    private int end;

    public final int getEnd() {
        return this.end;
    }

    public final void setEnd(int value) {
        this.end = value;
    }

    /**
     * Fully qualified because the simple name Record in this package means its own Record class.
     */
    private com.aspose.drawing.internal.icon.Record source;

    public final com.aspose.drawing.internal.icon.Record getSource() {
        return this.source;
    }

    public final void setSource(com.aspose.drawing.internal.icon.Record value) {
        this.source = value;
    }
}
