/*
 * Supplies a fixed list of fourteen tag ids; getTagIds returns the same array on every call, so
 * any change to it persists.
 */
package com.aspose.drawing.internal.tagsets;

public class DefaultTagSetList implements TagSetList
{
	// TIFF tag ids
	private final int[] tagIds = new int[]
			{
				256,
				257,
				259,
				262,
				258,
				277,
				338,
				278,
				320,
				273,
				279,
				296,
				282,
				283
			};

	@Override
	public int[] getTagIds ()
	{
		return tagIds;
	}
}
