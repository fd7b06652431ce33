package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Decorator that applies a sequence of {@link PixelWriter} filters to the
 * pixel stream before the array is written to the destination image.
 */
public class FilterChain implements PixelWriter
{
    private final PixelWriter[] filters;

    public FilterChain(PixelWriter[] filters)
    {
        // The array is kept as given, without a copy.
        this.filters = filters;
    }

    @Override
    public void write(RectangleInt rectangle, int[] pixelValues, IntPoint point1, IntPoint point2)
    {
        apply(rectangle, pixelValues, point1, point2);
    }

    public final void apply(RectangleInt rectangle, int[] pixelValues, IntPoint point1, IntPoint point2)
    {
        // Filters run in array order on one shared pixel array, so each filter sees the earlier
        // filters' changes.
        for (PixelWriter filter : this.filters)
        {
            filter.write(rectangle, pixelValues, point1, point2);
        }
    }
}
