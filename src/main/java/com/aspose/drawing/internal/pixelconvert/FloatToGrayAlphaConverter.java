/*
 * Turns each 32-bit float sample into four output bytes: three equal gray bytes followed by an
 * alpha byte.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

/// <summary>
/// Converts data of <seealso cref="PixelFormat.Format32bppGrayScale"/> into <seealso cref="PixelFormat.Format32bppArgb"/> pixel format.
/// </summary>
public class FloatToGrayAlphaConverter extends PixelConverter
{
    

    @Override
    protected void convertLine(byte[] srcLine, int srcOffset, int bitOffset, int count, int lines, byte[] destLine, int destOffset, int stride)
    {
        for (int line = 0; line < lines; line++)
        {
            int linePos = srcOffset + srcLineSize * line;
            int p = line * stride + destOffset;
            for (int x = 0; x < count; x++)
            {
                // The float is divided by 255, and the part up to 1 becomes alpha.
                double value = com.aspose.drawing.internal.uri.ByteConverter.toSingle(srcLine, linePos + 4 * x) / 255.0;
                //1 - is alpha, 0 - is gray
                double nValueA = MathUtil.min(1.0, value);
                double nValueG;
                // Gray is the excess of value over alpha, divided by 1 - alpha. Within 0.001 of
                // full alpha, gray is set to 0 so the divisor never nears zero. For example, 300
                // gives a value of 1.176, alpha 1 and gray 0.
                if(MathUtil.abs(nValueA - 1.0) < 0.001)
                {
                    nValueG = 0.0;
                }
                else
                {
                    nValueG = (value - nValueA) / (1.0 - nValueA);
                }
                
                // Both results are clamped to 0..255 before the byte conversion.
                byte nRed = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * nValueG)));
                byte nBlue = nRed;
                byte nGreen = nRed;
                byte nAlpha = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * nValueA)));
                
                destLine[p++] = nRed;
                destLine[p++] = nGreen;
                destLine[p++] = nBlue;
                destLine[p++] = nAlpha;
            }   
        }
    }
}
