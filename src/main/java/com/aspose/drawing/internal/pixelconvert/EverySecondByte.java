/*
 * Copies the bytes at even indices 0, 2, 4 of the whole source array into consecutive destination
 * bytes from index 0; an odd-length source keeps its last byte.
 */
package com.aspose.drawing.internal.pixelconvert;

class EverySecondByte extends PixelConverter {
    @Override
    protected void convertLine(byte[] source, int sourceOffset, int pixelToSkip, int copyWidthInPixels, int numberOfLines, byte[] destination, int destinationOffset, int destinationStride) {
        int destinationIndex = 0;
        for (int i = 0; i < source.length ; i += 2) {
            destination[destinationIndex++] = source[i];
        }
    }
}
