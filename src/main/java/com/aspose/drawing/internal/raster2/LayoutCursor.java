/*
 * Walks the segment chain of a Contour one Contour2 node at a time and reads the current node's
 * bounds, points, margin and direction. setNode must run first, because every getter dereferences
 * the node. advance and moveFrom step to next() and return false once the chain ends, after which
 * the getters can no longer be used.
 */
package com.aspose.drawing.internal.raster2;

public class LayoutCursor {
    private Contour2 node;


    public final float getX() {
        return this.node.getBounds().getX();
    }

    public final float getY() {
        return this.node.getBounds().getY();
    }

    public final float getRight() {
        return this.node.getBounds().getRight();
    }

    public final float getBottom() {
        return this.node.getBounds().getBottom();
    }

    public final Bounds getBounds() {
        return this.node.getBounds();
    }

    public final Contour getStyle() {
        return this.getNode().getContour();
    }

    public final FloatPoint[] getChildren() {
        return this.node.getPoints();
    }

    public final Contour2 getNode() {
        return this.node;
    }

    /**
     * Any direction other than 1 is returned unchanged; for 1, a reversed node yields -1, a flat
     * node yields 0, and any other node yields 1.
     */
    public final int getDirection() {
        int direction = this.node.getDirection();

if (direction != 1) {
return direction;
}

if (this.node.isReversed()) {
return -1;
}

if (this.node.isFlat()) {
return 0;
}

return 1;
    }

    public final float getMargin() {
        return this.node.getMargin();
    }

    public final float getLeft() {
        return this.node.getBounds().getX();
    }

    /**
     * True when the bounds' left edge differs from the first point's x; the node must have at
     * least one point.
     */
    public final boolean getHorizontalSign() {
        return (this.getLeft() != this.getChildren()[0].x);
    }

    public final float getTop() {
        return this.node.getBounds().getY();
    }

    public final boolean getVerticalSign() {
        return (this.getTop() != this.getChildren()[0].y);
    }

    public final void setNode(Contour contour) {
        this.node = contour.getFirstSegment();
    }

    public final boolean advance() {
        this.node = this.node.next();
        return (this.node != null);
    }

    /**
     * Places this cursor on the node after other's current one and leaves other where it is.
     */
    public final boolean moveFrom(LayoutCursor other) {
        this.node = other.node.next();
        return (this.node != null);
    }


}
