/*
 * Like the direct writer, but the target column is mirrored. Block pixel (x, y) lands at row x +
 * left and column rowLength − 1 − (y + top), which turns the transpose into a quarter turn. Output
 * goes to the native int image when one exists, otherwise to the byte stream at 4 bytes per pixel.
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
 * с поворотом на 90°: пиксель (x, y) окна попадает в строку x и столбец
 * width - 1 - y целевого буфера (с учётом смещения окна).
 */
public class IntFlippedWriter extends Raster32 {
    public IntFlippedWriter(int sourceWidth, int sourceHeight) {
        super(new Size2(sourceWidth, sourceHeight));
    }

    @Override
    public void writeInts(RectangleInt view, int[] buffer, IntPoint point, IntPoint offset) {
        int srcRowLength = this.getBounds().getWidth();
        int viewWidth= view.getWidth();
        int viewHeight = view.getHeight();
        int isrOffsetY = view.getTopEdge();
        int isrOffsetX = view.getLeftEdge();

        final IntStreamCollection nativeImage = this.getNativeImage();
        if (nativeImage != null) {
            for (int x = 0; x < viewWidth; x++) {
                int ia1 = (x + isrOffsetX) * srcRowLength;
                for (int y = 0; y < viewHeight; y++) {
                    // Example with row length 10, view left 2 and top 3: block pixel (1, 0) gets
                    // column 10 − 3 − 1 = 6 and index 6 + 3 · 10 = 36.
                    nativeImage.setAt((srcRowLength - (y + isrOffsetY) - 1) + ia1, buffer[x + y * viewWidth]);
                }
            }
        } else {
            int offset1 = 0;
            OffsetStream bkgnb = this.getBuffer();
            for (int y = 0; y < viewHeight; y++) {
                // idn holds the mirrored column for the whole block row y. Each x adds one row
                // length, so every pixel seeks to its own index · 4.
                int idn = srcRowLength - (y + isrOffsetY) - 1;
                for (int x = 0; x < viewWidth; x++) {
                    bkgnb.seek((idn + (x + isrOffsetX) * srcRowLength) * 4, 0);
                    bkgnb.write(ByteConverter.getBytesInt32(buffer[offset1++]), 0, 4);
                }
            }
        }
    }
}
