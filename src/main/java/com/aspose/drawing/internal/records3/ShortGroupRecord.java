/*
 * Stores eight shorts for a pie shape after copying offset, length and end offset from another
 * Record; every setter touches one field and nothing is computed from them.
 */
package com.aspose.drawing.internal.records3;

/**
 * The second and first radial points of a pie and its bounding edges, as eight independent
 * signed shorts with no range imposed here.
 */
public class ShortGroupRecord extends Record {
    /**
     * Declared y before x and the second point before the first; the setter names, not the
     * declaration order, decide what each value means.
     */
    private short secondRadialY;
    private short secondRadialX;
    private short firstRadialY;
    private short firstRadialX;
    /**
     * Edges run bottom, right, top, left, as in ColorRecord; none is compared with another, so a
     * box with top below bottom or a radial point outside it is kept as given.
     */
    private short bottom;
    private short right;
    private short top;
    private short left;

    public ShortGroupRecord(Record r) {
        super(r);
    }

    public final short getSecondRadialY() {
        return this.secondRadialY;
    }

    public final void setSecondRadialY(short value) {
        this.secondRadialY = value;
    }

    public final short getSecondRadialX() {
        return this.secondRadialX;
    }

    public final void setSecondRadialX(short value) {
        this.secondRadialX = value;
    }

    public final short getFirstRadialY() {
        return this.firstRadialY;
    }

    public final void setFirstRadialY(short value) {
        this.firstRadialY = value;
    }

    public final short getFirstRadialX() {
        return this.firstRadialX;
    }

    public final void setFirstRadialX(short value) {
        this.firstRadialX = value;
    }

    public final short getBottom() {
        return this.bottom;
    }

    public final void setBottom(short value) {
        this.bottom = value;
    }

    public final short getRight() {
        return this.right;
    }

    public final void setRight(short value) {
        this.right = value;
    }

    public final short getTop() {
        return this.top;
    }

    public final void setTop(short value) {
        this.top = value;
    }

    public final short getLeft() {
        return this.left;
    }

    public final void setLeft(short value) {
        this.left = value;
    }
}
