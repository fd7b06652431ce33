/*
 * Writes 64-bit pixel blocks into a Raster64 with both axes mirrored. Block row y, column x goes
 * to raster row boundsHeight-1-(top+y) and column boundsWidth-1-(left+x), with source read in
 * row-major order through slot. Int blocks are rejected. Values go to the native long buffer when
 * present, otherwise to the stream from getBuffer at eight bytes per pixel.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.buffers.LongStreamCollection;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.ByteConverter;

public class Int64RotatedFlippedWriter extends Raster64 {
    public Int64RotatedFlippedWriter(int width, int height) {
        super(new Size2(width, height));
    }

    @Override
    public void writeInts(RectangleInt rectangle, int[] blockData, IntPoint blockPosition, IntPoint destinationPosition) {
        // Only long pixels are supported; int blocks always throw.
        throw new NotSupportedException();
    }

    @Override
    public void renderBlocks(RectangleInt rectangle, long[] source, IntPoint srcPosition, IntPoint destPosition) {
		// Bytes per 64-bit pixel, used both for byte offsets and as the write length.
		final int newSize = 8;
		final int oldWidth = this.getBounds().getHeight();
		final int newWidth = this.getBounds().getWidth();
        final int width = rectangle.getWidth();
        final int height = rectangle.getHeight();
        int slot = 0;
        final int srcX = rectangle.getTopEdge();
        final int srcY = rectangle.getLeftEdge();

        LongStreamCollection longImage = getNativeLongImage();
        if (longImage != null)
        {
            for (int y = 0; y < height; y++)
            {
				// Example: bounds 4 wide and 3 high, top 0, y=0 gives row 2 and indexA 8; with
				// left 1 and x=0 the column is 2, so indexB is 10 and the byte offset is 80.
				int indexA = ((oldWidth - (srcX + y)) - 1)* newWidth;

                for (int x = 0; x < width; x++)
                {
                    int indexB = ((newWidth - (srcY + x)) - 1) + indexA;
                    longImage.setAt(indexB, source[slot++]);
                }
            }
        }
        else
        {
			OffsetStream buffer = this.getBuffer();
            
			for (int y = 0; y < height; y++)
            {
				int indexA = ((oldWidth - (srcX + y)) - 1)* newWidth;

                for (int x = 0; x < width; x++)
                {
                    int indexB = (newWidth - (srcY + x) - 1) + indexA;
                    int indexC = indexB * newSize;

                    // Columns run right to left, so after an eight-byte write the position is
                    // sixteen bytes past the next target and the seek fires for every pixel.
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
