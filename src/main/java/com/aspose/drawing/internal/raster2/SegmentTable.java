/*
 * Stores one filter-tap list per output sample, trimmed of leading and trailing zeros, with all
 * kept taps packed into one shared short array. For each list, append records where its taps start
 * in that array, the source index of its first non-zero tap and its tap count. It also tracks the
 * largest count as the cursor. getSegment returns these in append order through single-element
 * arrays.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

public class SegmentTable
{
	private static class Segment
	{
		private int privateStart;
		public final int getStart()
		{
			return privateStart;
		}
		public final void setStart(int value)
		{
			privateStart = value;
		}

		private int privateOffset;
		public final int getOffset()
		{
			return privateOffset;
		}
		public final void setOffset(int value)
		{
			privateOffset = value;
		}
		private int privateCount;
		public final int getCount()
		{
			return privateCount;
		}
		public final void setCount(int value)
		{
			privateCount = value;
		}
		private int privateSize;
		public final int getSize()
		{
			return privateSize;
		}
		public final void setSize(int value)
		{
			privateSize = value;
		}
	}
	/**
	 * Taps have 14 fraction bits: toFixed(0.25f) gives 4096 and 1.0 gives 16384.
	 */
	public static final int SHIFT = 14;

	public static short toFixed(float c)
	{
		return TypeHelper.toShort(c * (1 << SHIFT));
	}

	private final List<Segment> segments = new List<Segment>();

	private short[] coefficients = new short[0];

	private int privateCursor;
	public final int getCursor()
	{
			return privateCursor;
	}
	private void setCursor(int value)
	{
				privateCursor = value;
	}

	public final int getSegmentCount()
	{
		return segments.size();
	}

	public final void append(int offset, short[] c)
	{
		int s = c.length;

		int start = 0;
		// Example: offset 10 with c = {0, 0, 5, 7, 0} keeps taps 5 and 7, with offset 12 and count
		// 2.
		for ( ; start < s; ++start)
		{
			if (c[start] != 0)
				break;
		}

		int count = 0;
		// An empty or all-zero list keeps count 0 and its given offset, yet still adds a segment
		// so indices match output samples.
		if (start < s)
		{
			int end = s - 1;
			for ( ; end >= 0; --end)
			{
				if (c[end] != 0)
					break;
			}

			// Leading zeros are skipped, so the segment begins that much later
			offset += start;
			count = end + 1 - start;

			// The shared array grows by count, and the kept taps are copied to its tail.
			int length = coefficients.length + count;
			Short[][] tmpArray = new Short[][] {com.aspose.drawing.internal.arrays2.ArrayUtil.boxShorts(coefficients)};
			SystemArray.resize(tmpArray, length);
			coefficients = com.aspose.drawing.internal.arrays2.ArrayUtil.unboxShorts(tmpArray[0]);

			SystemArray.copy(c, start, this.coefficients, length - count, count);
		}

		Segment segment = new Segment();
		segment.setStart(this.coefficients.length - count);
		segment.setOffset(offset);
		segment.setCount(count);
		segment.setSize(s);
		segments.addItem(segment);

		// The cursor becomes the longest tap run, which FilterApplier uses as its ring capacity.
		setCursor(MathUtil.max(getCursor(), count));
	}

	public final short[] getSegment(int index, int[] offset, int[] count, int[] start)
	{
		Segment segment = segments.get_Item(index);
		offset[0] = segment.getOffset();
		count[0] = segment.getCount();
		start[0] = segment.getStart();

		// A segment with no taps returns null, and callers then loop zero times.
		if (segment.getCount() == 0)
			return null;

		return coefficients;
	}
}
