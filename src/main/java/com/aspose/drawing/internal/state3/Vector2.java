package com.aspose.drawing.internal.state3;

import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Two-component vector with normalization.
 */

public class Vector2 {
	private double vectorX;
	private double vectorY;

	/**
	 * Scales (x, y) to unit length, so (3, 4) becomes (0.6, 0.8). A zero vector divides 0 by 0 and
	 * yields NaN components.
	 */
	private static void normalizeInto(double x, double y, double[] destX, double[] destY) {
		double mag = MathUtil.sqrt((x * x) + (y * y));
		destX[0] = x / mag;
		destY[0] = y / mag;
	}

	/**
	 * Get the x.
	 *
	 * @return The x.
	 */
	public final double getVectorX() {
		return vectorX;
	}

	/**
	 * Get the y.
	 *
	 * @return The y.
	 */
	public final double getVectorY() {
		return vectorY;
	}

	/**
	 * Set the direction.
	 *
	 * @param x1 Start x.
	 * @param y1 Start y.
	 * @param x2 End x.
	 * @param y2 End y.
	 */
	public final void setDirection(double x1, double y1, double x2, double y2) {
		// The previous components are only placeholders, because normalizeInto overwrites both.
		double[] dx = new double[] { vectorX };
		double[] dy = new double[] { vectorY };
		normalizeInto(x2 - x1, y2 - y1, dx, dy);
		vectorX = dx[0];
		vectorY = dy[0];
	}

	/**
	 * Set the vector components.
	 *
	 * @param x X component.
	 * @param y Y component.
	 */
	public final void setNormalized(double x, double y) {
		double[] dx = new double[] { vectorX };
		double[] dy = new double[] { vectorY };
		normalizeInto(x, y, dx, dy);
		vectorX = dx[0];
		vectorY = dy[0];
	}
}
