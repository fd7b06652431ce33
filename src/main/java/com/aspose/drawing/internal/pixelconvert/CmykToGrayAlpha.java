/*
 * Follows the same path as the 1-byte gray converter but writes two bytes per pixel: the luma
 * computed from the converted RGB, followed by an opaque alpha byte.
 */
package com.aspose.drawing.internal.pixelconvert;

class CmykToGrayAlpha extends PixelConverter
{
    @Override protected void convertLine(byte[] source, int sourceBaseOffset, int stride, int width, int height, byte[] dest, int destinationBaseOffset, int destinationStride)
    {
        int[] rgb  = new int[3];
        int[] cmyk = new int[4];

        for (int y = 0; y < height; y++)
        {
            int srcLineOffset = sourceBaseOffset + srcLineSize * y;
            int dsLineOffset  = y * destinationStride + destinationBaseOffset;
            int sx            = srcLineOffset;
            for (int x = 0; x < width; x++)
            {
                //  The CMYK samples are stored inverted.
                cmyk[0] = 255 - (source[sx++] & 0xff);
                cmyk[1] = 255 - (source[sx++] & 0xff);
                cmyk[2] = 255 - (source[sx++] & 0xff);
                cmyk[3] = 255 - (source[sx++] & 0xff);

                // cmykToRgb keeps each channel within 0..255, so gray never exceeds 2550000.
                CmykConverter.cmykToRgb(cmyk, rgb);

                //  compute luma
                int gray = 2126 * rgb[0] + 7152 * rgb[1] + 722 * rgb[2];
                // Rounding uses the remainder; for example, gray 1275000 is 127 with remainder
                // 5000, which rounds up to 128.
                dest[dsLineOffset++] = (byte)(gray / 10000 + (gray % 10000 >= 5000 ? 1 : 0));
                // Alpha is always opaque because the source has no alpha sample.
                dest[dsLineOffset++] = (byte)255;
            }
        }
    }
}
