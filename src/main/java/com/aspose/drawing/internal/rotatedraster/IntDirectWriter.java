/*
 * Copies a rectangular block of 32-bit pixels into the raster transposed. Block pixel (x, y) lands
 * at row x + left and column y + top, using getBounds().getWidth() as the row length. Pixels go to
 * the native int image when one exists, otherwise to the byte stream at 4 bytes each.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.uri.ByteConverter;

/**
 * Запись 32-битных пикселей окна исходного изображения в целевой буфер
 * с транспонированием: пиксель (x, y) окна попадает в строку x и столбец y
 * целевого буфера (с учётом смещения окна).
 */
public class IntDirectWriter extends Raster32 {
    public IntDirectWriter(int sourceWidth, int sourceHeight) {
        super(new Size2(sourceWidth, sourceHeight));
    }

    @Override
    public void writeInts(RectangleInt view, int[] buffer, IntPoint point, IntPoint offset) {
        int srcRowLength = this.getBounds().getWidth();
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        int isrOffsetY = view.getTopEdge();
        int isrOffsetX = view.getLeftEdge();

        final IntStreamCollection nativeImage = this.getNativeImage();
        if (nativeImage != null) {
            // The block is read row-major over the view. Example with row length 10, view left 2
            // and top 3: block pixel (1, 0) goes to index 3 + 3 · 10 = 33.
            for (int x = 0; x < viewWidth; x++) {
                int ia1 = (x + isrOffsetX) * srcRowLength;
                for (int y = 0; y < viewHeight; y++) {
                    nativeImage.setAt((y + isrOffsetY) + ia1, buffer[x + y * viewWidth]);
                }
            }
        } else {
            OffsetStream bkgnb = this.getBuffer();
            int offset1 = 0;
            for (int y = 0; y < viewHeight; y++) {
                int idn = y + isrOffsetY;
                for (int x = 0; x < viewWidth; x++) {
                    // Every pixel needs its own seek, because each x step jumps a whole target
                    // row; index 33 becomes byte position 132.
                    bkgnb.seek((idn + (x + isrOffsetX) * srcRowLength) * 4, 0);
                    bkgnb.write(ByteConverter.getBytesInt32(buffer[offset1++]), 0, 4);
                }
            }
        }
    }
}
