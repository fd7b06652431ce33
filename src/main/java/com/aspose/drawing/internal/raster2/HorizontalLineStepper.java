/*
 * Blends the coverage of a horizontal edge into a scanline as two neighboring pixels. A 16.16
 * fixed-point position, offset by half a pixel, is split into a pixel index x and an 8-bit
 * fraction. Pixel x gets the fraction and x - 1 gets 255 minus it. computeSpanStart blends single
 * pixels, each coverage weighted through FixedPoint.mulFixed6 with endY. computeSpanEnd blends a
 * run of endX - startX pixels with the raw fractions. Both return their position argument
 * unchanged.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;

public class HorizontalLineStepper extends Rasterizer
{
	@Override
	public int computeSpanStart(int startX, int endX, int startY, int endY)
	{
		Debug.assertTrue(startY == 0, "Horizontal line expected.");
		// A single run of length 1 ended by a 0. The asserts check that blendScanline leaves the
		// array as it was, so the second call can reuse it.
		short[] runLength = new short[2];
		byte[] coverages = new byte[1];
		runLength[0] = 1;
		runLength[1] = 0;

		// Fixed point position.
		int biasedX = endX + 0x8000;

		// Integer(dst coordinates) and fraction(coverage) parts
		int x = biasedX >> 16;
		// Bits 8 to 15 form the fraction. For endX 0x00034000, the biased value 0x0003C000 gives x
		// 3 and fraction 192, so pixel 3 gets 192 and pixel 2 gets 63.
		byte frc = (byte) (biasedX >> 8);

		// Write coverage to (x1, y)
		{
			long coverage = FixedPoint.mulFixed6(frc & 0xff, endY) & 0xffffffffL;
			// Pixels whose weighted coverage is zero are skipped.
			if ((coverage & 0xFFFFFFFFL) != 0L)
			{
				coverages[0] = (byte) (coverage & 0xffffffff);
				getScanline().blendScanline(startX, x, coverages, runLength);
				Debug.assertTrue(runLength[0] == 0x1, "Illegal change of runs.");
				Debug.assertTrue(runLength[1] == 0x0, "Illegal change of runs.");
			}
		}

		// Write coverage to (x1-1, y)
		{
			long coverage = FixedPoint.mulFixed6(255 - (frc & 0xff), endY) & 0xffffffffL;
			if ((coverage & 0xFFFFFFFFL) != 0L)
			{
				coverages[0] = (byte) (coverage & 0xffffffff);
				getScanline().blendScanline(startX, x - 1, coverages, runLength);
				Debug.assertTrue(runLength[0] == 0x1, "Illegal change of runs.");
				Debug.assertTrue(runLength[1] == 0x0, "Illegal change of runs.");
			}
		}

		// Taking the bias back off returns endX itself.
		return biasedX - 0x8000;
	}

	@Override
	public int computeSpanEnd(int startX, int endX, int startY, int endY)
	{
		Debug.assertTrue(endY == 0, "Horizontal line expected.");
		Debug.assertTrue(startX < endX, "Invalid coordinates.");

		short[] runLength = new short[2];
		byte[] coverages = new byte[1];
		int runXLength = endX - startX;
		// The run covers endX - startX pixels and is cast to short. The asserts below check that
		// blendScanline leaves that length as it was.
		runLength[0] = (short) runXLength;
		runLength[1] = 0;

		// Fixed point position.
		int biasedX = startY + 0x8000;

		// Integer(dst coordinates) and fraction(coverage) parts
		int x = biasedX >> 16;
		byte frc = (byte) (biasedX >> 8);

		// Write coverage to (x2, y)
		if ((frc & 0xff) != 0)
		{
			coverages[0] = frc;
			getScanline().blendScanline(startX, x, coverages, runLength);
			Debug.assertTrue(runLength[0] == runXLength, "Illegal change of runs.");
			Debug.assertTrue(runLength[1] == 0x0, "Illegal change of runs.");
		}

		// Write coverage to (x2-1, y)
		frc = (byte) (255 - (frc & 0xff));

		// When the fraction is 0, the whole 255 goes to pixel x - 1 and pixel x is skipped.
		if ((frc & 0xff) != 0)
		{
			coverages[0] = (byte) (frc & 0xff);
			getScanline().blendScanline(startX, x - 1, coverages, runLength);
			Debug.assertTrue(runLength[0] == runXLength, "Illegal change of runs.");
			Debug.assertTrue(runLength[1] == 0x0, "Illegal change of runs.");
		}

		return biasedX - 0x8000;
	}
}
