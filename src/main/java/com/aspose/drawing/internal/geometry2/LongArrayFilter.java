package com.aspose.drawing.internal.geometry2;

/**
 * Int64 filter
 */
public interface LongArrayFilter {

	/**
	 * Applies the filter.
	 * @param byteFragment The input array.
	 * @param startIndex The start index.
	 * @param length The length.
	 * @param cullLevel The culling level.
	 * @return The resulting array.
	 */
	long[] apply(long[] byteFragment, int startIndex, int length, int cullLevel);
}
