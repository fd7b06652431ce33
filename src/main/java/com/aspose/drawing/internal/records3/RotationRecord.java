/*
 * Adds an int draw mode and a short reserved word to the position fields copied from another
 * Record.
 */
package com.aspose.drawing.internal.records3;

/**
 * A draw mode and a following reserved word, kept separately.
 */
public class RotationRecord extends Record {
    private int drawMode;
    /**
     * Unlike MetafileHeader's setReserved, nothing here rejects a nonzero value.
     */
    private short reserved;

    public RotationRecord(Record r) {
        super(r);
    }

    public final int getDrawMode() {
        return this.drawMode;
    }

    public final void setDrawMode(int value) {
        this.drawMode = value;
    }

    public final short getReserved() {
        return this.reserved;
    }

    public final void setReserved(short value) {
        this.reserved = value;
    }
}
