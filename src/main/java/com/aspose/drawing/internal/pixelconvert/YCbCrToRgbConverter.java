package com.aspose.drawing.internal.pixelconvert;

// Converts RGB pixels to YCbCr using fixed-point lookup tables
class YCbCrToRgbConverter extends PixelConverter
{
	/**
	 * Rounds to 16.16 fixed point, e.g. 0.299 gives 19595.
	 */
	private static int toFixedPoint(double d)
	{
		return (int)(d * 65536.0 + 0.5);
	}

	private static final int shiftBits = 16;        // 16 bit shift
	private static final int chromaBias = 0x800000; // 128 in 16.16 fixed point, the chroma offset
	private static final int roundingBias = 0x8000; // 0.5 in 16.16 fixed point, rounds to nearest on shift

	// Lookup table offsets for each Y, C_r, and C_b values
	private static final int yRedOffset = 0;
	private static final int yGreenOffset = 256;
	private static final int yBlueOffset = 512;

	private static final int cbRedOffset = 768;
	private static final int cbGreenOffset = 1024;
	private static final int cbBlueOffset = 1280;

	/**
	 * This equals cbBlueOffset. Both terms use 0.5, so one row serves Cb's blue and Cr's red.
	 */
	private static final int crRedOffset = 1280;
	private static final int crGreenOffset = 1536;
	private static final int crBlueOffset = 1792;

	/**
	 * 2048 slots cover the highest index, 1792 + 255.
	 */
	private static final int lookupSize = 2048; // Size for an array with values for each Y intensity and C_r and C_b counterpart

	private int[] lookupTable;

	@Override
	protected void onInitialize()
	{
		// The table is built only here, so convertLine needs onInitialize to have run first.
		this.lookupTable = new int[lookupSize];

		// Precalculating the values...
		for (int val = 0; val <= 255; val++)
		{
			lookupTable[val + yRedOffset] = YCbCrToRgbConverter.toFixedPoint(0.299) * val;
			lookupTable[val + yGreenOffset] = YCbCrToRgbConverter.toFixedPoint(0.587) * val;
			lookupTable[val + yBlueOffset] = YCbCrToRgbConverter.toFixedPoint(0.114) * val
					+ roundingBias;

			lookupTable[val + cbRedOffset] = -toFixedPoint(0.16874) * val;
			lookupTable[val + cbGreenOffset] = -toFixedPoint(0.33126) * val;
			// Shared with the red contribution of Cr (same offset)
			lookupTable[val + cbBlueOffset] = YCbCrToRgbConverter.toFixedPoint(0.5) * val
					+ chromaBias + roundingBias - 1;

			lookupTable[val + crGreenOffset] = -toFixedPoint(0.41869) * val;
			lookupTable[val + crBlueOffset] = -toFixedPoint(0.08131) * val;
		}
	}

	@Override
	protected void convertLine(byte[] src, int srcOff, int srcStep, int width, int height, byte[] dst, int dstOff, int dstStep)
	{
		// We copy the source image to the destination one scan-line at a time, given that
		// they must be copied using the rectangle dimensions
		for (int y = 0; y < height; y++)
		{
			int sline = srcOff + y * this.srcLineSize;
			int dstPos = y * dstStep + dstOff;
			int srcPos = sline;

			for (int j = 0; j < width; j++)
			{
				// Source bytes are taken as red, green, blue; the output is Y, Cb, Cr.
				int red = src[srcPos++] & 0xFF;
				int green = src[srcPos++] & 0xFF;
				int blue = src[srcPos++] & 0xFF;

				// The weights sum to 65536, so white gives 16,711,680 + 0x8000, which shifts to
				// 255. The rounding bias sits only in the blue row, so it is added once.
				int buffer = this.lookupTable[red + yRedOffset] + this.lookupTable[green + yGreenOffset] + this.lookupTable[blue + yBlueOffset];
				dst[dstPos++] = (byte)(buffer >> shiftBits); // Y

				// The weights -11059 - 21709 + 32768 sum to zero, so gray gives 128. The -1 in the
				// blue row caps the result: blue 255 alone gives 16,777,215, which shifts to 255
				// rather than 256, which would wrap to 0.
				buffer = this.lookupTable[red + cbRedOffset] + this.lookupTable[green + cbGreenOffset] + this.lookupTable[blue + cbBlueOffset];
				dst[dstPos++] = (byte)(buffer >> shiftBits); // Cb

				// The weights 32768 - 27439 - 5329 also sum to zero, keeping gray at 128.
				buffer = this.lookupTable[red + crRedOffset] + this.lookupTable[green + crGreenOffset] + this.lookupTable[blue + crBlueOffset];
				dst[dstPos++] = (byte)(buffer >> shiftBits); // Cr
			}
		}
	}
}
