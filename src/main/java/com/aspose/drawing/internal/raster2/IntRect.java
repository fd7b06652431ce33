/*
 * Holds an integer rectangle as left, top, right and bottom edges, with right and bottom
 * exclusive, and provides tests and in-place edits on it. A rectangle counts as empty when left >=
 * right or top >= bottom. The intersection and containment methods return false for empty inputs
 * or assert against them. Mutators such as inflate, offset, intersectBounds and normalize change
 * the instance itself, while copy and the clone methods fill a new instance field by field.
 */
package com.aspose.drawing.internal.raster2;

public class IntRect extends com.aspose.drawing.internal.arrays4.SerializableBase implements Cloneable {

    /**
     * All four edges share one integer space, and width() and height() are plain differences, so
     * they go negative while the edges are reversed, until normalize is called.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * Returns false for any empty input, and edges that only touch do not count as overlap: [0,10)
     * and [10,20) fail because 10 < 10 is false.
     */
    public static boolean intersects(IntRect sourceRect, IntRect testRect) {
        return (!sourceRect.isEmpty() && !testRect.isEmpty()) && sourceRect.left < testRect.right && testRect.left < sourceRect.right && sourceRect.top < testRect.bottom && testRect.top < sourceRect.bottom;
    }

    /**
     * Uses the same strict overlap test as intersects, but empty inputs are only reported through
     * Debug.assertTrue instead of producing false, so callers must pass non-empty rectangles.
     */
    public static boolean intersectsChecked(IntRect sourceRect, IntRect testRect) {
        com.aspose.drawing.internal.contracts.Debug.assertTrue(!sourceRect.isEmpty(), "First rectangle should not be empty.");
        com.aspose.drawing.internal.contracts.Debug.assertTrue(!testRect.isEmpty(), "Second rectangle should not be empty.");
        return sourceRect.left < testRect.right && testRect.left < sourceRect.right && sourceRect.top < testRect.bottom && testRect.top < sourceRect.bottom;
    }

    /**
     * Delegates to equals, which compares all four edges; a null leftRect throws.
     */
    public static boolean areEqual(IntRect leftRect, IntRect rightRect) {
        return leftRect.equals(rightRect);
    }


    public final int width() {

        return this.right - this.left;
    }

    public final int height() {

        return this.bottom - this.top;
    }

    /**
     * A zero or negative width or height counts as empty, so an inverted rectangle stays empty
     * until normalize swaps its edges.
     */
    public final boolean isEmpty() {

        if (this.left >= this.right || this.top >= this.bottom) {
            return true;
        }

        return false;
    }

    public final void setBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Adds dx and dy to left and top and subtracts them from right and bottom, so a positive value
     * moves every edge inward: (0,0,10,10) with 2,2 becomes (2,2,8,8).
     */
    public final void inflate(int dx, int dy) {
        this.left += dx;
        this.top += dy;
        this.right -= dx;
        this.bottom -= dy;
    }

    /**
     * Calls inflate with negated amounts, so positive values move the edges outward: (2,2,8,8)
     * with 2,2 becomes (0,0,10,10).
     */
    public final void shrink(int dx, int dy) {

        inflate(-dx, -dy);
    }

    public final void offset(int dx, int dy) {
        this.left += dx;
        this.top += dy;
        this.right += dx;
        this.bottom += dy;
    }

    /**
     * For left 10 and right 20, x 5 gives x - left = -5, which as an unsigned value is far above
     * the width 10 and fails. x 15 gives 5 < 10 and passes. x 20 gives 10 and fails because right
     * is exclusive.
     */
    public final boolean containsPoint(int x, int y) {
        // unsigned comparison also rejects points left of or above the rectangle
        return (x - this.left & 0xffffffffL) < (this.right - this.left & 0xffffffffL) && (y - this.top & 0xffffffffL) < (this.bottom - this.top & 0xffffffffL);
    }

    /**
     * Returns false if either rectangle is empty; otherwise every edge of testRect must lie on or
     * inside this one, so an equal rectangle counts as contained.
     */
    public final boolean contains(IntRect testRect) {
        if (testRect.isEmpty() || this.isEmpty()) {
            return false;
        }


        return (this.left <= testRect.left && this.top <= testRect.top && this.right >= testRect.right && this.bottom >= testRect.bottom);
    }

