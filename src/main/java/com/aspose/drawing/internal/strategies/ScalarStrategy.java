/*
 * Measures and moves outline points along the x axis only, dividing each move by the scale.
 */
package com.aspose.drawing.internal.strategies;

import com.aspose.drawing.internal.outlines.OutlinePath;

/**
 * Scalar coordinate strategy.
 */

public class ScalarStrategy extends CoordinateStrategy {
	private final double scale;

	public ScalarStrategy(double accuracy) {
		this.scale = accuracy;
	}

	@Override
	public double evaluate(double x, double y) {
		return x;
	}

	@Override
	public void contribute(OutlinePath path, int index, double delta) {
		accumulate(path, index, delta);
		path.xTouched[index] = true;
	}

	@Override
	public void accumulate(OutlinePath path, int index, double delta) {
		// A delta of 3 with scale 1 adds 3 to x; a scale of 0 gives an infinite or NaN coordinate.
		path.xCoordinates[index] += delta / scale;
	}
}
