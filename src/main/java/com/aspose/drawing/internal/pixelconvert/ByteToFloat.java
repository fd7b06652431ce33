/*
 * Widens every byte of the source array to a float holding its unsigned value, 0 to 255, and
 * writes it with ColorWriter at 4-byte steps from destination index 0.
 */
package com.aspose.drawing.internal.pixelconvert;

import static com.aspose.drawing.internal.binary.ByteOrders.ColorWriter;

public class ByteToFloat extends PixelConverter {

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int pixelToSkip, int copyWidthInPixels, int numberOfLines, byte[] destination, int destinationOffset, int destinationStride) {
        int destinationIndex = 0;
        for (byte b : source) {
            // The & 0xFF keeps high bytes from turning negative: byte -1 becomes 255.0f.
            ColorWriter.writeFloat((float) (b & 0xFF), destination, destinationIndex);
            destinationIndex += 4;
        }
    }
}
