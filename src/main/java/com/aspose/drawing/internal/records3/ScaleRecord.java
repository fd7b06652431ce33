package com.aspose.drawing.internal.records3;

/**
 * The denominator is not checked. A zero used in int division throws ArithmeticException, so test
 * it before scaling.
 */
public class ScaleRecord extends Record {
    private short numerator;
    private short denominator;

    public ScaleRecord(Record r) {
        super(r);
    }

    public final short getNumerator() {
        return this.numerator;
    }

    public final void setNumerator(short value) {
        this.numerator = value;
    }

    public final short getDenominator() {
        return this.denominator;
    }

    public final void setDenominator(short value) {
        this.denominator = value;
    }
}
