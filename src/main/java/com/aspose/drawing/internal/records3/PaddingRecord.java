/*
 * Holds y and x ratios as four shorts, denominator then numerator for each axis, after copying the
 * position fields from another Record.
 */
package com.aspose.drawing.internal.records3;

public class PaddingRecord extends Record {
    /**
     * No division happens here, so a zero denominator is stored without error; any code that
     * divides by it must check it first.
     */
    private short yDenominator;
    private short yNumerator;
    private short xDenominator;
    private short xNumerator;

    public PaddingRecord(Record r) {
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
