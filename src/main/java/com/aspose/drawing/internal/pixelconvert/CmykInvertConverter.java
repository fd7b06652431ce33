/*
 * Converts inverted 4-byte YCC-plus-K samples into 3-byte RGB through a color transform. Each
 * sample is inverted, and the three color samples are turned into RGB-like values with YCbCr
 * formulas. Those values are inverted again into CMY fractions. The CMYK fractions are handed to
 * transformDelegate, and the RGB fractions it returns are scaled back to bytes in an order chosen
 * by the source palette's color type.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.functional.ActionDelegates;

public class CmykInvertConverter extends IccColorConverter
{
    private static float clampRange(float x, float min, float max)
    {
        return x < min ? min : Math.min(x, max);
    }

    private static float clampToByte(float x)
    {
        return x < 0.0F ? 0.0F : Math.min(x, 255.0F);
    }

    @Override
    protected void convertLine(byte[] source, int sourceBaseOffset, int stride, int width, int height, byte[] destinationBuffer, int destinationBaseOffset, int destinationStride)
    {
        // Byte order 1 writes the output channels in reverse.
        boolean reverseOutput = srcPalette.getColorType() == 1;
        // Scratch arrays are reused for every pixel; the delegate reads cmyk and fills rgb.
        float[] cmyk = new float[4];
        float[] rgb  = new float[3];

        int srcLineOffset = sourceBaseOffset;
        int dstLineOffset = destinationBaseOffset;
        ActionDelegates.TwoArgAction ct = transformDelegate;

        for (int i = 0; i < height; i++)
        {
            int sx = srcLineOffset;
            int dx = dstLineOffset;

            for (int j = 0; j < width; j++)
            {
                //  The samples are stored inverted.
                byte y1 = (byte)(255 - (source[sx++] & 0xff));
                byte cb = (byte)(255 - (source[sx++] & 0xff));
                byte cr = (byte)(255 - (source[sx++] & 0xff));
                byte k  = (byte)(255 - (source[sx++] & 0xff));

                // These are YCbCr-to-RGB formulas with the 128 centring folded into the constants:
                // 179.456 is 1.402*128, 135.45984 is (0.34414+0.71414)*128, and 226.816 is
                // 1.772*128.
                float realyref = (y1 & 0xff) + 1.402f * (cr & 0xff) - 179.456f;
                float realcbref = (y1 & 0xff) - 0.34414f * (cb & 0xff) - 0.71414f * (cr & 0xff) + 135.45984f;
                float realcrref = (y1 & 0xff) + 1.7718f * (cb & 0xff) - 226.816f;

                // The formulas can leave 0..255, so each value is clamped before it is inverted
                // and scaled to 0..1; for example, realyref 300 clamps to 255 and gives cyan 0.
                cmyk[0] = clampToByte(255.0F - realyref) / 255.0F;
                cmyk[1] = clampToByte(255.0F - realcbref) / 255.0F;
                cmyk[2] = clampToByte(255.0F - realcrref) / 255.0F;
                // K only needs scaling to a fraction; it has no color formula.
                cmyk[3] = (k & 0xff) / 255.0F;

                ct.invoke(cmyk, rgb);

                if (reverseOutput)
                {
                    // The delegate's fractions are multiplied by 255 and narrowed with
                    // TypeHelper.castToByte.
                    destinationBuffer[dx++] = TypeHelper.castToByte(rgb[2] * 255.0);
                    destinationBuffer[dx++] = TypeHelper.castToByte(rgb[1] * 255.0);
                    destinationBuffer[dx++] = TypeHelper.castToByte(rgb[0] * 255.0);
                }
                else
                {
                    destinationBuffer[dx++] = TypeHelper.castToByte(rgb[0] * 255.0);
                    destinationBuffer[dx++] = TypeHelper.castToByte(rgb[1] * 255.0);
                    destinationBuffer[dx++] = TypeHelper.castToByte(rgb[2] * 255.0);
                }
            }

            // Source rows advance by srcLineSize, while destination rows advance by
            // destinationStride.
            srcLineOffset += srcLineSize;
            dstLineOffset += destinationStride;
        }
    }
}
