/*
 * Writes 64-bit pixel blocks into a Raster64 with rows mirrored and columns kept. Block row y,
 * column x lands at raster row boundsHeight-1-(top+y) and column left+x, reading blockData in
 * row-major order. Int blocks are rejected. Values go to the native long buffer when present,
 * otherwise to the stream from getBuffer at eight bytes per pixel.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.buffers.LongBuffer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.ByteConverter;

public class Int64TransposedWriter extends Raster64 {
    public Int64TransposedWriter(int width, int height) {
        super(new Size2(width, height));
    }

    @Override
    public void writeInts(RectangleInt rectangle, int[] blockData, IntPoint blockPosition, IntPoint destinationPosition) {
        // Only long pixels are supported; int blocks always throw.
        throw new NotSupportedException();
    }

    @Override
    public void renderBlocks(RectangleInt rectangle, long[] blockData, IntPoint blockPosition, IntPoint destinationPosition) {
		final int newSize = 8;
		final int oldWidth = this.getBounds().getHeight();
		final int newWidth = this.getBounds().getWidth();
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
				// Example: bounds height 4 and width 3, top 1, y=0 gives row 2, so indexA is 6.
				int indexA = ((oldWidth - (srcX + y)) - 1)* newWidth;

                for (int x = 0; x < width; x++)
                {
                    int indexB = (srcY + x) + indexA;
                    
					nativeLongImage.setAt(indexB, blockData[slot++]);
                }
            }
        }
        else
        {
            OffsetStream buffer = this.getBuffer();

            int indexB, indexC;
            for (int y = 0; y < height; y++)
            {
                int indexA = ((oldWidth - (srcX + y)) - 1)* newWidth;

                for (int x = 0; x < width; x++)
                {
                    indexB = (srcY + x) + indexA;
                    // Byte offset is the pixel index times eight. For index 7 that is 56.
                    indexC = indexB * newSize;

                    // Within a block row the index rises by one, so after an eight-byte write the
                    // position already matches the next target. The seek then happens only at the
                    // start of each row.
                    if (buffer.getPosition() != indexC)
                    {
                        buffer.seek(indexC, 0);
                    }

                    buffer.write(ByteConverter.getBytesInt64(blockData[slot++]), 0, newSize);
                }
            }
        }
    }
}
