/*
 * Splits a rectangle into tiles of a fixed step size, left to right along a stripe and then stripe
 * by stripe downwards, clipping tiles at the right and bottom edges. The bounds are copied at
 * construction, so later changes to the caller's rectangle have no effect; call advance before
 * each getCurrent.
 */
package com.aspose.drawing.internal.allocation;

import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public class TileIterator {
    private final RectangleInt bounds = new RectangleInt();
    private final int stepWidth;
    private final int stepHeight;
    private int cursorX;
    private int cursorY;
    private RectangleInt current = new RectangleInt();

    public TileIterator(RectangleInt bounds, int stepWidth, int stepHeight) {
        bounds.copyTo(this.bounds);
        this.stepWidth = stepWidth;
        this.stepHeight = stepHeight;
        this.cursorX = bounds.getLeft();
        this.cursorY = bounds.getTop();
    }

    public final boolean advance() {
        // At the right edge, wrap to the left and move down by the height of the stripe just
        // finished.
        if (this.cursorX >= this.bounds.getRight()) {
            this.cursorX = this.bounds.getLeft();
            final int stripeHeight = MathUtil.min(this.bounds.getBottom() - this.cursorY, this.stepHeight);
            this.cursorY += stripeHeight;
        }
        if (this.cursorY < this.bounds.getBottom()) {
            // For bounds 10 wide and 5 high with 4 by 2 steps, each stripe yields widths 4, 4 and
            // 2, and the last stripe is 1 high.
            final int tileWidth = MathUtil.min(this.bounds.getRight() - this.cursorX, this.stepWidth);
            final int tileHeight = MathUtil.min(this.bounds.getBottom() - this.cursorY, this.stepHeight);
            this.current = new RectangleInt(this.cursorX, this.cursorY, tileWidth, tileHeight);
            this.cursorX += tileWidth;
            return true;
        }
        return false;
    }

    public final RectangleInt getCurrent() {
        return this.current;
    }
}
