/*
 * Takes the bytes at even indices of the whole source array as Y values and writes each as a
 * 3-byte triple from destination index 0; a 4-byte source yields 6 output bytes.
 */
package com.aspose.drawing.internal.pixelconvert;

class GrayToYuvPadded extends PixelConverter {
    @Override
    protected void convertLine(byte[] source, int sourceOffset, int pixelToSkip, int copyWidthInPixels, int numberOfLines, byte[] destination, int destinationOffset, int destinationStride) {
        int destinationIndex = 0;
        for (int i = 0; i < source.length ; i += 2) {
            destination[destinationIndex] = source[i];
            destination[destinationIndex + 1] = (byte) 0x80; // neutral U (Cb)
            destination[destinationIndex + 2] = (byte) 0x80; // neutral V (Cr)
            destinationIndex += 3;
        }
    }
}
