/*
 * Mutable rectangle data: four edge coordinates plus a separate inner width and height, each read
 * and written through final accessors.
 */
package com.aspose.drawing.internal.geometry2;

public class Bounds extends IndexHolder {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int innerWidth;
    private int innerHeight;

    public final int getLeft() {
        return left;
    }

    /**
     * None of the setters checks its value, so right need not be at least left. The inner size is
     * stored separately and is never derived from the edges.
     */
    public final void setLeft(int value) {
        left = value;
    }

    public final int getTop() {
        return top;
    }

    public final void setTop(int value) {
        top = value;
    }

    public final int getRight() {
        return right;
    }

    public final void setRight(int value) {
        right = value;
    }

    public final int getBottom() {
        return bottom;
    }

    public final void setBottom(int value) {
        bottom = value;
    }

    public final int getInnerWidth() {
        return innerWidth;
    }

    public final void setInnerWidth(int value) {
        innerWidth = value;
    }

    public final int getInnerHeight() {
        return innerHeight;
    }

    public final void setInnerHeight(int value) {
        innerHeight = value;
    }
}
