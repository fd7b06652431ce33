package com.aspose.drawing.internal.geometry2;

/**
 * Single-method mapping from one long to another long.
 */
public interface LongFunction
{
/**
 * Transforms a value.
 * @param instruction input number.
 */
	long transform(long instruction);
}
