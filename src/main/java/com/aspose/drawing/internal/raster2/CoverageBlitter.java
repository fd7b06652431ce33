package com.aspose.drawing.internal.raster2;

/**
 * Base class for the renderers that take their colors from a brush context, span by span,
 * and blend them into a 32-bit raster by coverage.
 */
public abstract class CoverageBlitter extends ScanlineBlitter {
    private final BrushBase.BrushContext context;

    /**
     * @param source Raster to draw on.
     * @param style Style to be used while rendering; the subclass reads what it needs from it.
     * @param context Brush context that shades the spans.
     */
    protected CoverageBlitter(IntRaster2 source, FillStyle style, BrushBase.BrushContext context) {
        super(source);
        this.context = context;
    }

    /**
     * Brush context that shades the spans.
     */
    public final BrushBase.BrushContext getContext() {
        return context;
    }
}
