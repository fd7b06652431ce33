/*
 * Holds the per-glyph advance widths and left side bearings read from an 'hmtx' buffer as
 * numberOfHMetrics pairs of unsigned and signed 16-bit values; glyph indexes past the last pair
 * reuse its values.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

public class HorizontalMetricsTable extends FontTable
{
	// Supposed internal representation for hmtx table

	private final int[] advanceWidths;

	private final short[] leftSideBearings;

	public int numberOfHMetrics;

	public HorizontalMetricsTable(int numberOfHMetrics, byte[] buf)
	{
		super("hmtx", buf);
		// Rejected before reading, since both lookups fall back to index numberOfHMetrics - 1.
		if (numberOfHMetrics <= 0)
		{
			throw new ArgumentException("Number of metrics in 'htmx' table must be more than zero");
		}

		ByteReader br = new ByteReader(buf);

		this.numberOfHMetrics = numberOfHMetrics;
		this.advanceWidths = new int[numberOfHMetrics];
		this.leftSideBearings = new short[numberOfHMetrics];
		for (int i = 0; i < numberOfHMetrics; i++)
		{
			this.advanceWidths[i] = br.readUInt16();
			this.leftSideBearings[i] = br.readInt16();
		}
	}

	public final int getAdvanceWidth(int index)
	{
		if (index < this.numberOfHMetrics)
		{
			return this.advanceWidths[index];
		}

		// Indexes at or past numberOfHMetrics reuse the last width, e.g. with 3 pairs index 7
		// returns advanceWidths[2].
		return this.advanceWidths[this.numberOfHMetrics - 1];
	}

	public final short getLeftSideBearing(int index)
	{
		if (index < this.numberOfHMetrics)
		{
			return this.leftSideBearings[index];
		}

		return this.leftSideBearings[this.numberOfHMetrics - 1];
	}
}
