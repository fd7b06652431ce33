/*
 * Moves outline points along a fixed direction vector and measures points by projecting them onto
 * that vector.
 */
package com.aspose.drawing.internal.strategies;

import com.aspose.drawing.internal.outlines.OutlinePath;
import com.aspose.drawing.internal.state3.Vector2;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Directional coordinate strategy.
 */

public class DirectionalStrategy extends CoordinateStrategy {
	private final double scale;
	private final Vector2 direction;
	/**
	 * Fixed at construction, while direction is held by reference.
	 */
	private final double length;

	public DirectionalStrategy(Vector2 direction, double accuracy) {
		this.direction = direction;
		this.length = MathUtil
				.sqrt((this.direction.getVectorX() * this.direction.getVectorX()) + (this.direction.getVectorY() * this.direction.getVectorY()));
		this.scale = accuracy;
	}

	@Override
	public double evaluate(double x, double y) {
		// Projects the point onto the direction; with direction (0.6, 0.8) and point (10, 5) this
		// gives (6 + 4) / 1 = 10.
		return (x * this.direction.getVectorX() + y * this.direction.getVectorY()) / this.length;
	}

	@Override
	public void contribute(OutlinePath path, int index, double delta) {
		accumulate(path, index, delta);
		path.xTouched[index] = true;
		path.yTouched[index] = true;
	}

	@Override
	public void accumulate(OutlinePath path, int index, double delta) {
		// Shifts both coordinates along the direction by delta / scale; delta 2 with scale 2 moves
		// the point by (0.6, 0.8).
		double deltaX = this.direction.getVectorX() * delta / this.scale;
		double deltaY = this.direction.getVectorY() * delta / this.scale;
		path.xCoordinates[index] += deltaX;
		path.yCoordinates[index] += deltaY;
	}
}
