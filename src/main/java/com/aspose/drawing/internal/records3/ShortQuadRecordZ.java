package com.aspose.drawing.internal.records3;

/**
 * Four independent signed shorts. A value above 0x7FFF reads back negative, so mask with 0xFFFF
 * for unsigned use. All start at 0.
 */
public class ShortQuadRecordZ
        extends
        Record {
    public ShortQuadRecordZ(Record other) {
        super(other);
    }

    private short alpha;

    public final short getAlpha() {
        return this.alpha;
    }

    public final void setAlpha(short value) {
        this.alpha = value;
    }

    private short beta;

    public final short getBeta() {
        return this.beta;
    }

    public final void setBeta(short value) {
        this.beta = value;
    }

    private short gamma;

    public final short getGamma() {
        return this.gamma;
    }

    public final void setGamma(short value) {
        this.gamma = value;
    }

    private short delta;

    public final short getDelta() {
        return this.delta;
    }

    public final void setDelta(short value) {
        this.delta = value;
    }
}
