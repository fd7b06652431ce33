package com.aspose.drawing.internal.records3;

/**
 * The y denominator and numerator, then the x denominator and numerator, of a viewport scale as
 * signed shorts stored as given, so negative values are not rejected here.
 */
public class MarginRecord extends Record {
    private short yDenominator;
    private short yNumerator;
    private short xDenominator;
    private short xNumerator;

    public MarginRecord(Record r) {
        super(r);
    }

    public final short getYDenominator() {
        return this.yDenominator;
    }

    public final void setYDenominator(short value) {
        this.yDenominator = value;
    }

    public final short getYNumerator() {
        return this.yNumerator;
    }

    public final void setYNumerator(short value) {
        this.yNumerator = value;
    }

    public final short getXDenominator() {
        return this.xDenominator;
    }

    public final void setXDenominator(short value) {
        this.xDenominator = value;
    }

    public final short getXNumerator() {
        return this.xNumerator;
    }

    public final void setXNumerator(short value) {
        this.xNumerator = value;
    }
}
