/*
 * Builds a chain of successively half-sized copies of an IntRaster2, each pixel the average of a
 * 2x2 block from the level above, and picks the level that fits a downscale factor. The only way
 * to get a chain is build; tryGetLevel then maps a scale below 0.5 to a stored level.
 */
package com.aspose.drawing.internal.raster2;

public class MipmapChain
{
	/**
	 * Index 0 holds the half-size level, and each later index is half the one before it.
	 */
	private final com.aspose.drawing.system.collections.Generic.List<IntRaster2> levels;

	private MipmapChain(com.aspose.drawing.system.collections.Generic.List<IntRaster2> levels) { this.levels = levels; }

	/**
	 * Builds a mipmap chain from the given source raster.
	 * Returns {@code null} if the source is already at its smallest level.
	 */
	public static MipmapChain build(IntRaster2 source)
	{
		// Count levels needed
		int count = 0;
		// Halving stops as soon as either dimension reaches zero, so an 8x4 source gives 4x2 and
		// 2x1: two levels.
		for (int w = source.getWidth(), h = source.getHeight();;)
		{
			w >>= 1;
			h >>= 1;
			if (w == 0.0f || h == 0.0f)
			{
				break;
			}

			++count;
		}

		// A source one pixel wide or tall yields no levels and no chain.
		if (count == 0)
		{
			return null;
		}

		int prevW = source.getWidth();
		int prevH = source.getHeight();
		IntRaster2 prevRaster = source;
		com.aspose.drawing.system.collections.Generic.List<IntRaster2> levels = new com.aspose.drawing.system.collections.Generic.List<IntRaster2>();

		for (int lev = 0; lev < count; ++lev)
		{
			prevW >>= 1;
			prevH >>= 1;
			IntRaster2 newRast = new IntRaster2(prevW, prevH);

			for (int y = 0; y < prevH; ++y)
			{
				for (int x = 0; x < prevW; ++x)
				{
					averagePixel(newRast, x, y, prevRaster);
				}
			}

			levels.addItem(newRast);
			// Each level is averaged from the previous level, not from the source.
			prevRaster = newRast;
		}

		return new MipmapChain(levels);
	}

	/**
	 * Returns log2(1 / scale) in 16.16 fixed point, interpolated linearly between powers of two.
	 */
	private static int toLogScale(float scale)
	{
		// This is 1/scale in 16.16; anything below 0x10000 means no reduction.
		int fixed = com.aspose.drawing.internal.uri.MathUtil.abs(FixedPoint.toFixed16(1.0f / scale));
		if (fixed < 0x10000)
		{
			return 0;
		}

		int leadingZeros = FixedPoint.countLeadingZeros(fixed);
		// The integer part is floor(log2(1/scale)), and the bits below the leading one become the
		// fraction; for scale 0.3, fixed is 0x35555 with 14 leading zeros, giving 1 plus 0xAAAA,
		// about 1.667.
		return FixedPoint.intToFixed16(15 - leadingZeros) + ((fixed << (leadingZeros + 1)) >>> 16);
	}

	private static void averagePixel(IntRaster2 ret, int x, int y, IntRaster2 src)
	{
		int sx = x << 1;
		int sy = y << 1;
		int[] srcBuffer = src.getPalette();
		int offset00 = src.getPixelIndex(sx, sy);
		int offset01 = offset00;
		// aRGB holds alpha and green and ARGB holds red and blue, each byte in its own 16-bit
		// lane, so four summed samples never carry into the next channel.
		long aARGB = srcBuffer[offset00] & 0xffffffffL;
		long aRGB = (aARGB >> 8) & 0xff00ffL;
		long ARGB = aARGB & 0xff00ffL;
		// On the last column or row the same sample is reused instead of reading past the edge.
		if (sx < src.getWidth() - 1)
		{
			++offset00;
		}

		aARGB = srcBuffer[offset00] & 0xffffffffL;
		aRGB += (aARGB >> 8) & 0xff00ffL;
		ARGB += aARGB & 0xff00ffL;
		if (sy < src.getHeight() - 1)
		{
			offset01 += src.getDepth();
		}

		aARGB = srcBuffer[offset01] & 0xffffffffL;
		aRGB += (aARGB >> 8) & 0xff00ffL;
		ARGB += aARGB & 0xff00ffL;
		if (sx < src.getWidth() - 1)
		{
			++offset01;
		}

		aARGB = srcBuffer[offset01] & 0xffffffffL;
		// Shifting right by 2 averages the four samples; the shift left by 6 is that same shift
		// right by 2 followed by a shift left by 8, putting alpha and green back in their bytes.
		ret.getPalette()[ret.getPixelIndex(sx >> 1, sy >> 1)]
			= (int)((((ARGB + (aARGB & 0xff00ffL)) >> 2) & 0xff00ffL)
			| (((aRGB + ((aARGB >> 8) & 0xff00ffL)) << 6) & 0xff00ff00L));
	}

	public final boolean tryGetLevel(float scale, IntRaster2[] ret)
	{
		ret[0] = null;
		if (scale >= 1.0f)
		{
			return false;
		}

		// Only the integer part of the log picks the level; for scale 0.3 it is 1, the half-size
		// level.
		int lev = toLogScale(scale) >> 16;
		if (lev <= 0)
		{
			return false;
		}

		// Scales smaller than the chain covers reuse the smallest level.
		if (lev > levels.size())
		{
			lev = levels.size();
		}

		ret[0] = levels.get_Item(lev - 1);
		return true;
	}
}
