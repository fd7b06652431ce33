/*
 * Writes 64-bit pixel blocks into a Raster64 with axes swapped and rows mirrored. The block pixel
 * at column left+y and row top+x goes to raster row boundsHeight-1-(left+y) and column top+x. Int
 * blocks are rejected. The native long buffer receives values when present, otherwise the stream
 * from getBuffer at eight bytes per pixel.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.buffers.LongBuffer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.ByteConverter;

public class Int64Writer extends Raster64 {
    public Int64Writer(int width, int height) {
        super(new Size2(width, height));
    }
    @Override
    public void writeInts(RectangleInt rectangle, int[] blockData, IntPoint blockPosition, IntPoint destinationPosition) {
        // Only long pixels are supported; int blocks always throw.
        throw new NotSupportedException();
    }

    @Override
    public void renderBlocks(RectangleInt rectangle, long[] source, IntPoint srcPosition, IntPoint destPosition) {
		final int newSize = 8;
		final int oldWidth = this.getBounds().getHeight();
		final int newWidth = this.getBounds().getWidth();
        final int width = rectangle.getWidth();
        final int height = rectangle.getHeight();
        final int srcX = rectangle.getTopEdge();
        final int srcY = rectangle.getLeftEdge();

        LongBuffer nativeLongImage = this.getNativeLongImage();
        if (nativeLongImage != null)
        {
            for (int y = 0; y < width; y++)
            {
				// The left edge selects rows counted from the bottom, so left+width must fit the
				// bounds height.
				int indexA = ((oldWidth - (srcY + y)) - 1)* newWidth;

                for (int x = 0; x < height; x++)
                {
                    // Example: width 2, bounds 3 wide and 4 high, zero edges, y=1, x=2 gives
                    // (4-1-1)*3 + 2 = 8 from source[5].
                    nativeLongImage.setAt(indexA + (srcX + x), source[y + (x * width)]);
                }
            }
        }
        else
        {
            int slot = 0;
            OffsetStream buffer = this.getBuffer();
            int indexA, positionY;

            // The loops run x outer and y inner, so slot equals x*width+y, matching the native
            // path's element.
            for (int x = 0; x < height; x++)
            {
                indexA = (srcX + x) ;
                for (int y = 0; y < width; y++)
                {
                    positionY = (indexA + ((oldWidth - (srcY + y)) - 1)* newWidth) * newSize;

                    // Consecutive y move one raster row up, so the position after a write rarely
                    // matches and a seek usually happens.
                    if (buffer.getPosition() != positionY)
                    {
                        buffer.seek(positionY, 0);
                    }

					buffer.write(ByteConverter.getBytesInt64(source[slot++]), 0, newSize);
                }
            }
        }
    }
}
