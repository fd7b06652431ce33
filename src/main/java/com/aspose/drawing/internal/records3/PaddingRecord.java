package com.aspose.drawing.internal.records3;

/**
 * The same four signed shorts as MarginRecord but a separate type. Neither converts to the other,
 * and negative values pass unchecked.
 */
public class PaddingRecord extends Record {
    private short top;
    private short right;
    private short bottom;
    private short left;

    public PaddingRecord(Record r) {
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
