/*
 * Expands 2-byte gray-plus-alpha pixels into 3-byte pixels by repeating the gray byte three times
 * and discarding alpha, one row at a time.
 */
package com.aspose.drawing.internal.pixelconvert;

class GrayAlphaToRgb extends PixelConverter {
    @Override
    protected void convertLine(byte[] source, int sourceOffset, int pixelToSkip, int copyWidthInPixels, int numberOfLines, byte[] destination, int destinationOffset, int destinationStride) {
        for (int i = 0; i < numberOfLines; i++) {
            // Rows start srcLineSize apart in the source and destinationStride apart in the
            // destination, so bytes past each row's copied pixels are left untouched.
            int sourceIndex = sourceOffset + srcLineSize * i;
            int destinationIndex = i * destinationStride + destinationOffset;
            for (int j = 0; j < copyWidthInPixels; j++) {
                byte value = source[sourceIndex++];
                sourceIndex++; // skip alpha
                destination[destinationIndex++] = value;
                destination[destinationIndex++] = value;
                destination[destinationIndex++] = value;
            }
        }
    }
}
