/*
 * Mirrors the scalar strategy on the y axis: evaluate returns y, and moves change only y
 * coordinates and y touch flags.
 */
package com.aspose.drawing.internal.strategies;

import com.aspose.drawing.internal.outlines.OutlinePath;

/**
 * Vertical coordinate strategy.
 */

public class VerticalStrategy extends CoordinateStrategy {
	private final double scale;

	public VerticalStrategy(double accuracy) {
		this.scale = accuracy;
	}

	@Override
	public double evaluate(double x, double y) {
		return y;
	}

	@Override
	public void contribute(OutlinePath path, int index, double delta) {
		accumulate(path, index, delta);
		path.yTouched[index] = true;
	}

	@Override
	public void accumulate(OutlinePath path, int index, double delta) {
		// A delta of 4 with scale 2 adds 2 to y; an index outside the arrays throws
		// ArrayIndexOutOfBoundsException.
		path.yCoordinates[index] += delta / this.scale;
	}
}
