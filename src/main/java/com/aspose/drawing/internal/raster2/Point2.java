package com.aspose.drawing.internal.raster2;

/**
 * A point or vector with double coordinates, used where curve subdivision and clipping need more
 * precision than FloatPoint gives.
 */
public final class Point2 {
	private double x;
	private double y;

	/**
	 * Creates the point (0, 0).
	 */
	public Point2() {
	}

	/**
	 * Creates the point (x, y).
	 */
	public Point2(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public void setX(double value) {
		x = value;
	}

	public double getY() {
		return y;
	}

	public void setY(double value) {
		y = value;
	}

	/**
	 * @return the vector from b to a
	 */
	public static Point2 subtract(Point2 a, Point2 b) {
		return new Point2(a.x - b.x, a.y - b.y);
	}

	/**
	 * @return the length of this point taken as a vector
	 */
	public double length() {
		return Math.sqrt(x * x + y * y);
	}

	/**
	 * @return this point rounded to float coordinates
	 */
	public FloatPoint toFloatPoint() {
		return new FloatPoint((float) x, (float) y);
	}
}
