/*
 * Keeps eight shorts for the Record it is built from: yEnd and xEnd, yStart and xStart, then
 * bottom, right, top and left. Each is read and written through its own final accessor with no
 * checks or conversions.
 */
package com.aspose.drawing.internal.records3;

public class ShortRecordE
        extends
        Record {
    public ShortRecordE(Record other) {
        super(other);
    }

    /**
     * Start and end may be equal or swapped, because nothing compares them.
     */
    private short yEnd;

    public final short getYEnd() {
        return this.yEnd;
    }

    public final void setYEnd(short value) {
        this.yEnd = value;
    }

    private short xEnd;

    public final short getXEnd() {
        return this.xEnd;
    }

    public final void setXEnd(short value) {
        this.xEnd = value;
    }

    private short yStart;

    public final short getYStart() {
        return this.yStart;
    }

    public final void setYStart(short value) {
        this.yStart = value;
    }

    private short xStart;

    public final short getXStart() {
        return this.xStart;
    }

    public final void setXStart(short value) {
        this.xStart = value;
    }

    /**
     * The four sides are signed 16-bit like the points; a side set from (short)50000 reads back as
     * -15536.
     */
    private short bottom;

    public final short getBottom() {
        return this.bottom;
    }

    public final void setBottom(short value) {
        this.bottom = value;
    }

    private short right;

    public final short getRight() {
        return this.right;
    }

    public final void setRight(short value) {
        this.right = value;
    }

    private short top;

    public final short getTop() {
        return this.top;
    }

    public final void setTop(short value) {
        this.top = value;
    }

    private short left;

    public final short getLeft() {
        return this.left;
    }

    public final void setLeft(short value) {
        this.left = value;
    }
}
