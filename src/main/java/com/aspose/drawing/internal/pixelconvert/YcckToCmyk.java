/*
 * Converts 4-byte YCCK pixels to 4-byte CMYK, row by row. The Y, Cb and Cr bytes go through
 * YCbCr-to-RGB formulas with the 128 centring folded into the constants. Each result is subtracted
 * from 255 and clamped to 0..255, and the fourth byte is copied through unchanged.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.uri.MathUtil;

// Converts YCCK samples to CMYK.
public class YcckToCmyk extends PixelConverter
{
    @Override
    protected void convertLine(byte[] source, int sourceBaseOffset, int stride, int width, int height, byte[] dest, int destinationBaseOffset, int destinationStride)
    {
        for (int y = 0; y < height; y++)
        {
            int sourceLineOffset = sourceBaseOffset + srcLineSize * y;
            int destinationIndex = y * destinationStride + destinationBaseOffset;
            int x1               = sourceLineOffset;
            for (int x = 0; x < width; x++)
            {
                int y1 = source[x1++] & 0xff;
                int cb = source[x1++] & 0xff;
                int cr = source[x1++] & 0xff;
                byte k = source[x1++];
                // For example, y1 255 with cb and cr 128 gives a red estimate of 255.0, so cyan is
                // 0.
                double cyan = 255.0 - (y1 + cr * 1.402 - 179.456);
                double magenta = 255.0 - (y1 - 0.34414 * cb - 0.71414 * cr + 135.45984);
                double yellow = 255.0 - (y1 + 1.7718 * cb - 226.816);
                // Clamping before the int cast keeps every written value within 0..255.
                dest[destinationIndex++] = (byte)((int) MathUtil.max(0.0, MathUtil.min(255.0, cyan)) & 0xff);
                dest[destinationIndex++] = (byte)((int) MathUtil.max(0.0, MathUtil.min(255.0, magenta)) & 0xff);
                dest[destinationIndex++] = (byte)((int) MathUtil.max(0.0, MathUtil.min(255.0, yellow)) & 0xff);
                // K passes through with no inversion or scaling.
                dest[destinationIndex++] = k;
            }
        }
    }
}
