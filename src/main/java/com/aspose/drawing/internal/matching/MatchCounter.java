package com.aspose.drawing.internal.matching;

/**
 * The cardinality matcher.
 */
public interface MatchCounter
{
	/**
	 * Gets the limit.
	 *
	 * @return The limit.
	 */
	int getLimit();

	/**
	 * Sets the limit.
	 *
	 * @param value The limit.
	 */
	void setLimit(int value);
	
	/**
	 * Gets the count.
	 *
	 * @return The count.
	 */
	int getCount();
	
	/**
	 * Sets the count.
	 *
	 * @param value The count.
	 */
	void setCount(int value);
}
