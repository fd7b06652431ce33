package com.aspose.drawing.internal.rendering;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.encode.GeometryConverters;
import com.aspose.drawing.internal.encoding2.UnitConverter;
import com.aspose.drawing.internal.rendering3.BitmapSink;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.FloatSize;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;

/**
 * Factory for creating and populating a {@link PageSize} model from a
 * {@link RasterImage}.
 */
public final class RasterSurfaceFactory
{
    private RasterSurfaceFactory()
    {
    }

    /**
     * Creates a {@link PageSize} populated with the bitmap data from the
     * given image.
     *
     * @param image    the source raster image
     * @param unit     the size mode: 1 uses a non-empty custom page size, 2 measures the image in points
     * @param pageSize custom page size, or empty for the image size
     * @return populated page model
     */
    public static PageSize createRasterSurface(RasterImage image, int unit, FloatSize pageSize)
    {
        FloatSize imageSizePt = Size2.toSizeF(image.getSize());
        // A custom size is used only with unit 1 and a non-empty size. Unit 1 with an empty size,
        // or any other unit except 2, keeps the pixel size as-is.
        if (!pageSize.isEmpty() && unit == 1)
        {
            imageSizePt = pageSize;
        }
        else if (unit == 2)
        {
            // Unit 2 always measures the image in points and ignores any custom page size.
            imageSizePt = new FloatSize((float)UnitConverter.pixelsToPoints(imageSizePt.getWidth()),
                                        (float)UnitConverter.pixelsToPoints(imageSizePt.getHeight()));
        }

        Slide slide = new Slide(FloatPoint.empty().toPointF(), GeometryConverters.toSizeF(imageSizePt));
        // The sink is sized in pixels, while the slide uses the page size computed above.
        BitmapSink canvas = new BitmapSink(new Size(
            image.getWidth(),
            image.getHeight()
            ), slide);
        // The sink is disposed even when loading the pixels fails.
        try
        {
            RasterTileListener listener = new RasterTileListener(canvas);
            image.processWith(image.getBounds(), listener);
        }
        finally
        {
            canvas.dispose();
        }

        PageSize renderAdapterOutput = new PageSize(imageSizePt.getWidth(), imageSizePt.getHeight());

        // Only unit 2 wraps the slide in a canvas; every other unit stores the slide directly.
        if (unit == 2)
        {
            // In point mode the slide is wrapped in a transformed canvas
            var canvas2 = new TransformedCanvas();
            canvas2.addChild(slide);

            renderAdapterOutput.addChild(canvas2);
        }
        else
        {
            renderAdapterOutput.addChild(slide);
        }

        return renderAdapterOutput;
    }

    // Copies each loaded pixel block into the bitmap sink.
    private static class RasterTileListener implements PixelWriter
    {
        private final BitmapSink canvas;

        public RasterTileListener(BitmapSink canvas)
        {
            this.canvas = canvas;
        }

        @Override
        public void write(RectangleInt rect, int[] pixelValues, IntPoint position, IntPoint limit)
        {
            writePixels(rect, pixelValues, position, limit);
        }

        public final void writePixels(RectangleInt rect, int[] pixelValues, IntPoint position, IntPoint limit)
        {
            // The target rectangle spans from position to limit; position (10, 20) and limit (74,
            // 52) give a 64 x 32 block at (10, 20).
            canvas.setPixels(pixelValues,
                            new Rectangle(position.getX(), position.getY(), limit.getX() - position.getX(),
                                          limit.getY() - position.getY()));
        }
    }
}
