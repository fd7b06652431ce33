/*
 * Writes 32-bit pixel blocks into a Raster32 with rows mirrored and columns kept. Block row y,
 * column x lands at raster row boundsHeight-1-(top+y) and column left+x. blockData is read in
 * row-major order through slot, into the native int buffer when it exists, otherwise into the
 * stream buffer at four bytes per pixel.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.ByteConverter;

public class Int32TransposedWriter extends Raster32 {
    public Int32TransposedWriter(int width, int height) {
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
        final int srcY = rectangle.getLeftEdge();

        IntStreamCollection nativeImage = this.getNativeImage();
        if (nativeImage != null)
        {
            for (int y = 0; y < height; y++)
            {
				// Example: bounds height 4 and width 3, top 1, y=0 gives row 4-1-1 = 2, so the row
				// starts at index 6.
				int indexA = ((oldWidth - (srcX + y)) - 1)* newWidth;

                for (int x = 0; x < width; x++)
                {
                    // Columns increase with x, so one block row fills consecutive raster indices.
                    int indexB = (srcY + x) + indexA;
                    nativeImage.setAt(indexB, blockData[slot++]);
                }
            }
        }
        else
        {
            OffsetStream buffer = getBuffer();

            for (int y = 0; y < height; y++)
            {
				int indexA = ((oldWidth - (srcX + y)) - 1)* newWidth;

                for (int x = 0; x < width; x++)
                {
                    int indexB = (srcY + x) + indexA;

					// Each pixel still seeks explicitly to indexB*4 before its four-byte write.
					buffer.seek(indexB * 4, 0);
					buffer.write(ByteConverter.getBytesInt32(blockData[slot++]), 0, 4);
                }
            }
        }
    }
}
