/*
 * Turns 32-bit float samples into one byte each, converting the float value without scaling.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ByteConverter;

/// <summary>
/// Converts data of <seealso cref="PixelFormat.Format32bppGrayScale"/> into <seealso cref="PixelFormat.Format8bppGrayScale"/> pixel format.
/// </summary>
public class FloatToGrayConverter extends PixelConverter
{
    @Override
    protected void convertLine(byte[] srcLine, int srcOffset, int bitOffset, int count, int lines, byte[] destLine, int destOffset, int stride)
    {
        int i = 0;
        // Walks the whole srcLine in 4-byte steps from index 0 and writes from destLine index 0,
        // so destLine needs at least srcLine.length / 4 bytes.
        for (int x = 0; x < srcLine.length; x += 4)
        {
            destLine[i++] = TypeHelper.toByte(ByteConverter.toSingle(srcLine, x));
        }
    }
}
