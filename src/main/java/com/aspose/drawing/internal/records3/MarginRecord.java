package com.aspose.drawing.internal.records3;

/**
 * Top, right, bottom and left are signed shorts stored as given, so negative margins are not
 * rejected here.
 */
public class MarginRecord extends Record {
    private short top;
    private short right;
    private short bottom;
    private short left;

    public MarginRecord(Record r) {
        super(r);
    }

    public final short getTop() {
        return this.top;
    }

    public final void setTop(short value) {
        this.top = value;
    }

    public final short getRight() {
        return this.right;
    }

    public final void setRight(short value) {
        this.right = value;
    }

    public final short getBottom() {
        return this.bottom;
    }

    public final void setBottom(short value) {
        this.bottom = value;
    }

    public final short getLeft() {
        return this.left;
    }

    public final void setLeft(short value) {
        this.left = value;
    }
}
