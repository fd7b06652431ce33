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

	/**
	 * Sets this point to the coordinates of p.
	 */
	public void setPoint(FloatPoint p) {
		x = p.x;
		y = p.y;
	}

	/**
	 * @return the vector from b to a
	 */
	public static DoublePair difference(Point2 a, Point2 b) {
		return new DoublePair(a.x - b.x, a.y - b.y);
	}

	/**
	 * Exact equality of both coordinates.
	 */
	public static boolean areEqual(Point2 a, Point2 b) {
		return a.x == b.x && a.y == b.y;
	}

	/**
	 * Whether this point and a are the same within the tolerance of their magnitude: equal within
	 * FLOAT_EPSILON, or closer than the ulps of their largest coordinate.
	 */
	public boolean isNear(Point2 a) {
		return near(x, y, a.x, a.y);
	}

	/**
	 * The float form of isNear.
	 */
	public static boolean isClose(FloatPoint a, FloatPoint b) {
		return near(a.x, a.y, b.x, b.y);
	}

	private static boolean near(double ax, double ay, double bx, double by) {
		if (FuzzyMath.approximatelyEqual(ax, bx) && FuzzyMath.approximatelyEqual(ay, by)) {
			return true;
		}
		if (!FuzzyMath.roughlyEqualUlps(ax, bx) || !FuzzyMath.roughlyEqualUlps(ay, by)) {
			return false;
		}
		double dist = Math.sqrt((ax - bx) * (ax - bx) + (ay - by) * (ay - by));
		double tiniest = Math.min(Math.min(Math.min(ax, bx), ay), by);
		double largest = Math.max(Math.max(Math.max(ax, bx), ay), by);
		largest = Math.max(largest, -tiniest);
		return FuzzyMath.almostEqualUlps(largest, largest + dist);
	}

	/**
	 * Exact equality of both coordinates, as areEqual.
	 */
	public static boolean isEqual(Point2 a, Point2 b) {
		return areEqual(a, b);
	}

	/**
	 * The distance between this point and p.
	 */
	public double distanceTo(Point2 p) {
		return subtract(this, p).length();
	}

	/**
	 * The dot product of this point, taken as a vector, with v.
	 */
	public double dot(DoublePair v) {
		return x * v.x + y * v.y;
	}
}
