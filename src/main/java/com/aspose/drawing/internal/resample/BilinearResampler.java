package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.ArrayBlock;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Bilinear resampler for 32-bit ARGB pixel data.
 * Outputs sub-tiles of the mapped destination rectangle, computing bilinear
 * averages of source samples for each output pixel.
 */
public class BilinearResampler extends TiledIntFilter
{
    /**
     * Creates a bilinear resampling filter.
     *
     * @param srcWidth    width of the source image in its original resolution
     * @param srcHeight   height of the source image in its original resolution
     * @param destWidth   width of the destination image after resampling
     * @param destHeight  height of the destination image after resampling
     * @param writer      downstream writer that will receive the resampled tiles
     * @param memoryScope memory scope passed on to the base filter
     */
    public BilinearResampler(int srcWidth, int srcHeight, int destWidth, int destHeight, PixelWriter writer, MemoryScope memoryScope)
    {
        super(srcWidth, srcHeight, destWidth, destHeight, writer, memoryScope);
    }

    /**
     * t weighs the right column and u the bottom row. For example, t = 0.25 and u = 0 give
     * 0.75*topLeft + 0.25*topRight.
     */
    private static double blendChannel(int topLeft, int topRight, int bottomLeft, int bottomRight,
                                       double t, double u, int shift)
    {
        // Bilinear blend of a single 8-bit channel. The shift picks the channel within
        // the packed ARGB pixel and the byte cast masks anything above 8 bits
        return (1 - t) * (((byte) ((topLeft >> shift) & 0xFF) & 0xFF) * (1 - u)
                + ((byte) ((bottomLeft >> shift) & 0xFF) & 0xFF) * u)
                + t * (((byte) ((topRight >> shift) & 0xFF) & 0xFF) * (1 - u)
                + ((byte) ((bottomRight >> shift) & 0xFF) & 0xFF) * u);
    }

    /**
     * Receives a tile from the source pixel stream and emits
     * resampled sub-tiles of the mapped rectangle.
     *
     * @param srcPart       source rectangle of the current tile
     * @param srcPixelData  pixel data for the current source tile
     * @param aDataOffset   offset of the tile data in srcPixelData
     * @param aDataSize     extent of the data block in srcPixelData
     */
    @Override
    public void resample(RectangleInt srcPart, int[] srcPixelData, IntPoint aDataOffset, IntPoint aDataSize)
    {
        writePixels(srcPart, srcPixelData, aDataOffset, aDataSize);
    }

