/*
 * Reorders 4-byte blue-green-red-alpha pixels into red-green-blue-alpha order, row by row. The
 * first and third bytes swap places and alpha is kept. Source rows step by srcLineSize and
 * destination rows step by destinationStride.
 */
package com.aspose.drawing.internal.pixelconvert;

public class Bgra32Swap extends PixelConverter
{
    @Override protected void convertLine(byte[] source, int sourceBaseOffset, int stride, int width, int height, byte[] dest, int destinationBaseOffset, int destinationStride)
    {
        for (int y = 0; y < height; y++)
        {
            int sourceLineOffset = sourceBaseOffset + srcLineSize * y;
            int lineOffsetRGBA32 = y * destinationStride + destinationBaseOffset;
            int sx               = sourceLineOffset;

            for (int x = 0; x < width; x++)
            {
                byte b = source[sx++];
                byte g = source[sx++];
                byte r = source[sx++];
                byte a = source[sx++];

                // Source and destination both hold four bytes per pixel, so each pixel advances
                // both indexes by four.
                dest[lineOffsetRGBA32++] = r;
                dest[lineOffsetRGBA32++] = g;
                dest[lineOffsetRGBA32++] = b;
                dest[lineOffsetRGBA32++] = a;
            }
        }
    }
}
