/*
 * Holds four float offsets for a layout element and supports value comparison and copying between
 * instances. copyTo is the one place where values move: copy, Clone and CloneTo all go through it,
 * and equals compares all four fields exactly.
 */
package com.aspose.drawing.internal.layout3;

import com.aspose.drawing.internal.arrays4.SerializableBase;

/**
 * Margins around a layout element.
 */
public class Margin extends SerializableBase {
    /**
     * Upper margin.
     */
    private float top;

    /**
     * Left Margin.
     */
    private float left;

    /**
     * Right margin.
     */
    private float right;

    /**
     * Bottom margin.
     */
    private float bottom;

    public Margin() {
    }

    /**
     * Argument order is top, left, right, bottom, so new Margin(1, 2, 3, 4) gives left 2 and right
     * 3.
     */
    public Margin(float top, float left, float right, float bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    public static Margin zero() {
        return new Margin(0f, 0f, 0f, 0f);
    }

    public static boolean areEqual(Margin a, Margin b) {
        // Delegates to a.equals, so a must not be null, while a null b yields false.
        return a.equals(b);
    }

    /**
     * Top offset.
     */
    public final float getTop() {
        return top;
    }

    public final void setTop(float value) {
        top = value;
    }

    /**
     * Left offset.
     */
    public final float getLeft() {
        return left;
    }

    public final void setLeft(float value) {
        left = value;
    }

    /**
     * Right offset.
     */
    public final float getRight() {
        return right;
    }

    public final void setRight(float value) {
        right = value;
    }

    /**
     * Bottom offset.
     */
    public final float getBottom() {
        return bottom;
    }

    public final void setBottom(float value) {
        bottom = value;
    }

    /**
     * Copies the margin values to the given margin.
     */
    public void copyTo(Margin margin) {
        // Writes directly into the target's fields; the target must be non-null and stays the same
        // object.
        margin.top = this.top;
        margin.left = this.left;
        margin.right = this.right;
        margin.bottom = this.bottom;
    }

    /**
     * Returns a new margin with the same values.
     */
    public Margin copy() {
        Margin result = new Margin();
        copyTo(result);
        return result;
    }

    /**
     * Compares values.
     */
    private boolean sameValues(Margin vector) {
        // Uses exact float ==, so NaN never matches and 0 matches -0.
        return vector.top == top && vector.left == left && vector.right == right && vector.bottom == bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Also rejects null, since instanceof is false for it.
        if (!(obj instanceof Margin)) {
            return false;
        }

        return sameValues((Margin) obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object memberwiseClone) {
        // The cast throws ClassCastException for anything other than a Margin.
        this.copyTo((Margin) memberwiseClone);
    }
}
