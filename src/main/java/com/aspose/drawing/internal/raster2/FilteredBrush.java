package com.aspose.drawing.internal.raster2;

/**
 * A brush whose colors are those of another brush passed through a pixel filter (a colour
 * filter of the fill style).
 */
public class FilteredBrush extends BrushBase
{
    private final BrushBase brush;
    private final PixelFilter filter;

    public FilteredBrush(BrushBase brush, PixelFilter filter)
    {
        // No transform of its own: the wrapped brush's context applies the brush transform.
        super(null);
        this.brush = brush;
        this.filter = filter;
    }

    /**
     * Null when the wrapped brush gives no context.
     */
    @Override
    protected BrushContext createContext(BrushParams params)
    {
        BrushContext inner = brush.createContext(params);
        return inner == null ? null : new FilteredContext(this, params, inner, filter);
    }

    private static final class FilteredContext extends BrushContext
    {
        private final BrushContext inner;
        private final PixelFilter filter;

        FilteredContext(BrushBase owner, BrushParams params, BrushContext inner, PixelFilter filter)
        {
            super(owner, params);
            this.inner = inner;
            this.filter = filter;
        }

        /**
         * The wrapped brush's flags, less "every color is opaque", which the filter may undo.
         */
        @Override
        public int getFlags()
        {
            return inner.getFlags() & ~1;
        }

        @Override
        public void shadeRow(int x, int y, int[] buffer, int index, int count)
        {
            inner.shadeRow(x, y, buffer, index, count);
            filter.filterPixels(buffer, index, count);
        }
    }
}
