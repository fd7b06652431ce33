/*
 * Captures the stroke settings of a FillStyle at construction and later applies them to a fresh
 * PathStroker to outline a path. The paint style decides the width: style 0, and style 2 with
 * width 0, store -1 so nothing is stroked; style 1 keeps the paint width; style 2 with a nonzero
 * width keeps it and sets hasWidth. Any other style throws InvalidOperationException.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

public class StrokeStyle {
    // width used when nothing is to be stroked
    private static final float UNSET_WIDTH = 0 - (float) 1;
    private final float width;
    private final float miterLimit;
    private final int lineCap;
    private final PathData startPath;
    private final PathData endPath;
    private final int lineJoin;
    /**
     * Passed to the stroker as its open flag.
     */
    private final boolean hasWidth;

    public StrokeStyle(FillStyle paint) {
        switch (paint.getStyle()) {
            case 0:
                width = UNSET_WIDTH;
                hasWidth = false;
                break;

            case 1:
                width = paint.getWidth();
                hasWidth = false;
                break;

            case 2:
                if ((float) 0 == (float) paint.getWidth()) {
                    width = UNSET_WIDTH;
                    hasWidth = false;
                } else {
                    width = paint.getWidth();
                    hasWidth = true;
                }
                break;

            default:
                throw new InvalidOperationException("Unknown paint style.");
        }

        miterLimit = paint.getMiterLimit();
        lineCap = paint.getLineCap();
        startPath = paint.getStartCap();
        endPath = paint.getEndCap();
        lineJoin = paint.getJoin();
    }

    public final boolean isHairline() {
        // Only a stored width of exactly 0 counts, which only style 1 with a zero paint width
        // produces; the -1 marker does not.
        return width == 0;
    }

    public final boolean strokeTo(PathData src, PathData dst) {
        // Unset (-1) and hairline (0) widths return false and leave dst alone; true means stroke
        // ran with every stored setting copied into a new stroker.
        if (width <= 0) {
            return false;
        }

        final PathStroker stroker = new PathStroker();
        stroker.setCap(lineCap);
        stroker.setStartCap(startPath);
        stroker.setEndCap(endPath);
        stroker.setJoin(lineJoin);
        stroker.setMiterLimit(miterLimit);
        stroker.setWidth(width);
        stroker.setOpen(hasWidth);
        stroker.stroke(src, dst);

        return true;
    }
}
