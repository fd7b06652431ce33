/*
 * Turns inverted 4-byte CMYK pixels into 1-byte gray. Each sample is inverted and converted to RGB
 * with CmykConverter.cmykToRgb, then reduced to luma using weights 0.2126, 0.7152 and 0.0722
 * expressed in units of 1/10000.
 */
package com.aspose.drawing.internal.pixelconvert;

class CmykToGray extends PixelConverter
{
    @Override protected void convertLine(byte[] source, int sourceBaseOffset, int stride, int width, int height, byte[] dest, int destinationBaseOffset, int destinationStride)
    {
        // Scratch arrays are shared by every pixel of the call.
        int[] rgb  = new int[3];
        int[] cmyk = new int[4];

        for (int y = 0; y < height; y++)
        {
            int sourceLineOffset = sourceBaseOffset + srcLineSize * y;
            int dsLineOffset     = y * destinationStride + destinationBaseOffset;
            int lineOffset4 = sourceLineOffset;

            for (int x = 0; x < width; x++)
            {
                // The samples are stored inverted.
                cmyk[0] = 255 - (source[lineOffset4++] & 0xff);
                cmyk[1] = 255 - (source[lineOffset4++] & 0xff);
                cmyk[2] = 255 - (source[lineOffset4++] & 0xff);
                cmyk[3] = 255 - (source[lineOffset4++] & 0xff);

                CmykConverter.cmykToRgb(cmyk, rgb);

                int gray = 2126 * rgb[0] + 7152 * rgb[1] + 722 * rgb[2];
                // Integer division rounds half up; for example, rgb all 255 gives 2550000, which
                // divides to exactly 255 because the weights sum to 10000.
                dest[dsLineOffset++] = (byte)(gray / 10000 + (gray % 10000 >= 5000 ? 1 : 0));
            }
        }
    }
}
