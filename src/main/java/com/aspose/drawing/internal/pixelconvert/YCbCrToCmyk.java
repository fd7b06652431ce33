/*
 * Converts 3-byte YCbCr pixels to 4-byte output. Each pixel is turned into floating-point RGB,
 * then into CMY fractions with a shared K. The four bytes written are 255*(1-C)*(1-K),
 * 255*(1-M)*(1-K), 255*(1-Y)*(1-K) and 255*(1-K), each clamped to 0..255. Rows are read
 * srcLineSize bytes apart and written destinationStride bytes apart.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

public class YCbCrToCmyk extends YCbCrConverterBase
{
    @Override
    protected void convertLine(byte[] src, int sourceBaseOffset, int stride, int width, int height, byte[] dest, int destinationBaseOffset, int destinationStride)
    {
        for (int y = 0; y < height; y++)
        {
            int sourceLineOffset = sourceBaseOffset + srcLineSize * y;
            int destLineOffset   = destinationBaseOffset + destinationStride * y;

            for (int x = 0; x < width; x++)
            {
                short y1 = (short)(src[sourceLineOffset++] & 0xff);
                short cb = (short)(src[sourceLineOffset++] & 0xff);
                short cr = (short)(src[sourceLineOffset++] & 0xff);

                // RGB is not clamped here, so c, m and ye can fall below 0 or rise above 1.
                float r = (float) (y1 + 1.402 * (cr - 128));
                float g = (float) (y1 - 0.34414 * (cb - 128) - 0.71414 * (cr - 128));
                float b = (float) (y1 + 1.772 * (cb - 128));

                float c = 1.0F - r / 255.0F;
                float m = 1.0F - g / 255.0F;
                float ye = 1.0F - b / 255.0F;

                // K is the smallest of 1, c, m and ye.
                float k = MathUtil.min(MathUtil.min(MathUtil.min(1.0F, c), m), ye);
                float cyan;
                float magenta;
                float yellow;
                // When k is within 0.001 of 1, dividing by 1-k would explode, so the colors are
                // zeroed instead.
                if (MathUtil.abs(k - 1.0F) < 0.001)
                {
                    yellow = 0.0F;
                    magenta = 0.0F;
                    cyan = 0.0F;
                }
                else
                {
                    cyan = (c - k) / (1.0F - k);
                    magenta = (m - k) / (1.0F - k);
                    yellow = (ye - k) / (1.0F - k);
                }

                // For example, white (y1 255, cb and cr 128) gives c, m and ye 0 and k 0, so every
                // output byte is 255.
                dest[destLineOffset++] = TypeHelper.castToByte(MathUtil.max(0.0F,
                        MathUtil.min(255.0F, 255.0F * (1.0F - cyan) * (1.0F - k))));
                dest[destLineOffset++] = TypeHelper.castToByte(MathUtil.max(0.0F,
                        MathUtil.min(255.0F, 255.0F * (1.0F - magenta) * (1.0F - k))));
                dest[destLineOffset++] = TypeHelper.castToByte(MathUtil.max(0.0F,
                        MathUtil.min(255.0F, 255.0F * (1.0F - yellow) * (1.0F - k))));
                // The last byte depends only on k.
                dest[destLineOffset++] = TypeHelper.castToByte(MathUtil.max(0.0F, MathUtil.min(255.0F, 255.0F * (1.0F - k))));
            }
        }
    }
}
