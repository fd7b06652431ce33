/*
 * Writes 32-bit pixel blocks into a Raster32 with rows kept and columns mirrored. Block row y,
 * column x lands at raster row top+y and column boundsWidth-1-(left+x), with blockData read in
 * row-major order. Values go to the native int buffer if it exists, else to the stream buffer at
 * four bytes per pixel.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.ByteConverter;

public class Int32RotatedWriter extends Raster32 {
    public Int32RotatedWriter(int width, int height) {
        super(new Size2(width, height));
    }
    @Override
    public void writeInts(RectangleInt rectangle, int[] blockData, IntPoint blockPosition, IntPoint destinationPosition) {
		final int newWidth = this.getBounds().getWidth();
        final int width = rectangle.getWidth();
        final int height = rectangle.getHeight();
        int slot = 0;
        final int srcX = rectangle.getTopEdge();
        // The top edge selects the raster row and the left edge the raster column. Rows are not
        // mirrored, so only the bounds width is needed.
        final int srcY = rectangle.getLeftEdge();

        IntStreamCollection nativeImage = this.getNativeImage();
        if (nativeImage != null)
        {
            for (int y = 0; y < height; y++)
            {
				int indexA = (srcX + y)* newWidth;

                for (int x = 0; x < width; x++)
                {
                    // Example: bounds width 5, top 2, left 1, y=0, x=0 gives (5-1-1) + 2*5 = 13.
                    int indexB = (newWidth - (srcY + x) - 1) + indexA;
                    nativeImage.setAt(indexB, blockData[slot++]);
                }
            }
        }
        else
        {
			OffsetStream buffer = getBuffer();
            
			for (int y = 0; y < height; y++)
            {
				int indexA = (srcX + y)* newWidth;

                for (int x = 0; x < width; x++)
                {
                    int indexB = (newWidth - (srcY + x) - 1) + indexA;

                    // Byte offsets are the pixel index times four, because each int is written as
                    // four bytes.
                    buffer.seek(indexB * 4, 0);
					buffer.write(ByteConverter.getBytesInt32(blockData[slot++]), 0, 4);
                }
            }
        }
    }
}
