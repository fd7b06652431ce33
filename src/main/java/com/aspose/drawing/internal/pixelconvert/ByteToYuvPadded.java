/*
 * Turns each source byte into a 3-byte Y, U, V triple whose chroma bytes are fixed at 0x80,
 * covering the whole source array from destination index 0.
 */
package com.aspose.drawing.internal.pixelconvert;

class ByteToYuvPadded extends PixelConverter {
    @Override
    protected void convertLine(byte[] source, int sourceOffset, int pixelToSkip, int copyWidthInPixels, int numberOfLines, byte[] destination, int destinationOffset, int destinationStride) {
        // The destination must hold three bytes per source byte.
        int destinationIndex = 0;
        for (byte b : source) {
            destination[destinationIndex++] = b; // Y
            destination[destinationIndex++] = (byte) 0x80; // neutral U (Cb)
            destination[destinationIndex++] = (byte) 0x80; // neutral V (Cr)
        }
    }
}
