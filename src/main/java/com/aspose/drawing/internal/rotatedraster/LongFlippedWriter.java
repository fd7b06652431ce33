/*
 * 64-bit counterpart of the mirrored writer. renderBlocks places block pixel (x, y) at row x +
 * left and column rowLength − 1 − (y + top). writeInts throws NotSupportedException, so only long
 * data is accepted. Output goes to the native long image when one exists, otherwise to the byte
 * stream at 8 bytes per pixel.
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
 * То же, что IntFlippedWriter, для 64-битных пикселей (8 байт на пиксель).
 */
public class LongFlippedWriter extends Raster64 {
    public LongFlippedWriter(int sourceWidth, int sourceHeight) {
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
                    // Example with row length 10, view left 2 and top 3: pixel (1, 0) gets column
                    // 10 − 3 − 1 = 6 and index 6 + 3 · 10 = 36.
                    nativeImage.setAt((srcRowLength - (y + isrOffsetY) - 1) + ia1, buffer[x + y * viewWidth]);
                }
            }
        } else {
            int offset1 = 0;
            OffsetStream stream = this.getBuffer();
            for (int y = 0; y < viewHeight; y++) {
                // idn is the mirrored column shared by every pixel of block row y.
                int idn = srcRowLength - (y + isrOffsetY) - 1;
                for (int x = 0; x < viewWidth; x++) {
                    int offset2 = idn + (x + isrOffsetX) * srcRowLength;
                    int targetOffset = offset2 * 8;

                    // The seek is skipped only when the stream already sits at index · 8 (288 for
                    // index 36). Otherwise each x step lands a full row further on and needs a
                    // fresh seek.
                    if (stream.getPosition() != targetOffset) {
                        stream.seek(targetOffset, 0);
                    }

                    stream.write(ByteConverter.getBytesInt64(buffer[offset1++]), 0, 8);
                }
            }
        }
    }
}
