package com.aspose.drawing.internal.geometry2;

/**
 * Provides int and long array filters.
 */
interface ArrayFilterProvider {

	/**
	 * The returned filter's apply method also receives a cullLevel argument.
	 */
	IntArrayFilter getIntFilter(int cullLevel);

	LongArrayFilter getLongFilter(int cullLevel);
}
