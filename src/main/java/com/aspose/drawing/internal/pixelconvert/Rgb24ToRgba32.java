/*
 * Expands 3-byte red-green-blue pixels to 4-byte RGBA with opaque alpha and keeps the channel
 * order. Source rows are srcLineSize bytes apart and destination rows are destinationStride bytes
 * apart.
 */
package com.aspose.drawing.internal.pixelconvert;

class Rgb24ToRgba32 extends PixelConverter
{
    private final static int bytesPerPixel = 3;

    @Override
    protected void convertLine(byte[] source, int sourceBaseOffset, int stride, int width, int height, byte[] dest, int destinationBaseOffset, int destinationStride)
    {
        for (int y = 0; y < height; y++)
        {
            int sourceBase8 = sourceBaseOffset + srcLineSize * y;
            int dsBase8 = y * destinationStride + destinationBaseOffset;

            for (int x = 0; x < width; x++)
            {
                // The source position is recomputed from x for every pixel, while the destination
                // index simply advances four bytes.
                int sx = sourceBase8 + x * bytesPerPixel;

                byte r = source[sx++];
                byte g = source[sx++];
                byte b = source[sx];

                dest[dsBase8++] = r;
                dest[dsBase8++] = g;
                dest[dsBase8++] = b;
                // Alpha is always 255.
                dest[dsBase8++] = (byte)255;
            }
        }
    }
}
