/*
 * Turns RGB pixels into one 8-bit gray byte each, using the weights 0.299, 0.587 and 0.114 held in
 * a shared static table as 16.16 fixed-point values, one entry per channel value. Two input shapes
 * use the same lookup: transformBytes takes interleaved R,G,B byte triples, and readSamples takes
 * packed int pixels. The four-argument readSamples passes its work to the five-argument form. Each
 * gray byte is the sum of three table entries shifted right by 16.
 */
package com.aspose.drawing.internal.jpeg.colorspace;

import com.aspose.drawing.internal.convert.NumberConverter;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.jpeg2.ImageCodec;

/***************************************************************************<summary>
* GrayscaleConverter
* RGB to grayscale converter. Uses Rec.601 luma weights.
</summary>**************************************************************************/
public class GrayscaleConverter extends ImageCodec
{
	/**
	 * Number of fixed-point fraction bits, so coefficients are scaled by 2^16 = 65536.
	 */
	private static final int shiftAmount = 16;

	private static final int cbBlueOffset = 3 * 256 + 256 * 2;
	private static final int crGreenOffset = 3 * 256 + 256 * 4;
	private static final int yBlueOffset = 256 * 2;
	private static final int chromaBias = 0x80 << shiftAmount;
	private static final int cbGreenOffset = 4 * 256;
	private static final int crRedOffset = 3 * 256 + 256 * 3;
	private static final int yGreenOffset = 256;
	/**
	 * Half of one output step (32768). It is added once per pixel so the final shift rounds to
	 * nearest instead of truncating.
	 */
	private static final int rounding = 1 << (shiftAmount - 1);
	private static final int cbRedOffset = 3 * 256;
	private static final int yRedOffset = 0;
	/**
	 * There are eight 256-entry regions, and the highest index filled is 1792 + 255 = 2047.
	 */
	private static final int tableSize = 2048;
	private static final int[] lumaTable = new int[tableSize];

	//region Coef. calculator

	private static int toFixedPoint(double value)
    {
        // Scales a weight to 16.16 fixed point, adding 0.5 before the conversion to int.
        return NumberConverter.toInt(value * 65536 + 0.5);
    }

	static
	{
		for (int i = 0; i <= 255; i++)
		{
			// Y
			lumaTable[yRedOffset + i] = toFixedPoint(0.299) * i;
			lumaTable[yGreenOffset + i] = toFixedPoint(0.587) * i;
			// Only the blue entry carries the rounding term, so each pixel's three-entry sum
			// includes it exactly once.
			lumaTable[yBlueOffset + i] = toFixedPoint(0.114) * i + rounding;
			// Cb
			lumaTable[cbRedOffset + i] = -toFixedPoint(0.16874) * i;
			lumaTable[cbGreenOffset + i] = -toFixedPoint(0.33126) * i;

			lumaTable[cbBlueOffset + i] = (toFixedPoint(0.5) * i) + chromaBias + rounding - 1;

			// Cr
			lumaTable[crRedOffset + i] = -toFixedPoint(0.41869) * i;
			lumaTable[crGreenOffset + i] = -toFixedPoint(0.08131) * i;
		}
	}

	//endregion

    public GrayscaleConverter(final ImageRenderer decoder)
    {
        delegate = decoder;
        pixelFormat = ColorModel.getGrayscale();
    }

    @Override
    protected byte getBytesPerPixel()
    {
        return 1;
    }

    @Override
    protected void transformBytes(final byte[] bytes, final byte[] newBytes)
    {
        int dc = 0;

        final int[] lut = GrayscaleConverter.lumaTable;

        // Reads one RGB triple per step and writes one byte per triple, so newBytes needs
        // bytes.length / 3 entries. If the length is not a multiple of 3, the last read goes past
        // the end of the array.
        for (int n = 0; n < bytes.length; n += 3)
        {
            final byte r = bytes[n];
            final byte g = bytes[n + 1];
            final byte b = bytes[n + 2];

            // The & 0xFF maps each signed byte to 0..255 for indexing. For example, black (0, 0,
            // 0) sums to just the rounding term 32768, which shifts to 0.
            newBytes[dc++] = (byte)((lut[yRedOffset + (r & 0xFF)]
                                  + lut[yGreenOffset + (g & 0xFF)]
                                  + lut[yBlueOffset + (b & 0xFF)])>>shiftAmount);
        }
    }

    @Override
    protected void readSamples(final int[] source, final int offset, final int length, final byte[] newBytes)
    {
        // Output starts at index 0 of newBytes.
        readSamples(source, offset, length, newBytes, 0);
    }

    @Override
    protected void readSamples(final int[] source, int offset, int length, final byte[] newBytes,
                               int initialIndex)
    {
        int dc = initialIndex;
        int sc = offset;

        final byte[] b = newBytes;
        final int[] lut = GrayscaleConverter.lumaTable;

        // x only counts the pixels, while sc does the indexing, and both start at offset. One byte
        // per pixel is written, starting at initialIndex.
        for (int x = offset; x < offset + length; x++)
        {
            final int c = source[sc++];
            // Red comes from bits 16-23, green from bits 8-15 and blue from bits 0-7. Any bits
            // above 23 are ignored.
            b[dc++] = (byte)((lut[yRedOffset + (c >> 16 & 0xFF)]
                            + lut[yGreenOffset + (c >> 8 & 0xFF)]
                            + lut[yBlueOffset + (c & 0xFF)])>>shiftAmount);
        }
    }
}
