package com.aspose.drawing.internal.bitmaptiles;

import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.tiff2.IntDecodeWindow;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.BitmapPageRenderer;
import com.aspose.drawing.internal.fax.CcittDecoderBase;
import com.aspose.drawing.internal.fax.DecoderFactory;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.geometry2.SizedResource;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.allocation.MemoryScope;

/**
 Implements the logic of converting data extracted from TIFF.
*/
public class ImageTileRenderer implements SizedResource
{
    /**
     Target color renderer
     *
     */
    protected final PixelWriter target;

    /**
     Input data for pixels
     *
     */
    protected final CcittDecoderBase tileRenderer;

    /**
     The render context passed on when writing pixels.
     *
     */
    private final RenderContext outputTarget;

    /**
     Initializes a new instance of the ImageTileRenderer class.
     *
     * @param imageInfo The configuration source.
     * @param stripBytes Access to encoded data.
     * @param dest The target color buffer.
     * @param destRect The destination region.
     */
    public ImageTileRenderer(BitmapPageRenderer imageInfo, TiffDataReader stripBytes, PixelWriter dest, RectangleInt destRect)
    {
        this.target = dest;
        int sampleCount = imageInfo.getRowsPerStrip();
        StripReader stripReader = new StripReader(stripBytes, imageInfo.getTags(), imageInfo.getHeight(), imageInfo.getStripOffsets(), imageInfo.getStripByteCounts(), sampleCount);
        int startRow = stripReader.seekTo(destRect.getTop());
        IntDecodeWindow window = new IntDecodeWindow(destRect, imageInfo.getWidth(), startRow, imageInfo.getTags().getPhotometricInterpretation() != 1);
        outputTarget = imageInfo.getDataInfo();
        tileRenderer = DecoderFactory.create(imageInfo, stripReader, destRect, window);
    }

    /**
     Gets buffer memory assigner.
     <return>The memory scope.</return>
     */
    private MemoryScope scope;
    @Override
    public MemoryScope getContext()
    {
        return getScope();
    }

    public final MemoryScope getScope()
    {
        return scope;
    }
    @Override
    public void setContext(MemoryScope value)
    {
        setScope(value);
    }

    public final void setScope(MemoryScope value)
    {
        scope = value;
    }

    /**
     Streaming version of pixel data update.
     *
     * @param destRect The destination region.
     */
    @Override
    public void release(RectangleInt destRect)
    {
        int pixelCount = destRect.getWidth() * destRect.getHeight();
        // Refuse regions above the configured pixel limit.
        if (BitmapPageRenderer.getCurrentPage() > 0 && pixelCount > BitmapPageRenderer.getCurrentPage())
        {
            throw new OutOfMemoryError();
        }
        int[] pixels = tileRenderer.decodeInts(destRect);
        PartialProcessor.processWithProgress(destRect, new IntTileReader(pixels, target, destRect), outputTarget);
    }

    /**
     Gets the total length of the operation.
     *
     * @param operationArea Current tile area.
     * <return>The total length of the operation.</return>
     */
    @Override
    public final long getLength(RectangleInt operationArea)
    {
        return operationArea.getHeight() * this.getCapacity(operationArea);
    }

    /**
     Gets the tile size, in bytes.
     *
     * @param operationArea The tile area.
     * <return>The tile size, in bytes.</return>
     */
    @Override
    public final long getCapacity(RectangleInt operationArea)
    {
        return operationArea.getWidth() * this.getBytesPerPixel();
    }

    /**
     Gets the number of bytes used per pixel.
     <return>The bytes per pixel.</return>
     */
    @Override
    public final long getBytesPerPixel()
    {
        return 16L;
    }

    /**
     Copy tile data into destination buffer.
     *
     */
    private static class IntTileReader implements ResourceReleaser
    {
        private final PixelWriter writer;
        private final int[] pixels;

        public IntTileReader(int[] pixels, PixelWriter writer, RectangleInt region)
        {
            this.writer = writer;
            this.pixels = pixels;
            region.copyTo(tileRegion);
        }

        private final RectangleInt tileRegion = new RectangleInt();
        /**
         Writes color data to destination.
         *
         * @param region Destination region.
         */
        @Override
        public final void release(RectangleInt region)
        {
            if (RectangleInt.isEqual(region, tileRegion))
            {
                writer.write(region, pixels, region.getLocation(), new IntPoint(region.getRight(), region.getBottom()));
                return;
            }
            else
            {
                int width = region.getWidth();
                int count = width * region.getHeight();
                int[] buffer = new int[count];
                int row = region.getTopEdge() - tileRegion.getTopEdge();
                int tileWidth = tileRegion.getWidth();
                if (region.getLeftEdge() == tileRegion.getLeftEdge() && region.getRight() == tileRegion.getRight())
                {
                    System.arraycopy(pixels, row * tileWidth, buffer, 0, count);
                }
                else
                {
                    int column = region.getLeftEdge() - tileRegion.getLeftEdge();
                    int height = region.getHeight();
                    for (int y = 0; y < height; y++)
                    {
                        int offset = row++ * tileWidth + column;
                        System.arraycopy(pixels, offset, buffer, y * width, width);
                    }
                }
                writer.write(region, buffer, region.getLocation(), new IntPoint(region.getRight(), region.getBottom()));
                return;
            }
        }
    }
}
