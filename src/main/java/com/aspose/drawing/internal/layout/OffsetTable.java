/*
 * Holds count + 1 boundaries spaced by step, with the last one set to end, and maps a value to the
 * segment whose boundaries enclose it.
 */
package com.aspose.drawing.internal.layout;

public class OffsetTable
{
	private final int[] offsets;

	public OffsetTable(int end, int count, int step)
	{
		// Entry 0 stays 0 and entry i becomes i * step until the last entry is overwritten with
		// end; with end=10, count=3 and step=4 the table is 0, 4, 8, 10.
		this.offsets = new int[count + 1];

		for (int i = 0; i < count; i++)
		{
			this.offsets[i + 1] = this.offsets[i] + step;
		}

		this.offsets[offsets.length - 1] = end;
	}

	/**
	 * Returns the number of boundaries, which is one more than the segment count.
	 */
	public int getCount()
	{
		return this.offsets.length;
	}

	public int getOffset(int index)
	{
		return this.offsets[index];
	}

	// Binary search for the index of the segment that contains value.
	public int findIndex(int value)
	{
		// Trace on 0, 4, 8, 10: value 9 moves start to 2, then end to 3, and returns 2; value 10
		// hits offsets[3] exactly and returns 3; any value below 0 returns 0.
		int start = 0;
		int end = offsets.length;

		while (end - start > 1)
		{
			int current = (start + end) >> 1;

			if (value == offsets[current])
			{
				start = current;
				break;
			}

			if (value < offsets[current])
			{
				end = current;
			}
			else
			{
				start = current;
			}
		}

		return start;
	}
}
