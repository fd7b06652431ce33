/*
 * Writes 32-bit pixel blocks into a Raster32 with both axes mirrored and swapped. The block pixel
 * at column left+y and row top+x lands at raster row boundsHeight-1-(left+y) and column
 * boundsWidth-1-(top+x). Pixels go to the native int buffer when one exists, otherwise to the
 * stream buffer at four bytes each.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.ByteConverter;

public class Int32MirroredWriter extends Raster32 {
    public Int32MirroredWriter(int width, int height) {
        super(new Size2(width, height));
    }
    @Override
    public void writeInts(RectangleInt rectangle, int[] blockData, IntPoint blockPosition, IntPoint destinationPosition) {
		// The bounds height sets the row count used for mirroring, and the bounds width is the row
		// stride of the flat index.
		final int oldWidth = this.getBounds().getHeight();
		final int newWidth = this.getBounds().getWidth();
        final int width = rectangle.getWidth();
        final int height = rectangle.getHeight();
        final int srcX = rectangle.getTopEdge();
        // The top edge feeds destination columns and the left edge feeds destination rows, so the
        // index stays in range only while left+width is at most the bounds height and top+height
        // is at most the bounds width.
        final int srcY = rectangle.getLeftEdge();

        IntStreamCollection nativeImage = this.getNativeImage();
        if (nativeImage != null)
        {
            for (int y = 0; y < width; y++)
            {
				int indexA = ((oldWidth - (srcY + y)) - 1)* newWidth;

                for (int x = 0; x < height; x++)
                {
                    // Example: bounds 3 wide and 4 high, zero edges, y=1, x=0 gives (4-1-1)*3 +
                    // (3-0-1) = 8, taken from blockData[1].
                    nativeImage.setAt(((newWidth - (srcX + x)) - 1) + indexA, blockData[y + (x * width)]);
                }
            }
        }
        else
        {
			OffsetStream buffer = getBuffer();
            
			int slot = 0;
            int indexA;
            // The loops run x outer and y inner, so slot walks blockData in order and slot =
            // x*width+y picks the same element as the native path.
            for (int x = 0; x < height; x++)
            {
                indexA = (newWidth - (srcX + x)) - 1;
                for (int y = 0; y < width; y++)
                {
                    int positionY = indexA + ((oldWidth - (srcY + y)) - 1)* newWidth;
                    buffer.seek(positionY * 4, 0);
					buffer.write(ByteConverter.getBytesInt32(blockData[slot++]), 0, 4);
                }
            }
        }
    }
}
