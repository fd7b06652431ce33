/*
 * Stores six shorts describing a rounded rectangle after copying the position fields from another
 * Record; each setter writes only its own field and nothing here relates one field to another.
 */
package com.aspose.drawing.internal.records3;

/**
 * A rounded rectangle as six signed shorts with no range check: the corner ellipse's height and
 * width, then the bottom, right, top and left edges.
 */
public class ColorRecord extends Record {
    /**
     * Both start at zero; the ellipse size is never compared with the edge span, so an ellipse
     * larger than the rectangle is kept as given.
     */
    private short ellipseHeight;
    private short ellipseWidth;
    /**
     * Edges are kept in bottom, right, top, left order and never normalised, so a bottom above the
     * top is stored unchanged.
     */
    private short bottom;
    private short right;
    private short top;
    private short left;

    public ColorRecord(Record r) {
        super(r);
    }

    public final short getEllipseHeight() {
        return this.ellipseHeight;
    }

    public final void setEllipseHeight(short value) {
        this.ellipseHeight = value;
    }

    public final short getEllipseWidth() {
        return this.ellipseWidth;
    }

    public final void setEllipseWidth(short value) {
        this.ellipseWidth = value;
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
