/*
 * Converts inverted CMYK pixels to 24-bit RGB in red, green, blue order, following the same path
 * as CmykToBgrConverter but with the channel order reversed.
 */
package com.aspose.drawing.internal.pixelconvert;

public class CmykToRgbConverter2 extends PixelConverter
{
    @Override
    protected void convertLine(byte[] data, int baseOffset, int startBitIdx, int w, int h, byte[] destData,
                               int destOffset, int lineBytes)
    {
        int[] rgb = new int[3];
        int[] cmyk = new int[4];

        for (int i = 0; i < h; ++i)
        {
            // Each row's start is derived from its index: row i reads from baseOffset + i *
            // srcLineSize and writes to destOffset + i * lineBytes. Each pixel consumes exactly
            // four source bytes, with 255 - b applied to each.
            int rowStart = baseOffset + this.srcLineSize * i;
            int dstIndex = destOffset + i * lineBytes;
            int srcIndex = rowStart;

            for (int j = 0; j < w; j++)
            {
                cmyk[0] = 255 - (data[srcIndex++] & 0xFF);
                cmyk[1] = 255 - (data[srcIndex++] & 0xFF);
                cmyk[2] = 255 - (data[srcIndex++] & 0xFF);
                cmyk[3] = 255 - (data[srcIndex++] & 0xFF);

                CmykConverter.cmykToRgb(cmyk, rgb);

                destData[dstIndex++] = (byte) rgb[0];
                destData[dstIndex++] = (byte) rgb[1];
                destData[dstIndex++] = (byte) rgb[2];
            }
        }
    }
}
