/*
 * Holds an int layer id and a short flags field; both default to zero and have no link to each
 * other or to the position fields.
 */
package com.aspose.drawing.internal.records3;

public class LayerRecord extends Record {
    private int layerId;
    private short flags;

    public LayerRecord(Record r) {
        super(r);
    }

    public final int getLayerId() {
        return this.layerId;
    }

    public final void setLayerId(int value) {
        this.layerId = value;
    }

    public final short getFlags() {
        return this.flags;
    }

    public final void setFlags(short value) {
        this.flags = value;
    }
}
