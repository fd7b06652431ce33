/*
 * Holds four rectangles produced by ClipBoundsCalculator and hands each one back through Clone().
 * The final fields are set once in a constructor. The four-argument constructor fills each
 * rectangle from its own argument, while the two-argument one lets each input fill two rectangles.
 */
package com.aspose.drawing.internal.blend2;

import com.aspose.drawing.Rectangle;

/**
 * Immutable bundle of four rectangles computed by {@link ClipBoundsCalculator}.
 */
public class BoundsInfo {
    private final Rectangle rawBounds = new Rectangle();
    private final Rectangle clipBounds = new Rectangle();
    private final Rectangle regionBounds = new Rectangle();
    private final Rectangle transformedBounds = new Rectangle();

    /**
     * The first rectangle fills both raw and clip bounds, and the second fills both region and
     * transformed bounds. ClipBoundsCalculator uses this form for header-derived sizes and for its
     * fallback case.
     */
    public BoundsInfo(final Rectangle raw, final Rectangle clip) {
        raw.CloneTo(this.rawBounds);
        raw.CloneTo(this.clipBounds);
        clip.CloneTo(this.regionBounds);
        clip.CloneTo(this.transformedBounds);
    }

    public BoundsInfo(final Rectangle raw, final Rectangle clip, final Rectangle region, final Rectangle transformed) {
        raw.CloneTo(this.rawBounds);
        clip.CloneTo(this.clipBounds);
        region.CloneTo(this.regionBounds);
        transformed.CloneTo(this.transformedBounds);
    }

    public final Rectangle getRawBounds() {
        return this.rawBounds.Clone();
    }

    public final Rectangle getClipBounds() {
        return this.clipBounds.Clone();
    }

    public final Rectangle getRegionBounds() {
        return this.regionBounds.Clone();
    }

    public final Rectangle getTransformedBounds() {
        return this.transformedBounds.Clone();
    }
}
