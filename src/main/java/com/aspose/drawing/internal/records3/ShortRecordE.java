package com.aspose.drawing.internal.records3;

/**
 * Holds eight independent short fields with plain accessors and no checks between them. Java
 * shorts are signed, so a value above 0x7FFF reads back negative; mask with 0xFFFF when an
 * unsigned value is needed. Unset fields stay 0.
 */
public class ShortRecordE
        extends
        Record {
    public ShortRecordE(Record other) {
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

    private short epsilon;

    public final short getEpsilon() {
        return this.epsilon;
    }

    public final void setEpsilon(short value) {
        this.epsilon = value;
    }

    private short zeta;

    public final short getZeta() {
        return this.zeta;
    }

    public final void setZeta(short value) {
        this.zeta = value;
    }

    private short eta;

    public final short getEta() {
        return this.eta;
    }

    public final void setEta(short value) {
        this.eta = value;
    }

    private short theta;

    public final short getTheta() {
        return this.theta;
    }

    public final void setTheta(short value) {
        this.theta = value;
    }
}
