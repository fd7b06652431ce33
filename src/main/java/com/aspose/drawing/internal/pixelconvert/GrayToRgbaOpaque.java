/*
 * Expands 1-byte gray pixels into 4-byte pixels: the gray value fills three bytes and the fourth
 * is always 0xFF, row by row.
 */
package com.aspose.drawing.internal.pixelconvert;

class GrayToRgbaOpaque extends PixelConverter {
    @Override
    protected void convertLine(byte[] source, int sourceOffset, int pixelToSkip, int copyWidthInPixels,
                               int numberOfLines, byte[] destination, int destinationOffset, int destinationStride) {
        for (int i = 0; i < numberOfLines; i++) {
            int sourceIndex = sourceOffset + srcLineSize * i;
            // Rows begin srcLineSize apart in the source and destinationStride apart in the
            // destination, so only copyWidthInPixels pixels per row are written.
            int destinationIndex = i * destinationStride + destinationOffset;
            for (int j = 0; j < copyWidthInPixels; j++) {
                byte value = source[j + sourceIndex];
                destination[destinationIndex++] = value;
                destination[destinationIndex++] = value;
                destination[destinationIndex++] = value;
                destination[destinationIndex++] = (byte) 0xFF;
            }
        }
    }

}
