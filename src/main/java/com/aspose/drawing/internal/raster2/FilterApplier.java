/*
 * Resamples a raster with a separable filter. Each input row is filtered horizontally using the
 * column table, and each output row is then a weighted sum of those filtered rows using the row
 * table. apply walks the output rows in order and pulls in only the input rows that the current
 * row segment reaches. It keeps the latest ones in a ring buffer whose capacity is the row table's
 * cursor. Coefficients carry SegmentTable.SHIFT fraction bits, and results are clamped to bytes.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;

public class FilterApplier
{
	public static void apply(IntRaster2 input, SegmentTable col, SegmentTable row,
		IntRaster2 output)
	{
		boolean alpha = !input.isOpaque();
		int width = col.getSegmentCount();
		int height = row.getSegmentCount();

		int cursor = row.getCursor();
		// Single-element arrays serve as getSegment's output parameters.
		int[] iref = new int[]{ 0 };
		int[] iref2 = new int[]{ 0 };
		int[] iref3 = new int[]{ 0 };
		row.getSegment(0, iref, iref2, iref3);
		int offset = iref[0];
		int count = iref2[0];
		int start = iref3[0];

		int input_i = offset;

		int mod = col.getSegmentCount();
		// Row width is rounded up to a multiple of 16 pixels, e.g. 100 columns give 112, at four
		// bytes per pixel.
		int size = ((mod + 0xF) & ~0xF);
		RingBuffer buffer = new RingBuffer(size, cursor, offset);

		for (int j = 0; j < height; ++j)
		{
			int[] iref4 = new int[]{ offset };
			int[] iref5 = new int[]{ count };
			int[] iref6 = new int[]{ start };
			short[] c = row.getSegment(j, iref4, iref5, iref6);
			offset = iref4[0];
			count = iref5[0];
			start = iref6[0];
			int end = offset + count;
			// input_i carries over between output rows, so each input row is filtered horizontally
			// once, when a segment first reaches it.
			for ( ; input_i < end; ++input_i)
			{
				int output_i = buffer.advance();
				filterColumns(alpha, input.getPalette(), input.getPixelIndex(0, input_i),
					col, buffer.getData(), output_i);
			}

			int oindex = output.getPixelIndex(0, j);
			int[] iref7 = new int[]{ 0 };
			// fillOffsets lists slot offsets oldest first and reports the input row held in the
			// oldest slot. With capacity 3 and rows 0 and 1 read, that row is -1, so for offset 0
			// the copy starts at the second entry.
			int[] rows = buffer.fillOffsets(iref7);
			int offset2 = offset - iref7[0];
			int[] rows2 = new int[rows.length - offset2];
			SystemArray.copy(rows, offset2, rows2, 0, rows2.length);
			filterRows(alpha, c, start, count, buffer.getData(), rows2, width,
				output.getPalette(), oindex);
		}
	}

	private static void filterRows(boolean alpha, short[] c, int start, int count,
		byte[] input, int[] rows, int width, int[] output, int index)
	{
		// Each output pixel sums count buffered rows, weighted by the coefficients from c[start],
		// one channel per byte.
		for (int i = 0; i < width; ++i)
		{
			int i4 = i * 4;
			int[] sum = new int[4];
			for (int j = 0; j < count; ++j)
			{
				short cvalue = c[start + j];
				sum[0] += cvalue * (input[rows[j] + i4] & 0xFF);
				sum[1] += cvalue * (input[rows[j] + i4 + 1] & 0xFF);
				sum[2] += cvalue * (input[rows[j] + i4 + 2] & 0xFF);
				if (alpha)
					sum[3] += cvalue * (input[rows[j] + i4 + 3] & 0xFF);
			}

			sum[0] >>= SegmentTable.SHIFT;
			sum[1] >>= SegmentTable.SHIFT;
			sum[2] >>= SegmentTable.SHIFT;
			if (alpha)
				sum[3] >>= SegmentTable.SHIFT;

			byte r = clampToByte(sum[0]);
			byte g = clampToByte(sum[1]);
			byte b = clampToByte(sum[2]);
			byte a = (byte)255;

			if (alpha)
			{
				a = clampToByte(sum[3]);
				// Alpha is raised to at least the largest colour channel; for an opaque source it
				// stays 255.
				byte maxRGB = MathUtil.max(r, MathUtil.max(g, b));
				if ((a & 0xFF) < (maxRGB & 0xFF))
					a = maxRGB;
			}

			output[index + i] = ColorMath.packArgb(a, b, g, r);
		}
	}

	private static void filterColumns(boolean alpha, int[] input, int i0,
		SegmentTable segtable, byte[] output, int index)
	{
		for (int i = 0, iend = segtable.getSegmentCount(); i < iend; ++i)
		{
			int[] iref = new int[]{ 0 };
			int[] iref2 = new int[]{ 0 };
			int[] iref3 = new int[]{ 0 };
			short[] c = segtable.getSegment(i, iref, iref2, iref3);
			int ibase = iref[0];
			int count = iref2[0];
			int start = iref3[0];

			ibase += i0;
			int[] sum = new int[4];
			for (int j = 0; j < count; ++j)
			{
				short cvalue = c[start + j];
				// Channels are unpacked lowest byte first, and the fourth byte is used only when
				// the source has alpha.
				sum[0] += cvalue * (((byte)input[ibase + j]) & 0xFF);
				sum[1] += cvalue * (((byte)(input[ibase + j] >> 8)) & 0xFF);
				sum[2] += cvalue * (((byte)(input[ibase + j] >> 16)) & 0xFF);
				if (alpha)
					sum[3] += cvalue * (((byte)(input[ibase + j] >> 24)) & 0xFF);
			}

			sum[0] >>= SegmentTable.SHIFT;
			sum[1] >>= SegmentTable.SHIFT;
			sum[2] >>= SegmentTable.SHIFT;
			if (alpha)
				sum[3] >>= SegmentTable.SHIFT;

			output[index + i * 4] = clampToByte(sum[0]);
			output[index + i * 4 + 1] = clampToByte(sum[1]);
			output[index + i * 4 + 2] = clampToByte(sum[2]);
			if (alpha)
				output[index + i * 4 + 3] = clampToByte(sum[3]);
		}
	}

	private static byte clampToByte(int c)
	{
		// The unsigned compare accepts 0..255 in one test; e.g. -5 becomes 0 and 300 becomes 255.
		if ((c & 0xFFFFFFFFL) < 0x100)
			return (byte)c;

		if (c < 0)
			return (byte)0;

		return (byte)255;
	}

	/**
	 * Fixed ring of filtered rows: advance hands out the slot for the next input row and
	 * overwrites the oldest once the ring is full.
	 */
	private static class RingBuffer
	{
		private final int stride;
		private final int capacity;
		private final int[] offsets;

		private final byte[] d;
		public final byte[] getData()
		{
			return d;
		}

		private int head;
		private int position;

		public RingBuffer(int width, int cursor, int offset)
		{
			stride = width * 4;
			capacity = cursor;
			head = 0;
			this.position = offset;
			d = new byte[stride * capacity];

			offsets = new int[capacity];
		}

		public final int advance()
		{
			int i = head * stride;

			position += 1;
			head += 1;
			if (head == capacity)
				head = 0;

			return i;
		}

		public final int[] fillOffsets(int[] offset)
		{
			// position counts input rows from the first segment's offset, so position - capacity
			// is the row held in the head slot once the ring is full.
			offset[0] = position - capacity;

			int start = head;
			for (int i = 0; i < capacity; ++i)
			{
				offsets[i] = start * stride;
				start += 1;
				if (start == capacity)
					start = 0;
			}

			return offsets;
		}
	}
}
