/*
 * 64-bit counterpart of the transposing direct writer. renderBlocks takes a long block and places
 * pixel (x, y) at row x + left and column y + top, with getBounds().getWidth() as the row length.
 * writeInts throws NotSupportedException, so callers must pass long data through renderBlocks.
 * Writes go to the native long image when one exists, otherwise to the byte stream at 8 bytes per
 * pixel.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.buffers.LongBuffer;
import com.aspose.drawing.internal.uri.ByteConverter;

/**
 * То же, что IntDirectWriter, для 64-битных пикселей (8 байт на пиксель).
 */
public class LongDirectWriter extends Raster64 {
    public LongDirectWriter(int sourceWidth, int sourceHeight) {
        super(new Size2(sourceWidth, sourceHeight));
    }

    @Override
    public void writeInts(RectangleInt x, int[] values, IntPoint offset, IntPoint destinationOffset) {
        throw new NotSupportedException();
    }

    @Override
    public void renderBlocks(RectangleInt view, long[] buffer, IntPoint point, IntPoint offset) {
        int srcRowLength = this.getBounds().getWidth();
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        int isrOffsetY = view.getTopEdge();
        int isrOffsetX = view.getLeftEdge();

        final LongBuffer nativeImage = this.getNativeLongImage();
        if (nativeImage != null) {
            for (int x = 0; x < viewWidth; x++) {
                int ia1 = (x + isrOffsetX) * srcRowLength;
                for (int y = 0; y < viewHeight; y++) {
                    // The block is read row-major. Example with row length 10, view left 2 and top
                    // 3: pixel (1, 0) goes to index 3 + 3 · 10 = 33.
                    nativeImage.setAt((y + isrOffsetY) + ia1, buffer[x + y * viewWidth]);
                }
            }
        } else {
            int offset1 = 0;
            OffsetStream stream = this.getBuffer();
            for (int y = 0; y < viewHeight; y++) {
                int idn = y + isrOffsetY;
                for (int x = 0; x < viewWidth; x++) {
                    int offset2 = idn + (x + isrOffsetX) * srcRowLength;
                    int targetOffset = offset2 * 8;

                    // The seek is skipped only when the stream already stands at index · 8 (264
                    // for index 33). Each x step moves the target a whole row ahead, so after a
                    // write the next pixel is adjacent only when the row length is 1.
                    if (stream.getPosition() != targetOffset) {
                        stream.seek(targetOffset, 0);
                    }

                    stream.write(ByteConverter.getBytesInt64(buffer[offset1++]), 0, 8);
                }
            }
        }
    }
}
