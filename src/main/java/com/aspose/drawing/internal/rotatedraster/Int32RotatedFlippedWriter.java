/*
 * Writes 32-bit pixel blocks into a Raster32 with both axes mirrored. Block row y, column x goes
 * to raster row boundsHeight-1-(top+y) and column boundsWidth-1-(left+x), and blockData is read in
 * row-major order through slot. The native int buffer receives the values when present; otherwise
 * each pixel is seeked to and written as four bytes in the stream buffer.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.ByteConverter;

public class Int32RotatedFlippedWriter extends Raster32 {
    public Int32RotatedFlippedWriter(int width, int height) {
        super(new Size2(width, height));
    }

    @Override
    public void writeInts(RectangleInt rectangle, int[] blockData, IntPoint blockPosition, IntPoint destinationPosition) {
		final int oldWidth = this.getBounds().getHeight();
		final int newWidth = this.getBounds().getWidth();
        final int width = rectangle.getWidth();
        final int height = rectangle.getHeight();
        int slot = 0;
        final int srcX = rectangle.getTopEdge();
        // Rows come from the top edge and columns from the left edge, so top+height must fit the
        // bounds height and left+width the bounds width.
        final int srcY = rectangle.getLeftEdge();

        IntStreamCollection nativeImage = this.getNativeImage();
        if (nativeImage != null)
        {
            for (int y = 0; y < height; y++)
            {
				int indexA = ((oldWidth - (srcX + y)) - 1)* newWidth;

                for (int x = 0; x < width; x++)
                {
                    // Example: bounds 4 wide and 3 high, top 0, left 1, y=0, x=0 gives (3-0-1)*4 +
                    // (4-1-1) = 10.
                    int indexB = ((newWidth - (srcY + x)) - 1) + indexA;
                    nativeImage.setAt(indexB, blockData[slot++]);
                }
            }
        }
        else
        {
			for (int y = 0; y < height; y++)
            {
                int indexA = ((oldWidth - (srcX + y)) - 1)* newWidth;

                for (int x = 0; x < width; x++)
                {
                    int indexB = (newWidth - (srcY + x) - 1) + indexA;
					// Columns run right to left, so each pixel gets its own seek to byte offset
					// indexB*4 before the write.
					getBuffer().seek(indexB * 4, 0);
					getBuffer().write(ByteConverter.getBytesInt32(blockData[slot++]), 0, 4);
                }
            }

        }
    }
}
