/*
 * Each row reads four bytes per pixel and writes three. Rows advance by srcLineSize in the source
 * and by destinationStride in the destination.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;

// Converts YCCK samples to three clamped channels scaled by the fourth sample.
public class YcckToCmykClamped extends PixelConverter
{
    @Override
    protected void convertLine(byte[] source, int sourceBaseOffset, int stride, int width, int height, byte[] dest, int destinationBaseOffset, int destinationStride)
    {
        int srcystride = srcLineSize;
        // -1 masked with 0xff is 255, used as the upper clamp and as the value each estimate is
        // subtracted from; minValue masks to 0.
        int maxValue = -1;
        int minValue = 0;
        byte[] src = source;
        byte[] ds = dest;
        int srcyoffset = sourceBaseOffset;
        int dxoffs0 = destinationBaseOffset;
        for (int y = 0; y < height; y++)
        {
            int sxoffs0a = srcyoffset;
            int dxoffs = dxoffs0;
            for (int x = 0; x < width; x++)
            {
                byte y1 = src[sxoffs0a++];
                byte cb = src[sxoffs0a++];
                byte cr = src[sxoffs0a++];
                byte k = src[sxoffs0a++];
                
                // These are the inverted YCbCr-to-RGB formulas, giving 255 minus each RGB
                // estimate.
                double cyan = (maxValue&0xff)-((y1&0xff) + (cr&0xff) * 1.402 - 179.456);
                double magenta = (maxValue&0xff)-((y1&0xff) - 0.34414 * (cb&0xff) - 0.71414 * (cr&0xff) + 135.45984);
                double yellow = (maxValue&0xff) -((y1&0xff)  + 1.7718 * (cb&0xff) - 226.816);
                // The fourth byte, as a fraction of 255, scales all three channels; k 0 makes
                // every output 0.
                double scale = (k&0xff) / 255.0;

                // Channels are written in reverse order: yellow, magenta, then cyan. Each is
                // clamped to 0..255, scaled, and has 0.5 added before the byte cast; for example,
                // yellow 200 with k 128 gives about 100.9 before the cast.
                ds[dxoffs++] = TypeHelper.castToByte((yellow < (minValue&0xff) ? (minValue&0xff) : (yellow > (maxValue&0xff) ? (maxValue&0xff) : yellow)) * scale + 0.5);
                ds[dxoffs++] = TypeHelper.castToByte((magenta < (minValue&0xff) ? (minValue&0xff) : (magenta > (maxValue&0xff) ? (maxValue&0xff) : magenta)) * scale + 0.5);
                ds[dxoffs++] = TypeHelper.castToByte((cyan < (minValue&0xff) ? (minValue&0xff) : (cyan > (maxValue&0xff) ? (maxValue&0xff) : cyan)) * scale + 0.5);

            }
            srcyoffset += srcystride;
            dxoffs0 += destinationStride;
        }
    }
}
