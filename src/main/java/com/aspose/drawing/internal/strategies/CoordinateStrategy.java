package com.aspose.drawing.internal.strategies;

import com.aspose.drawing.internal.outlines.OutlinePath;

/**
 * Strategy for coordinate.
 */

public abstract class CoordinateStrategy {
	/**
	 * Evaluate the coordinate.
	 *
	 * @param x X component.
	 * @param y Y component.
	 * @return The evaluated coordinate.
	 */
	public abstract double evaluate(double x, double y);

	/**
	 * Contribute coordinate.
	 *
	 * @param path  The path.
	 * @param index The index.
	 * @param value The value.
	 */
	public abstract void contribute(OutlinePath path, int index, double value);

	/**
	 * Accumulate coordinate.
	 *
	 * @param path  The path.
	 * @param index The index.
	 * @param value The value.
	 */
	public abstract void accumulate(OutlinePath path, int index, double value);
}
