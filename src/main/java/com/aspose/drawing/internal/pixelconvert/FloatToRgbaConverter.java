/*
 * Copies each 32-bit float sample, converted to a byte without scaling, into three equal bytes
 * followed by an opaque alpha byte.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ByteConverter;

/// <summary>
/// Converts data of <seealso cref="PixelFormat.Format32bppGrayScale"/> into <seealso cref="PixelFormat.Format32bppArgb"/> pixel format.
/// </summary>
public class FloatToRgbaConverter extends PixelConverter
{
    

    @Override
    protected void convertLine(byte[] srcLine, int srcOffset, int bitOffset, int count, int lines, byte[] destLine, int destOffset, int stride)
    {
        // Lines are located by srcLineSize and stride, and each pixel reads 4 bytes and writes 4.
        for (int line = 0; line < lines; line++)
        {
            int linePos = srcOffset + srcLineSize * line;
            int p = line * stride + destOffset;
            int pos = linePos;
            for (int i = 0; i < count; i++)
            {
                byte gray = TypeHelper.toByte(ByteConverter.toSingle(srcLine, pos));
                destLine[p++] = gray;
                destLine[p++] = gray;
                destLine[p++] = gray;
                // -1 as a byte is 0xFF, full opacity.
                destLine[p++] = -1;
                pos += 4;
            }
        }
    }
}
