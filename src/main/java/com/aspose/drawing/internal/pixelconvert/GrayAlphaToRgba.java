/*
 * Expands 2-byte gray-plus-alpha pixels into 4-byte pixels. The gray byte fills the first three
 * bytes and the fourth is set to 0xFF, so the source alpha is dropped.
 */
package com.aspose.drawing.internal.pixelconvert;

class GrayAlphaToRgba extends PixelConverter {
    private static final int PAD_BYTES = 2;

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int pixelToSkip, int copyWidthInPixels,
            int numberOfLines, byte[] destination, int destinationOffset, int destinationStride) {
        for (int i = 0; i < numberOfLines; i++) {
            int sourceIndex = sourceOffset + srcLineSize * i;
            int destinationIndex = i * destinationStride + destinationOffset;
            for (int j = 0; j < copyWidthInPixels; j++) {
                byte value = source[sourceIndex];
                destination[destinationIndex++] = value;
                destination[destinationIndex++] = value;
                destination[destinationIndex++] = value;
                destination[destinationIndex++] = (byte) 0xFF;
                // PAD_BYTES steps over the gray and alpha bytes together, landing on the next
                // pixel's gray byte.
                sourceIndex += PAD_BYTES;
            }
        }
    }
}
