/*
 * Writes 64-bit pixel blocks into a Raster64 with both axes mirrored and swapped. The block pixel
 * at column left+y and row top+x lands at raster row boundsHeight-1-(left+y) and column
 * boundsWidth-1-(top+x). Int blocks are rejected and only renderBlocks writes. It uses the native
 * long buffer when getNativeLongImage returns one, else the stream from getBuffer at eight bytes
 * per pixel.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.buffers.LongBuffer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.ByteConverter;

public class Int64MirroredWriter extends Raster64 {
    public Int64MirroredWriter(int width, int height) {
        super(new Size2(width, height));
    }

    @Override
    public void writeInts(RectangleInt rectangle, int[] blockData, IntPoint blockPosition, IntPoint destinationPosition) {
        // This writer accepts only long pixels through renderBlocks; int blocks always throw.
        throw new NotSupportedException();
    }

    @Override
    public void renderBlocks(RectangleInt rectangle, long[] source, IntPoint srcPosition, IntPoint destPosition) {
		// Eight bytes per 64-bit pixel: this multiplies the pixel index into a byte offset and is
		// also the write length.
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
				int indexA = ((oldWidth - (srcY + y)) - 1)* newWidth;

                for (int x = 0; x < height; x++)
                {
                    // source is row-major with stride width, so y + x*width addresses block row x,
                    // column y.
                    nativeLongImage.setAt(((newWidth - (srcX + x)) - 1) + indexA, source[y + (x * width)]);
                }
            }
        }
        else
        {
            int slot = 0;
            int indexA, positionY;
            OffsetStream buffer = this.getBuffer();
            for (int x = 0; x < height; x++)
            {
                indexA = (newWidth - (srcX + x)) - 1;
                for (int y = 0; y < width; y++)
                {
                    // Example: bounds 3 wide and 4 high, zero edges, x=0, y=1 gives ((3-0-1) +
                    // (4-1-1)*3) * 8 = 64.
                    positionY = (indexA + ((oldWidth - (srcY + y)) - 1)* newWidth) * newSize;

                    // The seek is skipped only when the stream already sits at the target. Each
                    // write moves the position forward by eight, but the next y is one raster row
                    // up, so a seek is usually needed.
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
