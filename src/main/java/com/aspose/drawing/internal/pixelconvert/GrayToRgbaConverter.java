/*
 * Converts 16-bit gray samples into 32-bit pixels: three copies of each sample's first byte, then
 * an opaque alpha byte.
 */
package com.aspose.drawing.internal.pixelconvert;

/// <summary>
/// Converts data of <seealso cref="PixelFormat.Format16bppGrayScale"/> into <seealso cref="PixelFormat.Format32bppArgb"/> pixel format.
/// </summary>
class GrayToRgbaConverter extends PixelConverter
{


    @Override
    protected void convertLine(byte[] srcLine, int srcOffset, int bitOffset, int count, int lines, byte[] destLine, int destOffset, int stride)
    {
        for (int line = 0; line < lines; line++)
        {
            int linePos = srcOffset + srcLineSize * line;
            int p = line * stride + destOffset;
            int pos = linePos;
            for (int i = 0; i < count; i++)
            {
                byte gray = srcLine[pos];
                destLine[p++] = gray;
                destLine[p++] = gray;
                destLine[p++] = gray;
                // -1 as a byte is 0xFF, so every pixel is fully opaque, while source pixels stay 2
                // bytes apart.
                destLine[p++] = -1;
                pos += 2;
            }
        }
    }
}
