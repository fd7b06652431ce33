/*
 * Draws antialiased vertical line spans whose 16.16 fixed-point x stays fixed, giving coverage to
 * the column at x rounded to the nearest integer and to the column on its left.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;

public class VerticalLineStepper extends Rasterizer
{
	public VerticalLineStepper()
	{
	}

	@Override
	public int computeSpanStart(int y, int x, int dx, int dy)
	{
		Debug.assertTrue(dx == 0, "Vertical line expected.");

		int xPos = x + (0x8000);
		int xScaled = (int) (xPos >> 16);
		byte xFrac = (byte) (xPos >> 8);

		// Each column's share is scaled by dy, and zero coverage is not written; the returned x is
		// unchanged because dx must be 0.
		long bright = FixedPoint.mulFixed6(xFrac & 0xff, dy) & 0xffffffffL;
		if (((bright & 0xffffffffL)) != 0)
			getScanline().fillSpanCoverage(xScaled + 0, y, 1, (byte) bright);

		long dark = FixedPoint.mulFixed6(255 - (xFrac & 0xff), dy) & 0xffffffffL;
		if (((dark & 0xffffffffL)) != 0)
			getScanline().fillSpanCoverage(xScaled - 1, y, 1, (byte) dark);

		return (int) (xPos - (0x8000));
	}


	@Override
	public int computeSpanEnd(int yStart, int yEnd, int x, int dx)
	{
		Debug.assertTrue(yStart < yEnd, "Invalid coordinates.");
		Debug.assertTrue(dx == 0, "Vertical line expected.");

		int xPos = x + (0x8000);

		int xScaled = (int) (xPos >> 16);
		// Example: x = 0x00018000 gives xPos 0x00020000, column 2 and fraction 0, so only column 1
		// is filled, at 255, across all yEnd - yStart rows.
		int xFrac = (byte) (xPos >> 8) & 0xff;

		// the fractional position splits the coverage between the two neighbouring columns
		if (xFrac != 0)
			getScanline().fillSpanCoverage(xScaled, yStart, yEnd - yStart, (byte) xFrac);

		xFrac = 255 - xFrac;
		if (xFrac != 0)
			getScanline().fillSpanCoverage(xScaled - 1, yStart, yEnd - yStart, (byte) xFrac);

		return (int) (xPos - (0x8000));
	}
}
