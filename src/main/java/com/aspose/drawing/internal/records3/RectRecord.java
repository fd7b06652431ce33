/*
 * Holds left, top, right and bottom as signed shorts, each set on its own.
 */
package com.aspose.drawing.internal.records3;

public class RectRecord extends Record {
    /**
     * Edges are never reordered or validated, so a right less than the left is kept, and width or
     * height must be computed by the caller.
     */
    private short left;
    private short top;
    private short right;
    private short bottom;

    public RectRecord(Record r) {
        super(r);
    }

    public final short getLeft() {
        return this.left;
    }

    public final void setLeft(short value) {
        this.left = value;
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
}
