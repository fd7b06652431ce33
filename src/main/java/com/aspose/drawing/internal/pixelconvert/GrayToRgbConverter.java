/*
 * Converts 16-bit gray samples into 24-bit pixels by copying the first byte of each sample into
 * all three color bytes.
 */
package com.aspose.drawing.internal.pixelconvert;

/// <summary>
/// Converts data of <seealso cref="PixelFormat.Format16bppGrayScale"/> into <seealso cref="PixelFormat.Format24bppRgb"/> pixel format.
/// </summary>
class GrayToRgbConverter extends PixelConverter
{
    

    @Override
    protected void convertLine(byte[] srcLine, int srcOffset, int bitOffset, int count, int lines, byte[] destLine, int destOffset, int stride)
    {
        // Lines are located by srcLineSize and stride. Each pixel reads 2 source bytes, uses only
        // the first, and writes 3.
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
                pos += 2;
            }   
        }
    }
}
