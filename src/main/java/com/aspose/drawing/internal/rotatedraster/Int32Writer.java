/*
 * Writes 32-bit pixel blocks into a Raster32 with axes swapped and rows mirrored. The block pixel
 * at column left+y and row top+x goes to raster row boundsHeight-1-(left+y) and column top+x.
 * Values go to the native int buffer when present, otherwise to the stream buffer at four bytes
 * per pixel.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.ByteConverter;

public class Int32Writer extends Raster32 {
    public Int32Writer(int width, int height) {
        super(new Size2(width, height));
    }
    @Override
    public void writeInts(RectangleInt rectangle, int[] blockData, IntPoint blockPosition, IntPoint destinationPosition) {
		final int oldWidth = this.getBounds().getHeight();
		final int newWidth = this.getBounds().getWidth();
        final int width = rectangle.getWidth();
        final int height = rectangle.getHeight();
        final int srcX = rectangle.getTopEdge();
        // The edges index the opposite axis, so left+width must fit the bounds height and
        // top+height the bounds width.
        final int srcY = rectangle.getLeftEdge();

        IntStreamCollection nativeImage = this.getNativeImage();
        if (nativeImage != null)
        {
            for (int y = 0; y < width; y++)
            {
				int indexA = ((oldWidth - (srcY + y)) - 1)* newWidth;

                for (int x = 0; x < height; x++)
                {
                    // blockData is row-major with stride width, so y + x*width is block row x,
                    // column y. Example: width 2, bounds 3 wide and 4 high, zero edges, y=1, x=2
                    // gives (4-1-1)*3 + 2 = 8 from blockData[5].
                    nativeImage.setAt(indexA + (srcX + x), blockData[y + (x * width)]);
                }
            }
        }
        else
        {
			OffsetStream buffer = getBuffer();

            int slot = 0;
            int indexA;
            // The loops run x outer and y inner, so slot equals x*width+y, the same element the
            // native path reads.
            for (int x = 0; x < height; x++)
            {
                indexA = srcX + x;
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
