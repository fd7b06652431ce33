/*
 * Writes 64-bit pixel blocks into a Raster64 with rows kept and columns mirrored. Block row y,
 * column x lands at raster row top+y and column boundsWidth-1-(left+x), reading source in
 * row-major order. Int blocks are rejected. The native long buffer takes the values when
 * available, otherwise the stream from getBuffer at eight bytes per pixel.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.buffers.LongBuffer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.ByteConverter;

public class Int64RotatedWriter extends Raster64 {
    public Int64RotatedWriter(int width, int height) {
        super(new Size2(width, height));
    }
    @Override
    public void writeInts(RectangleInt rectangle, int[] blockData, IntPoint blockPosition, IntPoint destinationPosition) {
        // Only long pixels are supported; int blocks always throw.
        throw new NotSupportedException();
    }

    @Override
    public void renderBlocks(RectangleInt rectangle, long[] source, IntPoint srcPosition, IntPoint destPosition) {
		// Eight is the byte size of one pixel. Rows are not mirrored, so only the bounds width is
		// read.
		final int newSize = 8, newWidth = this.getBounds().getWidth();
        final int width = rectangle.getWidth();
        final int height = rectangle.getHeight();
        int slot = 0;
        final int srcX = rectangle.getTopEdge();
        final int srcY = rectangle.getLeftEdge();

        LongBuffer nativeLongImage = this.getNativeLongImage();
        if (nativeLongImage != null)
        {
            for (int y = 0; y < height; y++)
            {
                // Example: bounds width 5, top 2, y=0 gives indexA 10; with left 1 and x=0, indexB
                // is 13 and the byte offset is 104.
                int indexA = (srcX + y)* newWidth;

                for (int x = 0; x < width; x++)
                {
                    int indexB = (newWidth - (srcY + x) - 1) + indexA;
                    nativeLongImage.setAt(indexB, source[slot++]);
                }
            }
        }
        else
        {
            OffsetStream buffer = this.getBuffer();
            
			for (int y = 0; y < height; y++)
            {
                int indexA = (srcX + y)* newWidth;

                for (int x = 0; x < width; x++)
                {
                    int indexB = (newWidth - (srcY + x) - 1) + indexA;
                    int indexC = indexB * newSize;
                    // Consecutive x move one pixel left, so the target is always behind the
                    // post-write position and a seek happens each time.
                    if (buffer.getPosition() != indexC)
                    {
                        buffer.seek(indexC, 0);
                    }

					buffer.write(ByteConverter.getBytesInt64(source[slot++]), 0, newSize);
                }
            }
        }
    }
}
