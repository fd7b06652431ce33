/*
 * Turns RGB pixels into three bytes each: a luma value and two chroma values centered on 128. The
 * weights come from a static table of nine 256-entry regions, one per channel per output, stored
 * as 16.16 fixed point. Interleaved RGB bytes go through transformBytes, which writes to the same
 * positions in an equal-length array; packed int pixels go through readSamples. For each output,
 * three table entries are summed, shifted right by 16 and clamped to 0..255. The bytes are written
 * as luma, then the value from the cr regions, then the value from the cb regions.
 */
package com.aspose.drawing.internal.jpeg.colorspace;

import com.aspose.drawing.internal.convert.NumberConverter;
import com.aspose.drawing.internal.exceptions.ColorConversionException;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.jpeg2.ImageCodec;

/***************************************************************************<summary>
* Class: RgbToYCbCrConverter
* Purpose: Converts RGB to YCbCr using fixed precision coefficients
* kept in a lookup table.
</summary>**************************************************************************/
public class RgbToYCbCrConverter extends ImageCodec
{
	/**
	 * Bits per color channel.
	 */
	private static final int bitsPerChannelShift = 8;
	/**
	 * Start offset of the green luma coefficients inside the lookup table.
	 */
	private static final int yGreenTableOffset = 256;

	private static final int yGreenOffset = 256;
	private static final int yBlueOffset = 256 * 2;
	private static final int cbRedOffset = 3 * 256;
	private static final int cbGreenOffset = 4 * 256;
	private static final int cbBlueOffset = 5 * 256;
	private static final int crRedOffset = 6 * 256;
	private static final int crGreenOffset = 7 * 256;
	private static final int crBlueOffset = 8 * 256;
	/**
	 * Nine regions of 256 entries, giving 2304 entries in all.
	 */
	private static final int tableLength = 9 * 256;

	private static final double yRedWeight = 0.299;
	private static final double yGreenWeight = 0.587;
	private static final double yBlueWeight = 0.114;
	private static final int shiftBits = 16;
	private static final int yRedOffset = 0;
	/**
	 * Added as 128 << 16 inside the blue entries of both chroma groups, which centers each chroma
	 * result on 128.
	 */
	private static final int chromaBias = 0x80;

	private static final int fixedPointOne = 1 << shiftBits;

    private static final  double redWeight = 0.299;
	private static final double greenWeight = 0.587;
	private static final double blueWeight = 0.114;

	/**
	 * Built once in the static initializer before any instance exists. After that it is only read,
	 * and every instance shares it.
	 */
	private static final int[] coefficientTable;

	/**
	 * Converts a coefficient to 16.16 fixed point
	 *
	 * @param d double
	 * @return value
	 */
	private static int toFixedPoint(final double d)
	{
		 // Scales the weight by 65536 and adds 0.5 before the conversion to int.
		 return NumberConverter.toInt(d * fixedPointOne + 0.5);
	}

	/**
	 * Calculate koefficients

	 */
	private static int[] buildCoefficientTable()
	{
        double yr = RgbToYCbCrConverter.yRedWeight;
        double yg = RgbToYCbCrConverter.yGreenWeight;
        double yb = RgbToYCbCrConverter.yBlueWeight;

		// These are the weights for the regions named cr, so the second output byte is 128 -
		// 0.1687 r - 0.3313 g + 0.5 b.
		double crr  = 0.16873589164785552;
		double crg  = 0.3312641083521444;
		double crb = 0.50000000000000000;

        // These are the weights for the regions named cb, so the third output byte is 128 + 0.5 r
        // - 0.4187 g - 0.0813 b.
        double cbr = 0.5;
		double cbg = 0.41868758915834514;
		double cbb  = 0.08131241084165478;

        final int[] result = new int[tableLength];

		// Each entry holds weight times channel value, so one output costs three lookups and two
		// additions.
		for (int i = 0; i < 0x100; i++)
		{
			result[yRedOffset + i] = toFixedPoint(yr) * i;
			result[yGreenOffset + i] = toFixedPoint(yg) * i;
			// Luma entries carry no rounding term, so the later shift truncates.
			result[yBlueOffset + i] = toFixedPoint(yb) * i;

			result[crRedOffset + i] = -toFixedPoint(crr) * i;
			result[crGreenOffset + i] = -toFixedPoint(crg) * i;
			// The 128 bias is folded into the blue entry only, so it is counted once per sum.
			result[crBlueOffset + i] = toFixedPoint(crb) * i + (chromaBias << shiftBits);

			result[cbRedOffset + i] = toFixedPoint(cbr) * i;
			result[cbGreenOffset + i] = -toFixedPoint(cbg) * i;
			result[cbBlueOffset + i] = -toFixedPoint(cbb) * i + (chromaBias << shiftBits);
		}
		return result;
	}

