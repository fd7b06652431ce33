/*
 * Expands 3-byte blue-green-red pixels into 4-byte red-green-blue-alpha pixels with opaque alpha,
 * row by row. Each source row starts srcLineSize bytes after the previous one, and each
 * destination row starts destinationStride bytes after the previous one.
 */
package com.aspose.drawing.internal.pixelconvert;

class Bgr24ToRgba32 extends PixelConverter
{
    @Override
    protected void convertLine(byte[] source, int sourceBaseOffset, int stride, int width, int height, byte[] dest, int destinationBaseOffset, int destinationStride)
    {
        for (int y = 0; y < height; y++)
        {
            int sourceLineOffset = sourceBaseOffset + srcLineSize * y;
            int dsLineOffset     = y * destinationStride + destinationBaseOffset;
            int sx               = sourceLineOffset;

            for (int x = 0; x < width; x++)
            {
                byte b = source[sx++];
                byte g = source[sx++];
                byte r = source[sx++];

                // The color bytes are written in reverse order, and a fourth byte is added for
                // every pixel.
                dest[dsLineOffset++] = r;
                dest[dsLineOffset++] = g;
                dest[dsLineOffset++] = b;
                // Alpha is always fully opaque because the source carries none.
                dest[dsLineOffset++] = (byte)255;
            }
        }
    }
}
