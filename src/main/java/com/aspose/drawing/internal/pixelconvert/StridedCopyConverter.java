/*
 * Copies rowCount rows unchanged, each lineWidth bytes long, stepping the source by srcLineSize
 * and the destination by lineWidth.
 */
package com.aspose.drawing.internal.pixelconvert;

public class StridedCopyConverter extends PixelConverter {

    @Override
    protected void convertLine(byte[] src, int srcOffset, int width, int height, int rowCount, byte[] dst, int dstOffset, int lineWidth) {
        for (int i = 0; i < rowCount; i++)
            System.arraycopy(src, srcOffset + i * srcLineSize, dst, dstOffset + i * lineWidth, lineWidth);
    }
    
}
