package com.aspose.drawing.internal.geometry2;

/**
 * Holds an index value.
 */
class IndexHolder
{
	/**
	 * Protected, so code in this package and subclasses read and write the value directly.
	 */
	protected int value;
}
