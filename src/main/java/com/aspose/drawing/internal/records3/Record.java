/*
 * Base of the records in this package: tracks an offset, a length and an end offset, and lets a
 * record be rebuilt as a typed subclass by copying those three values from another Record.
 */
package com.aspose.drawing.internal.records3;

public class Record extends com.aspose.drawing.internal.icon.Record {
    private com.aspose.drawing.internal.wmf3.MetafileImage context;
    private long offset = 0;
    private int length;
    private long endOffset;

    public Record() {
    }

    private Record(com.aspose.drawing.internal.wmf3.MetafileImage ctx) {
        context = ctx;
    }

    /**
     * Copies offset, length and end offset but not context, so a record built this way returns
     * null from getContext.
     */
    public Record(Record r) {
        offset = r.offset;
        length = r.length;
        endOffset = r.getEndOffset();
    }

    public final com.aspose.drawing.internal.wmf3.MetafileImage getContext() {
        return context;
    }

    public final long getOffset() {
        return this.offset;
    }

    public final void setOffset(long value) {
        this.offset = value;
    }

    public final int getLength() {
        return this.length;
    }

    public final void setLength(int value) {
        this.length = value;
    }

    public final long getEndOffset() {
        return this.endOffset;
    }

    public final void setEndOffset(long value) {
        this.endOffset = value;
    }

    public int getHeaderSize() {
        return 2 * (1 + 1 + 1);
    }

    public final void initOffset() {
        // Halves the header size, 6 by default, giving an offset of 3; a subclass overriding
        // getHeaderSize changes this result.
        setOffset(getHeaderSize() / 2 & 0xffffffffL);
    }
}
