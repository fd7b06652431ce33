/*
 * Copies each 32-bit float sample, converted to a byte without scaling, into all three bytes of a
 * 24-bit pixel.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ByteConverter;

/// <summary>
/// Converts data of <seealso cref="PixelFormat.Format32bppGrayScale"/> into <seealso cref="PixelFormat.Format24bppRgb"/> pixel format.
/// </summary>
public class FloatToRgbConverter extends PixelConverter
{
    

    @Override
    protected void convertLine(byte[] srcLine, int srcOffset, int bitOffset, int count, int lines, byte[] destLine, int destOffset, int stride)
    {
        // Each line starts at srcOffset + srcLineSize * line in the source and at line * stride +
        // destOffset in the destination. Source pixels are 4 bytes apart, destination pixels 3.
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
                pos += 4;
            }   
        }
    }
}
