/*
 * Accumulates anti-aliased coverage for spans given on a grid four times finer than pixels in each
 * direction, and writes finished pixel rows to the source renderer. fillSpan splits a sub-sample
 * span into cells and adds it to a run-length row buffer. flushCell hands that buffer to
 * blendScanline when rendering moves to a new pixel row. fillVerticalSpan writes whole pixel rows
 * directly with fillSpanCoverage or drawEdge and uses fillSpan for partial rows above and below.
 * Rows must arrive in non-decreasing y order, as the assertions require.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;

public class SpanWriter extends AntiAliasBlitter
{
	private final RunLengthBuffer cells;
	/**
	 * The value returned by the buffer's last fillSpan on the current sub-row; it is reset to 0
	 * whenever a new sub-row starts or the buffer is cleared.
	 */
	private int state;

	public SpanWriter(BitmapRenderer source, IntRect scissor, Region2 coverRegion)
	{
		super(source, scissor, coverRegion);
		cells = new RunLengthBuffer(getSpanWidth());
		cells.initialize(getSpanWidth());
		state = 0;
	}

	private static int scale16(int value)
	{
		// Multiplies by 16, so a width of 0 to 4 sub-samples becomes 0 to 64.
		return value << 4;
	}

	// Converts a sub-pixel width (0..4) to an 8-bit coverage value.
	private static int alphaFor(int w)
	{
		// Worked values: w = 4 gives 256 - 1 = 255, so full coverage fits in a byte; w = 2 gives
		// 128 - 0 = 128.
		int v = 64 * w;
		return v - (v >> 8);
	}

	final public void reset()
	{
		// Pending coverage is flushed before the buffer is cleared so that it is not lost.
		flushCell();
		cells.initialize(getSpanWidth());
	}

	@Override
	public void fillSpan(int x, int y, int width)
	{
		Debug.assertTrue(width > 0, "Invalid width.");

		// Pixel row of this sub-row; for example, y = 9 lies in row 2.
		int yCell = y >> 2;
		int xLeft;
		int xRight;
		int xLeftRem;
		int xRightRem = 0;
		int coverAlpha;
		int coverMunlti;
		int runLength;

		Debug.assertTrue(yCell >= getRowLimit(), "Inconsistent data.");

		x -= getByteOffset();

		// Clips at the left edge by shortening the span; the assertion below requires that some
		// width remains.
		if (x < 0)
		{
			width += x;
			x = 0;
		}

		Debug.assertTrue(y >= getRowEnd(), "Inconsistent data.");

		if (getRowEnd() != y)
		{
			state = 0;
			setRowEnd(y);
		}

		// When the span moves to a different pixel row, the accumulated row is flushed first.
		if (yCell != getRowLimit())
		{
			flushCell();
			setRowLimit(yCell);
		}

		xLeft = x;
		xRight = x + width;

		Debug.assertTrue((xLeft >= 0) && (xRight > xLeft), "Inconsistent data.");

		xLeftRem = xLeft & 3;
		xRightRem = xRight & 3;

		// Counts the full cells strictly between the first and last touched cells. Example: x = 5,
		// width = 10 gives xRight = 15, remainders 1 and 3, and run length 3 - 1 - 1 = 1; the else
		// branch sets the left width to 3. That is 3 samples in cell 1, one full cell, and 3
		// samples in cell 3, 10 in total.
		runLength = (xRight >> 2) - (xLeft >> 2) - 1;

		if (runLength < 0)
		{
			// Start and end lie in one cell: for example, x = 5, width = 2 gives 3 - 1 = 2
			// samples, and no run or right part.
			xLeftRem = xRightRem - xLeftRem;
			xRightRem = 0;
			runLength = 0;
		}
		else if (0 == xLeftRem)
		{
			// A start on a cell boundary means the first cell is full, so it joins the run instead
			// of being a partial left cell.
			++runLength;
		}
		else
		{
			xLeftRem = 4 - xLeftRem;
		}

		// The result is 1 only when y & 3 is 3, so the multiplier is 63 on the fourth sub-row of a
		// pixel and 64 on the others.
		coverAlpha = ((y & 3) + 1) >> 2;
		coverMunlti = 64 - coverAlpha;

		// The partial widths and the multiplier are widened to unsigned longs for the buffer; the
		// returned state carries into the next span on this sub-row.
		state = cells.fillSpan(xLeft >> 2, scale16(xLeftRem) & 0xFFFFFFFFL, runLength, scale16(xRightRem) & 0xFFFFFFFFL, coverMunlti & 0xFFFFFFFFL, state);
	}

	@Override
	public void fillVerticalSpan(int x, int y, int width, int height)
	{
		Debug.assertTrue(width > 0, "Invalid width.");
		Debug.assertTrue(height > 0, "Invalid height.");

		for (;;)
		{
			// Sub-rows up to the next multiple of 4 go through fillSpan one at a time, returning
			// early if the height runs out.
			if (0 == (y & 3))
				break;

			fillSpan(x, y++, width);

			if (--height <= 0)
				return;
		}

		Debug.assertTrue(height > 0, "Invalid height.");

		int y1 = y >> 2;
		// y2 is exclusive. For example, y = 8 and height = 11 give rows 2 and 3 written directly
		// (8 sub-rows), leaving 3 sub-rows for fillSpan.
		int y2 = (y + height) >> 2;

		int vRunLength = y2 - y1;

		if (vRunLength > 0)
		{
			y += vRunLength << 2;
			height -= vRunLength << 2;
			int xLeft = x - getByteOffset();

			if (xLeft < 0)
			{
				width += xLeft;
				xLeft = 0;
				x = getByteOffset();
			}

			int xI1 = xLeft >> 2;
			int xR1 = xLeft & 3;
			int xI2 = (xLeft + width) >> 2;
			int xR2 = (xLeft + width) & 3;

			// A right edge on a cell boundary counts as a full last cell (xR2 = 4) instead of an
			// empty one.
			if (0 == xR2)
			{
				--xI2;
				xR2 = 4;
			}

			Debug.assertTrue(y1 > getRowLimit(), "Invalid startY.");
			// Earlier accumulated coverage is written before the direct fill, which keeps row
			// order.
			flushCell();

			int hRunLength = xI2 - xI1 - 1;

			if (hRunLength < 0)
			{
				int width_ = xR2 - xR1;

				Debug.assertTrue(width_ <= 4, "Invalid pixel coverage computation.");
				Debug.assertTrue(width_ > 0, "Invalid pixel coverage computation.");

				// Single-column case: for example, xR1 = 1 and xR2 = 3 cover 2 samples, giving
				// alpha 128 for every row in the vertical run.
				getSource().fillSpanCoverage(xI1 + getRowOffset(), y1, vRunLength, (byte)(alphaFor(width_) & 0xFF));
			}
			else
			{
				int leftWidth = alphaFor(4 - xR1);
				int rightWidth = alphaFor(xR2);

				Debug.assertTrue(leftWidth > 0 || hRunLength > 0 || rightWidth > 0, "Nothing to draw.");
				Debug.assertTrue((((leftWidth != 0) ? 1 : 0) + hRunLength + ((rightWidth != 0) ? 1 : 0)) <= getSpanWidth(), "Bad rectangle computation.");

				getSource().drawEdge(xI1 + getRowOffset(), y1, hRunLength, vRunLength, (byte)(leftWidth & 0xFF), (byte)(rightWidth & 0xFF));
			}

			// Moves the row bookkeeping to the last directly written row and clears the buffer, so
			// the remaining sub-rows start fresh.
			setRowLimit(y2 - 1);
			state = 0;
			setRowEnd(y - 1);
			cells.initialize(getSpanWidth());
		}

		// y is now aligned and fewer than four sub-rows remain, so any leftover sub-rows go
		// through fillSpan.
		Debug.assertTrue(height <= 3, "Too many remaining rows.");

		while ((--height) >= 0)
			fillSpan(x, y++, width);
	}

	private void flushCell()
	{
		// Writes only when the row limit has reached the row stride and the buffer reports it is
		// not consistent. Either way the limit is then set to stride - 1.
		if (getRowLimit() >= getRowStride())
		{
			if (!cells.isConsistent())
			{
				getSource().blendScanline
				(
					getRowOffset(),
					getRowLimit(),
					cells.getCoverages(),
					cells.getRunLengths()
				);

				cells.initialize(getSpanWidth());
				state = 0;
			}

			setRowLimit(getRowStride() - 1);
		}
	}
}