    public void writePixels(RectangleInt srcPart, int[] srcPixelData, IntPoint aDataOffset, IntPoint aDataSize)
    {
        // The merged data is indexed below as rows of srcPart.getWidth() pixels, starting at
        // srcPart's top-left corner.
        int[] srcArgb32Data = this.mergeIntTiles(srcPart, srcPixelData, aDataOffset, aDataSize);

        final RectangleInt aDestRect = mapRect(srcPart);
        // getRows() is used as the sub-tile width and row stride, getColumns() as its height.
        ArrayBlock renderBuffer = AllocatorFactory.getShared(0).allocate(int.class, aDestRect.getWidth(), aDestRect.getHeight());
        // The ratios use whole-image sizes, so every tile maps pixels the same way.
        final double xRatio = (double) getSrcWidth() / (double) getDestWidth();
        final double yRatio = (double) getSrcHeight() / (double) getDestHeight();
        PixelWriter aNext = this.getNext();

        int length = aDestRect.getWidth() * aDestRect.getHeight();
        int pixelsRendered = 0;
        int tileWidth = renderBuffer.getRows();
        int tileHeight = renderBuffer.getColumns();
        int startX = aDestRect.getLeftEdge();
        int startY = aDestRect.getTopEdge();
        int x = 0;
        int y = 0;
        int destWidth = renderBuffer.getRows();
        int srcWidth = srcPart.getWidth();
        int srcRectX = srcPart.getLeftEdge();
        int srcRectY = srcPart.getTopEdge();

        // Emit the output in buffer-sized sub-tiles: the current sub-tile may be
        // narrower than the buffer width at the right edge, or shorter at the bottom edge.
        while (pixelsRendered < length)
        {
            final int xEdge = startX + x;

            if ((xEdge + tileWidth) > aDestRect.getRight())
            {
                tileWidth -= ((xEdge + tileWidth) - aDestRect.getRight());
            }

            final int yEdge = startY + y;

            if ((yEdge + tileHeight) > aDestRect.getBottom())
            {
                tileHeight -= ((yEdge + tileHeight) - aDestRect.getBottom());
            }

            final int[] pData = (int[]) renderBuffer.getArray();

            for (int ty = 0; ty < tileHeight; ++ty)
            {
                for (int tx = 0; tx < tileWidth; ++tx)
                {
                    // Maps the output pixel centre into source space, then makes it relative to
                    // this tile. For example, xRatio 2 and output x 3 give 7.0, which is 6.5 in
                    // sample positions, before subtracting srcRectX.
                    double mappedX = Math.max(0, xRatio * (tx + startX + x + 0.5) - 0.5 - srcRectX);
                    double mappedY = Math.max(0, yRatio * (ty + startY + y + 0.5) - 0.5 - srcRectY);
                    int xIndex = TypeHelper.toInt(mappedX);
                    int yIndex = TypeHelper.toInt(mappedY);
                    double blendX = (mappedX - xIndex);
                    double blendY = (mappedY - yIndex);

                    // Row-major index into the merged tile, with srcWidth as the stride.
                    final int pixelCoord = (yIndex * srcWidth) + xIndex;

                    if (pixelCoord + srcWidth + 1 >= srcArgb32Data.length || xIndex + 1 >= srcWidth)
                    {
                        // The bilinear kernel needs the row below and the column to the right,
                        // so take the clamped pixel directly when any of the four samples would
                        // fall outside the data or its row.
                        int finalOffset = pixelCoord >= srcArgb32Data.length ? srcArgb32Data.length - 1 : pixelCoord;
                        pData[tx + (ty * destWidth)] = srcArgb32Data[finalOffset];
                    }
                    else
                    {
                        int a = srcArgb32Data[pixelCoord];
                        int b = srcArgb32Data[pixelCoord + 1];
                        int c = srcArgb32Data[pixelCoord + srcWidth];
                        int d = srcArgb32Data[pixelCoord + srcWidth + 1];

                        double aa = blendChannel(a, b, c, d, blendX, blendY, 24);
                        double rr = blendChannel(a, b, c, d, blendX, blendY, 16);
                        double gg = blendChannel(a, b, c, d, blendX, blendY, 8);
                        double bb = blendChannel(a, b, c, d, blendX, blendY, 0);
                        // Each channel is a convex blend of 0..255 values, so the truncated result
                        // stays within 0..255 and fits its 8-bit slot.
                        pData[tx + (ty * destWidth)] = (TypeHelper.toInt(aa) << 24)
                                | (TypeHelper.toInt(rr) << 16)
                                | (TypeHelper.toInt(gg) << 8)
                                | TypeHelper.toInt(bb);
                    }
                }
            }

    RectangleInt renderRect = new RectangleInt(startX + x, startY + y, tileWidth, tileHeight);
            aNext.write(renderRect, pData, renderRect.getLocation(), new IntPoint(renderRect.getRight(), renderRect.getBottom()));

            // The loop ends once the emitted area reaches the rectangle's area.
            pixelsRendered += (tileWidth * tileHeight);

            // A sub-tile of several rows is followed by the one below it in the same column.
            // Single-row sub-tiles step along x and wrap to the next row at the right edge,
            // restoring the full buffer width.
            if (tileHeight > 1)
            {
                y += tileHeight;
            }
            else
            {
                x += tileWidth;
                if (x >= aDestRect.getWidth())
                {
                    x = 0;
                    y++;
                    tileWidth = renderBuffer.getRows();
                }
            }
        }
        // Runs only after every sub-tile has been passed on.
        this.disposeResources().collectProcessors();
    }
}
