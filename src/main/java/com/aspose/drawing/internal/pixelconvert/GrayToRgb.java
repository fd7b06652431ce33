/*
 * Expands 1-byte gray pixels into 3-byte pixels by repeating the gray value, over numberOfLines
 * rows of copyWidthInPixels pixels each.
 */
package com.aspose.drawing.internal.pixelconvert;

public class GrayToRgb extends PixelConverter {
    @Override
    protected void convertLine(byte[] source, int sourceOffset, int pixelToSkip, int copyWidthInPixels,
                               int numberOfLines, byte[] destination, int destinationOffset, int destinationStride) {
        for (int i = 0; i < numberOfLines; i++) {
            // Each row starts srcLineSize bytes further on in the source and destinationStride
            // bytes further on in the destination, both measured from the given offsets.
            int sourceIndex = sourceOffset + srcLineSize * i;
            int destinationIndex = i * destinationStride + destinationOffset;
            for (int j = 0; j < copyWidthInPixels; j++) {
                byte value = source[j + sourceIndex];
                destination[destinationIndex++] = value;
                destination[destinationIndex++] = value;
                destination[destinationIndex++] = value;
            }
        }
    }
}
