package com.aspose.drawing.internal.blend2;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.Exceptions.ArgumentException;

/**
 * Optional rectangle state that distinguishes between an unset value and one explicitly stored.
 */
public class RectangleSlot {
    /**
     * Until a constructor stores a rectangle this holds the default Rectangle, so read
     * isInitialized() before trusting getBounds().
     */
    private final Rectangle bounds = new Rectangle();
    private boolean initialized;

    public RectangleSlot() {
        this.initialized = false;
    }

    /**
     * Storing a seed marks the slot initialized; the seed must be non-null.
     */
    public RectangleSlot(final Rectangle seed) {
        seed.CloneTo(this.bounds);
        this.initialized = true;
    }

    public RectangleSlot(final int x, final int y, final int width, final int height) {
        this(new Rectangle(x, y, width, height));
    }

    /**
     * Creates a slot with no rectangle stored.
     */
    public static RectangleSlot empty() {
        return new RectangleSlot();
    }

    /**
     * Creates an initialized slot from LTRB coordinates.
     */
    public static RectangleSlot fromLTRB(final int left, final int top, final int right, final int bottom) {
        return new RectangleSlot(Rectangle.fromLTRB(left, top, right, bottom));
    }

    /**
     * Returns a copy of the stored rectangle.
     */
    public final Rectangle getBounds() {
        return this.bounds.Clone();
    }

    public final void setBounds(final Rectangle value) {
        // Only a slot built with a rectangle accepts new bounds. An empty slot must be replaced by
        // a new instance, not filled in place.
        if (!RectangleSlot.this.isInitialized()) {
            throw new ArgumentException("Use constructor");
        }

        value.CloneTo(this.bounds);
    }

    public final boolean isInitialized() {
        return this.initialized;
    }
}
