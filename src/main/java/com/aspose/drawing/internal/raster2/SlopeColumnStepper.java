/*
 * Draws one-pixel-wide antialiased line spans in 16.16 fixed point, splitting each row's coverage
 * between two neighbouring columns while x moves by dx per row.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;

public class SlopeColumnStepper extends Rasterizer
{
	public SlopeColumnStepper()
	{
	}

	@Override
	public int computeSpanStart(int y, int x, int dx, int dy)
	{
		short[] runs = new short[] {1, 1, 0};

		byte[] coverages = new byte[2];

		// Adding 0x8000 shifts by half a pixel; the integer part picks the right column and the
		// top 8 fraction bits its share, so x = 0x00028000 gives column 3 with fraction 0, putting
		// all coverage, scaled by dy, in column 2.
		int xPos = x + (0x8000);
		int xScaled = (int) (xPos >> 16);
		byte xFrac = (byte) (xPos >> 8);

		coverages[0] = (byte) FixedPoint.mulFixed6(255 - (xFrac & 0xff), dy);
		coverages[1] = (byte) FixedPoint.mulFixed6(xFrac & 0xff, dy);

		getScanline().blendScanline(xScaled - 1, y, coverages, runs);
		Debug.assertTrue(runs[0] == 1, "Illegal change of runs.");
		Debug.assertTrue(runs[2] == 0, "Illegal change of runs.");

		return (int) (xPos + dx - (0x8000));
	}

	@Override
	public int computeSpanEnd(int yStart, int yEnd, int x, int dx)
	{
		Debug.assertTrue(yStart < yEnd, "Invalid coordinates.");

		short[] runs = new short[] {1, 1, 0};

		byte[] coverages = new byte[2];

		// One row per pass from yStart to yEnd - 1 at unscaled coverage, with runs[1] reset before
		// each blend; the result is x advanced by dx once per row.
		for (int xPos = x + (0x8000); ; )
		{
			int xScaled = (int) (xPos >> 16);
			byte xFrac = (byte) (xPos >> 8);

			coverages[0] = (byte) (255 - (xFrac & 0xff));
			coverages[1] = xFrac;
			runs[1] = 1;

			getScanline().blendScanline(xScaled - 1, yStart, coverages, runs);
			Debug.assertTrue(runs[0] == 1, "Illegal change of runs.");
			Debug.assertTrue(runs[2] == 0, "Illegal change of runs.");

			xPos += dx;
			if (++yStart >= yEnd)
				return (int) (xPos - (0x8000));
		}
	}
}
