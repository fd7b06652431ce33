/*
 * Each call asks Region2 for the spans or rectangles that overlap the output and sends only those
 * to the target. setClip must be called first with a non-empty region. Scanlines are reworked in
 * place: their run boundaries are split to line up with span edges, and the gaps between spans
 * become zero-alpha runs. Edge draws are cut into pieces, and the start or end alpha is kept only
 * for a piece that touches the matching end column.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;
import java.util.Arrays;

/**
 * Splits each output into the pieces that fall inside a Region2 and forwards those pieces to
 * the target.
 */
public class RegionSink extends BitmapRenderer
{
	private BitmapRenderer target;
	private Region2 clipRegion;

	public final void setClip(BitmapRenderer target, Region2 region)
	{
		Debug.assertTrue (region != null && !region.isEmpty() ,"Clip rectangle is not correct.");

		this.target = target;
		this.clipRegion = region;
	}

	@Override
	public void blendScanline(int x, int y, byte[] alphas, short[] lengths)
	{
		int len = sumRunLengths(lengths);

		// Covers [x, x+len) on row y, where len is the sum of all runs.
		Region2.SpanIterator iterator = new Region2.SpanIterator(clipRegion, y, x, x + len);

		int[] left = {0};
		int[] right = {0};

		int prevPos = x;
		int alphasIndex = 0;
		int lengthsIndex = 0;
		while (iterator.nextSpan(left, right))
		{
			Debug.assertTrue (x <= left[0] ,"Incorrect value. x > left");
			Debug.assertTrue (left[0] < right[0] ,"Incorrect value. left >= right");

			// Splits the runs so that one boundary falls at the span's left edge and another at
			// its right edge, both taken relative to x.
			RunLengthBuffer.splitRun(lengths, lengthsIndex, alphas, alphasIndex, left[0] - x, right[0] - left[0]);

			// Example: x=0, spans [2,4) and [6,8): the gap [0,2) becomes a run of length 2 with
			// alpha 0, then [4,6) likewise.
			if (left[0] > prevPos)
			{
				alphas[prevPos - x] = 0;

				lengths[prevPos - x] = (short)(left[0] - prevPos);
			}

			prevPos = right[0];
		}

		// When no span was found, prevPos still equals x and nothing is forwarded. Otherwise a
		// terminator is written just after the last span, which cuts off every pixel past it.
		if (prevPos > x)
		{
			lengths[prevPos - x] = 0;

			// A negative x drops the whole first run, which is asserted to cover at least the -x
			// pixels left of 0, and both arrays are copied from that run's end.
			if (x < 0)
			{
				int trimmedLen = lengths[0];

				Debug.assertTrue (trimmedLen >= -x ,"Incorrect value.");

				alphasIndex += trimmedLen;
				lengthsIndex += trimmedLen;
				x += trimmedLen;
				alphas = Arrays.copyOfRange(alphas, alphasIndex, alphas.length);
				lengths = Arrays.copyOfRange(lengths, lengthsIndex, lengths.length);
			}

			target.blendScanline(x, y, alphas, lengths);
		}
	}

	@Override
	public void fillSpan(int x, int y, int len)
	{
		Region2.SpanIterator iterator = new Region2.SpanIterator(clipRegion, y, x, x + len);

		int[] left = {0};
		int[] right = {0};

		while (iterator.nextSpan(left, right))
		{
			Debug.assertTrue (left[0] < right[0] ,"Incorrect values.");
			target.fillSpan(left[0], y, right[0] - left[0]);
		}
	}

	@Override
	public void fillSpanCoverage(int x, int y, int h, byte coverage)
	{
		IntRect bounds = new IntRect();
		// The bounds form a column one pixel wide, so each region rectangle gives one vertical
		// piece of that column.
		bounds.setBounds(x, y, x + 1, y + h);
		Region2.RegionIterator iterator = new Region2.RegionIterator(clipRegion, bounds);

		for (; !iterator.isDone(); iterator.next())
		{
			IntRect rect = iterator.current();

			Debug.assertTrue (bounds.contains(rect), "Bounds does not contains specified rectangle.");
			target.fillSpanCoverage(x, rect.top, rect.height(), coverage);
		}
	}

	@Override
	public void fillVerticalSpan(int x, int y, int w, int h)
	{
		IntRect bounds = new IntRect();
		bounds.setBounds(x, y, x + w, y + h);
		Region2.RegionIterator iterator = new Region2.RegionIterator(clipRegion, bounds);

		for (; !iterator.isDone(); iterator.next())
		{
			IntRect rect = iterator.current();

			Debug.assertTrue (bounds.contains(rect) ,"Bounds does not contains specified rectangle.");
			target.fillVerticalSpan(rect.left, rect.top, rect.width(), rect.height());
		}
	}

	@Override
	public void drawEdge(int x, int y, int width, int height, byte startAlpha, byte endAlpha)
	{
		IntRect bounds = new IntRect();
		// An edge spans a start column at x, width interior columns and an end column at
		// x+width+1, hence width+2.
		bounds.setBounds(x, y, x + width + 2, y + height);
		Region2.RegionIterator iterator = new Region2.RegionIterator(clipRegion, bounds);

		for (; !iterator.isDone(); iterator.next())
		{
			IntRect currentRect = iterator.current();

			Debug.assertTrue (bounds.contains(currentRect) ,"Bounds does not contains specified rectangle.");
			Debug.assertTrue (currentRect.left >= x ,"Incorrect value.");
			Debug.assertTrue (currentRect.right <= x + width + 2 ,"Incorrect value.");

			// A piece that does not touch the original start or end column gets (byte)-1, which is
			// 0xFF (full coverage), for that side. If both sides are full the piece is a plain
			// fill; a one-column piece takes its single side's alpha; a wider piece is forwarded
			// as an edge whose interior is two columns narrower.
			byte startAlphaLocal =  currentRect.left == x ? startAlpha: (byte)-1;
			byte endAlphaLocal =  currentRect.right == x + width + 2 ? endAlpha:(byte)-1;

			if ((startAlphaLocal & 0xFF) == 0xFF && (endAlphaLocal & 0xFF) == 0xFF)
				target.fillVerticalSpan(currentRect.left, currentRect.top, currentRect.width(), currentRect.height());
			else if (currentRect.width() == 1)
			{
				if (currentRect.left == x)
					target.fillSpanCoverage(currentRect.left, currentRect.top, currentRect.height(), startAlphaLocal);
				else
				{
					Debug.assertTrue (currentRect.left == x + width + 1 ,"Incorrect value.");
					target.fillSpanCoverage(currentRect.left, currentRect.top, currentRect.height(), endAlphaLocal);
				}
			}
			else
				target.drawEdge(currentRect.left, currentRect.top, currentRect.width() - 2, currentRect.height(), startAlphaLocal, endAlphaLocal);
		}
	}
}