    /**
     * Uses the same edge test as contains, but empty or inverted rectangles on either side are
     * only asserted through Debug.assertTrue rather than producing false.
     */
    public final boolean containsBounds(int left, int top, int right, int bottom) {
        com.aspose.drawing.internal.contracts.Debug.assertTrue(!(this.left >= this.right) && !(this.top >= this.bottom), "Rectangle is not correct.");
        com.aspose.drawing.internal.contracts.Debug.assertTrue(!(left >= right) && !(top >= bottom), "Input rectangle is not correct.");
        return this.left <= left && this.top <= top && this.right >= right && this.bottom >= bottom;
    }

    public final boolean containsRect(IntRect testRect) {
        return containsBounds(testRect.left, testRect.top, testRect.right, testRect.bottom);
    }

    public final boolean intersectWith(IntRect testRect) {
        return intersectBounds(testRect.left, testRect.top, testRect.right, testRect.bottom);
    }

    /**
     * Writes the overlap of rect1 and rect2 into this instance and returns true. On empty input or
     * no strict overlap it returns false and leaves the fields unchanged. For (0,0,10,10) and
     * (5,5,20,20) the result is (5,5,10,10).
     */
    public final boolean setToIntersection(IntRect rect1, IntRect rect2) {
        if (rect1.isEmpty() || rect2.isEmpty()) {
            return false;
        }

        if (rect1.left < rect2.right && rect2.left < rect1.right &&
            rect1.top < rect2.bottom && rect2.top < rect1.bottom) {
            this.left = com.aspose.drawing.internal.uri.MathUtil.max(rect1.left, rect2.left);
            this.top = com.aspose.drawing.internal.uri.MathUtil.max(rect1.top, rect2.top);
            this.right = com.aspose.drawing.internal.uri.MathUtil.min(rect1.right, rect2.right);
            this.bottom = com.aspose.drawing.internal.uri.MathUtil.min(rect1.bottom, rect2.bottom);
            return true;
        }

        return false;
    }

    /**
     * Rejects an empty argument, an empty instance and edges that merely touch before changing
     * anything, so on false the fields are untouched. Otherwise each edge moves inward to the
     * tighter of the two values, clipping this rectangle in place.
     */
    public final boolean intersectBounds(int left, int top, int right, int bottom) {
        if (left >= right || top >= bottom) {
            return false;
        }

        if (this.isEmpty() ||
            this.left >= right || left >= this.right ||
            this.top >= bottom || top >= this.bottom) {
            return false;
        }

        if (this.left < left) {
            this.left = left;
        }

        if (this.top < top) {
            this.top = top;
        }

        if (this.right > right) {
            this.right = right;
        }

        if (this.bottom > bottom) {
            this.bottom = bottom;
        }

        return true;
    }


    /**
     * Swaps reversed edges so that left <= right and top <= bottom: (10,0,2,5) becomes (2,0,10,5);
     * equal edges stay equal and the rectangle stays empty.
     */
    public final void normalize() {

        if (this.left > this.right) {
            int temp = this.left;
            this.left = this.right;
            this.right = temp;
        }

        if (this.top > this.bottom) {
            int temp = this.top;
            this.top = this.bottom;
            this.bottom = temp;
        }

    }

    @Override
    public boolean equals(Object value) {
        // Anything TypeHelper.isInstanceOf does not accept as an IntRect returns false; otherwise
        // all four edges must match.
        if (!(com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(value, IntRect.class))) {
            return false;
        }

        IntRect rect = com.aspose.drawing.internal.arrays4.TypeHelper.castTo(value, IntRect.class);
        return rect.left == this.left &&
            rect.top == this.top &&
            rect.right == this.right &&
            rect.bottom == this.bottom;

    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals compares, in left, top, right, bottom order with
        // multiplier 31, so equal rectangles hash alike.
        int result = this.left;
        result = 31 * result + this.top;
        result = 31 * result + this.right;
        result = 31 * result + this.bottom;
        return result;
    }


    public void copyTo(IntRect target) {
        target.left = this.left;
        target.top = this.top;
        target.right = this.right;
        target.bottom = this.bottom;
    }

    public IntRect copy() {
        IntRect tmp = new IntRect();
        copyTo(tmp);
        return tmp;
    }


    /**
     * clone, Clone and CloneTo all route to copy or copyTo, so each one yields or fills a separate
     * IntRect with the same edges.
     */
    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((IntRect) target);
    }


}
