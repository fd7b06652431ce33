package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

/**
 * Hands raw pixel rows of a source image, already in the output's pixel format, to an output
 * whose image starts at the top-left corner of the given bounds: each block is moved by minus the
 * bounds' location. Closing it ends the transfer; later blocks are refused.
 */
public class PackedSurface implements ImageRenderer, AutoCloseable
{
    private final RectangleInt bounds = new RectangleInt();
    private final ImageRenderer target;
    private boolean closed;

    /**
     * @param source the image the rows come from
     * @param options the raw data settings of the rows, those of the output
     * @param bounds the part of the source that the output covers
     * @param target the output
     */
    public PackedSurface(RasterImage source, ImageCreateOptions options, RectangleInt bounds, ImageRenderer target)
    {
        bounds.copyTo(this.bounds);
        this.target = target;
    }

    @Override
    public void drawImage(RectangleInt rect, byte[] data, IntPoint start, IntPoint end)
    {
        target.drawImage(toTarget(rect), data, start, end);
    }

    @Override
    public void drawImageWithOptions(RectangleInt rect, byte[] data, IntPoint start, IntPoint end, RenderContext context)
    {
        target.drawImageWithOptions(toTarget(rect), data, start, end, context);
    }

    /**
     * Ends the transfer.
     */
    public void close()
    {
        closed = true;
    }

    private RectangleInt toTarget(RectangleInt rect)
    {
        if (closed)
        {
            throw new InvalidOperationException("The surface is closed.");
        }
        return new RectangleInt(rect.getLeft() - bounds.getLeft(), rect.getTop() - bounds.getTop(), rect.getWidth(),
            rect.getHeight());
    }
}
