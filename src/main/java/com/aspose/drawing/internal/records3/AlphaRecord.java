/*
 * Holds one int alpha on top of the offset, length and end offset copied from another Record.
 */
package com.aspose.drawing.internal.records3;

public class AlphaRecord extends Record {
    private int alpha;

    public AlphaRecord(Record r) {
        super(r);
    }

    public final int getAlpha() {
        return this.alpha;
    }

    public final void setAlpha(int value) {
        this.alpha = value;
    }
}