	static
	{
		coefficientTable = buildCoefficientTable();
	}

	public RgbToYCbCrConverter(final ImageRenderer decoder)
	{
		delegate = decoder;
        pixelFormat = ColorModel.getYCbCr();
	}


	@Override
	protected byte getBytesPerPixel()
	{
		return 3;
	}


	@Override
	protected void transformBytes(final byte[] bytes, final byte[] newBytes)
	{
		// Input and output must be the same length, three bytes per pixel each way; otherwise
		// ColorConversionException is thrown before anything is written. If the length is not a
		// multiple of 3, the last step reads past the end.
		if (bytes.length == newBytes.length)
		{
			for (int i = 0; i < bytes.length; i += 3)
			{
				final int r = bytes[i] & 0xFF;
				final int g = bytes[i + 1] & 0xFF;
				final int b = bytes[i + 2] & 0xFF;

				// For pure red (255, 0, 0), luma is about 0.299 * 255 = 76.2, which truncates to
				// 76. The second byte is 128 - 43.03, giving 84, and the third is 128 + 127.5 =
				// 255.5, giving 255.
				int y = (coefficientTable[yRedOffset + r] + coefficientTable[yGreenOffset + g] + coefficientTable[yBlueOffset + b])
                        >> shiftBits;
				int cr = (coefficientTable[crRedOffset + r] + coefficientTable[crGreenOffset + g] + coefficientTable[crBlueOffset + b])
						>> shiftBits;
				int cb = (coefficientTable[cbRedOffset + r] + coefficientTable[cbGreenOffset + g] + coefficientTable[cbBlueOffset + b])
						>> shiftBits;

				// clamp to byte range
				if (y < 0)
				{
					y = 0;
				}
				else if (y > 0xFF)
				{
					y = 0xFF;
				}

				if (cr < 0)
				{
					cr = 0;
				}
				else if (cr > 0xFF)
				{
					cr = 0xFF;
				}

				if (cb < 0)
				{
					cb = 0;
				}
				else if (cb > 0xFF)
				{
					cb = 0xFF;
				}

				// The clamping must happen before these casts, because 256 would wrap to 0 and -1
				// would become 255.
				newBytes[i] = (byte)y;
				newBytes[i + 1] = (byte)cr;
				newBytes[i + 2] = (byte)cb;
			}
		}
		else
		{
			throw new ColorConversionException("Cannot convert colors.");
		}
	}


	@Override
	protected void readSamples(final int[] source, final int offset, final int length, final byte[] newBytes)
	{
		// Output starts at index 0 of newBytes.
		readSamples(source, offset, length, newBytes, 0);
	}


	@Override
	protected void readSamples(final int[] source, final int offset, final int length, final byte[] newBytes,
							   final int initialIndex)
	{
		final byte[] b = newBytes;
		final int[] coeffTable = RgbToYCbCrConverter.coefficientTable;

		int dc = initialIndex;

		// Reads source[x] directly for x from offset to offset + length - 1, and writes 3 * length
		// bytes starting at initialIndex.
		for (int x = offset; x < offset + length; x++)
		{
			final int c = source[x];

			// Red comes from bits 16-23, green from bits 8-15 and blue from bits 0-7. Higher bits
			// are ignored.
			final int r = c >> 16 & 0xFF;
			final int g = c >> 8 & 0xFF;
			final int b1 = c & 0xFF;

			int y = (coeffTable[yRedOffset + r] + coeffTable[yGreenOffset + g] + coeffTable[yBlueOffset + b1]) >> shiftBits;
			int cr = (coeffTable[crRedOffset + r] + coeffTable[crGreenOffset + g] + coeffTable[crBlueOffset + b1]) >> shiftBits;
			int cb = (coeffTable[cbRedOffset + r] + coeffTable[cbGreenOffset + g] + coeffTable[cbBlueOffset + b1]) >> shiftBits;

			// clamp to byte range
			if (y < 0)
			{
				y = 0;
			}
			else if (y > 0xFF)
			{
				y = 0xFF;
			}

			if (cr < 0)
			{
				cr = 0;
			}
			else if (cr > 0xFF)
			{
				cr = 0xFF;
			}

			if (cb < 0)
			{
				cb = 0;
			}
			else if (cb > 0xFF)
			{
				cb = 0xFF;
			}

			// Uses the same byte order as transformBytes: luma, then the cr-region value, then the
			// cb-region value.
			b[dc++] = (byte)y;
			b[dc++] = (byte)cr;
			b[dc++] = (byte)cb;
		}
	}
}
