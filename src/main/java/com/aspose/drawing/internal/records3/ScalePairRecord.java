/*
 * Holds horizontal and vertical scale shorts named scaleX and scaleY; both default to zero and
 * neither setter checks sign or zero.
 */
package com.aspose.drawing.internal.records3;

public class ScalePairRecord extends Record {
    private short scaleX;
    private short scaleY;

    public ScalePairRecord(Record r) {
        super(r);
    }

    public final short getScaleX() {
        return this.scaleX;
    }

    public final void setScaleX(short value) {
        this.scaleX = value;
    }

    public final short getScaleY() {
        return this.scaleY;
    }

    public final void setScaleY(short value) {
        this.scaleY = value;
    }
}
