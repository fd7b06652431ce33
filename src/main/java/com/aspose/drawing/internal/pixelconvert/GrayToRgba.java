/*
 * Expands 1-byte gray pixels into 4-byte pixels by writing the gray value into all four bytes, row
 * by row using srcLineSize and destinationStride.
 */
package com.aspose.drawing.internal.pixelconvert;

class GrayToRgba extends PixelConverter {
    @Override
    protected void convertLine(byte[] source, int sourceOffset, int pixelToSkip, int copyWidthInPixels,
                               int numberOfLines, byte[] destination, int destinationOffset, int destinationStride) {
        for (int lineIndex = 0; lineIndex < numberOfLines; lineIndex++) {
            int sourceIndex = sourceOffset + srcLineSize * lineIndex;
            int destinationIndex = lineIndex * destinationStride + destinationOffset;
            for (int i = 0; i < copyWidthInPixels; i++) {
                byte value = source[i + sourceIndex];
                destination[destinationIndex++] = value;
                destination[destinationIndex++] = value;
                destination[destinationIndex++] = value;
                // The fourth byte also takes the gray value, so gray 0 gives 0 there and gray 255
                // gives 255, unlike the fixed 0xFF written by GrayToRgbaOpaque.
                destination[destinationIndex++] = value;
            }
        }
    }
}
