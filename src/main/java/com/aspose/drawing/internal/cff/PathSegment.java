/*
 * Pairs an integer index with a ComponentTransform; the constructor creates a fresh
 * ComponentTransform, so getData does not return null unless setData replaces it.
 */
package com.aspose.drawing.internal.cff;

public class PathSegment {
    private int index;
    private ComponentTransform data;

    public PathSegment() {
        setData(new ComponentTransform());
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int value) {
        this.index = value;
    }

    public final ComponentTransform getData() {
        return this.data;
    }

    public final void setData(ComponentTransform value) {
        this.data = value;
    }
}
