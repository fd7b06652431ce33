package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Hands ARGB pixel blocks of a source image to an output whose image starts at the top-left
 * corner of the given bounds: each block is moved by minus the bounds' location, and the output
 * converts the pixels to its own format. Closing it ends the transfer; later blocks are refused.
 */
public class PixelDataHandler implements PixelWriter, AutoCloseable
{
    private final RectangleInt bounds = new RectangleInt();
    private final PixelWriter target;
    private boolean closed;

    /**
     * @param source the image the pixels come from
     * @param bounds the part of the source that the output covers
     * @param target the output
     * @param options the output's bit depth and palette
     */
    public PixelDataHandler(RasterImage source, RectangleInt bounds, PixelWriter target, ImageOptionsBase options)
    {
        bounds.copyTo(this.bounds);
        this.target = target;
    }

    @Override
    public void write(RectangleInt rect, int[] pixels, IntPoint sourceBuffer, IntPoint sourceOffset)
    {
        if (closed)
        {
            throw new InvalidOperationException("The pixel handler is closed.");
        }
        target.write(new RectangleInt(rect.getLeft() - bounds.getLeft(), rect.getTop() - bounds.getTop(),
            rect.getWidth(), rect.getHeight()), pixels, sourceBuffer, sourceOffset);
    }

    /**
     * Ends the transfer.
     */
    public void close()
    {
        closed = true;
    }
}
