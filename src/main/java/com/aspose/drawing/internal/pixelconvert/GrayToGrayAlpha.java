/*
 * Pairs every byte of the whole source array with an opaque 0xFF alpha byte and writes 2-byte
 * pixels from destination index 0; the destination needs twice the source length.
 */
package com.aspose.drawing.internal.pixelconvert;

class GrayToGrayAlpha extends PixelConverter {
    @Override
        protected void convertLine(byte[] source, int sourceOffset, int pixelToSkip, int copyWidthInPixels,
                                   int numberOfLines, byte[] destination, int destinationOffset, int destinationStride) {
            int destinationIndex = 0;
            for (byte a : source) {
                destination[destinationIndex] = a;
                destination[destinationIndex + 1] = (byte) 0xFF;
                destinationIndex += 2;
            }
        }

}
