/*
 * Converts 3-byte YCbCr pixels to 2-byte 5-5-5 RGB. The constructor fills yuvTable once, as seven
 * 256-entry sections: luma scaled to 16-bit fixed point and chroma contributions derived from the
 * red, green and blue luma weights. convertLine adds the sections for each channel, shifts back to
 * integers and clamps to 0..255. It then scales each channel to 5 bits and writes the 15-bit value
 * low byte first.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;

public class YCbCrToRgb555 extends YCbCrConverterBase
{
	public static final int channelBits    = 8;
	/**
	 * Each section is 256 entries long; offsets are multiples of it, up to tableSize4 = 1792.
	 */
	public static final int ysr            = 1 << channelBits;
	public static final int yGreenOffset   = ysr;
	public static final int yBlueOffset    = yGreenOffset + ysr;
	public static final int crRedOffset    = yBlueOffset + ysr;
    public static final int cbGreenOffset  = crRedOffset + ysr;
    public static final int crGreenOffset  = cbGreenOffset + ysr;
    public static final int cbBlueOffset   = crGreenOffset + ysr;
    public static final int tableSize4     = cbBlueOffset + ysr;
    public static final double lumaRedCoefficient = 0.299;    // Luminance coefficient for red.
    public static final double lumaGreenCoefficient = 0.587;  // Luminance coefficient for green.
    public static final double lumaBlueCoefficient = 0.114;   // Luminance coefficient for blue.
    public static final int shiftBits         = 16;
    public static final int minSample    = 0;
    public static final int halfRange    = 128;
    public static final int fixedOne     = 1 << shiftBits;
    public static final int mask5Bits    = 31;
    public static final int bytesPerPixel = 3;
    /**
     * These weights are read only by initYuvTable, which the constructor calls once.
     */
    protected double redWeight   = lumaRedCoefficient;
    protected double greenWeight = lumaGreenCoefficient;
    protected double blueWeight  = lumaBlueCoefficient;
    protected int[] yuvTable;

    public YCbCrToRgb555()
    {
        initYuvTable();
    }


    private void initYuvTable()
    {
            //  Precompute the constant parts of multiplications used
			//  to convert YCbCr to RGB, in fixed point shifted by 16 bits.
            double crRedScale   = 2.0 - 2.0 * redWeight;
            // With the default weights the scales are 1.402 for Cr to red, about 0.34414 for Cb to
            // green, about 0.71414 for Cr to green, and 1.772 for Cb to blue.
            double cbGreenScale = (blueWeight * (2.0 - 2.0 * blueWeight)) / greenWeight;
            double crGreenScale = (redWeight * (2.0 - 2.0 * redWeight)) / greenWeight;
            double cbBlueScale  = 2.0 - 2.0 * blueWeight;

            yuvTable = new int[tableSize4];

            for (int i = 0; i < 256; i++)
            {
                // All three luma sections hold the same values, Y times 65536.
                yuvTable[i + minSample]     = fixedOne * i;
                yuvTable[i + ysr]    = fixedOne * i;
                yuvTable[i + yBlueOffset]    = fixedOne * i;

                // Chroma entries are centred on 128, so index 128 contributes zero.
                yuvTable[i + crRedOffset]   = toFixed(crRedScale) * (i - halfRange);
                yuvTable[i + cbGreenOffset] = -toFixed(cbGreenScale) * (i - halfRange);
                yuvTable[i + crGreenOffset] = -toFixed(crGreenScale) * (i - halfRange);
                yuvTable[i + cbBlueOffset]  = toFixed(cbBlueScale) * (i - halfRange);
            }
    }

    @Override protected void convertLine(byte[] source, int sourceBaseOffset, int stride, int width, int height, byte[] destin, int destBaseOffset, int destinationStride)
    {
        int dx = minSample;
        // 255 serves both as the unsigned byte mask and as the clamp ceiling.
        int x1 = 255;
        for (int y = 0; y < height; y++)
        {
            int offset = srcLineSize * y + sourceBaseOffset;
            int dy = destinationStride * y + destBaseOffset;
            for (int x = 0; x < width; x++)
            {
                // The source offset is recomputed from x, while the destination advances two bytes
                // per pixel.
                int sx = x * bytesPerPixel + offset;
                int y1 = source[sx++] & x1;
                int cb = source[sx++] & x1;
                int cr = source[sx++] & x1;

                // Because + binds tighter than >>, the fixed-point sum is shifted as a whole.
                int r = yuvTable[y1 + minSample] +
                        yuvTable[cr + crRedOffset] >>
                        shiftBits;

                int g = yuvTable[y1 + ysr] +
                        yuvTable[cb + cbGreenOffset] +
                        yuvTable[cr + crGreenOffset] >>
                        shiftBits;

                int b = yuvTable[y1 + yBlueOffset] +
                        yuvTable[cb + cbBlueOffset] >>
                        shiftBits;

                //  Normalize values

                if (r < 0)
                {
                    // Strong chroma can push a channel outside 0..255, for example y 255 with cr
                    // 255, so each channel is clamped.
                    r = minSample;
                }
                else if (r > x1)
                {
                    r = x1;
                }

                if (g < 0)
                {
                    g = minSample;
                }
                else if (g > x1)
                {
                    g = x1;
                }

                if (b < 0)
                {
                    b = minSample;
                }
                else if (b > x1)
                {
                    b = x1;
                }

                // Scale each 8-bit channel down to 5 bits (255 / 31)
                int rgb555 = 0x1f & TypeHelper.castToInt(b / 8.225806451612904 + 0.5)
                             | (0x1f & TypeHelper.castToInt(g / 8.225806451612904 + 0.5)) << 5
                             | (0x1f & TypeHelper.castToInt(r / 8.225806451612904 + 0.5)) << 10;

                // For example, white (r, g and b 255) scales to 31 per channel, giving 0x7FFF,
                // which is written as 0xFF and then 0x7F.
                destin[dy++] = (byte) (rgb555 & x1);
                destin[dy++] = (byte) ((rgb555 & 0xff00) >> channelBits);
            }
        }
    }
}
