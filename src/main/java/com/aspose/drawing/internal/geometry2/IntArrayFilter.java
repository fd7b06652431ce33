package com.aspose.drawing.internal.geometry2;

/**
 * Int32 filter
 */
public interface IntArrayFilter {

	/**
	 * Applies the filter.
	 *
	 * @param input The input.
	 * @param startIndex The start index.
	 * @param length The length.
	 * @param cullLevel The culling level.
	 * @return The resulting array.
	 */
	int[] apply(int[] input, int startIndex, int length, int cullLevel);
}
