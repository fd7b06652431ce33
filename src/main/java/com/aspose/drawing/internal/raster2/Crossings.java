package com.aspose.drawing.internal.raster2;

/**
 * Crossings of the ray from a path gradient's start point through a sample point with the
 * segments of the gradient's outline. Each crossing is given as the sample's offset between the
 * focus outline (the outline scaled by the focus scales around the start point), 0, and the
 * outline, 1.
 */
public class Crossings
{
	private final FloatPoint start;
	private final FloatPoint scales;
	private final double[] params = new double[3];
	private FloatPoint point;

	/**
	 * @param start the start (centre) point of the gradient, where every ray begins
	 * @param end the gradient's end point: the focus scales along x and y
	 */
	public Crossings(FloatPoint start, FloatPoint end)
	{
		this.start = start;
		this.scales = end;
	}

	/**
	 * The offset of crossing index of the last search. The crossing lies at t times the distance
	 * to the sample; the focus outline crosses the ray at f times that of the outline, f being
	 * the focus scales along the ray (exact when they are equal), so the offset is
	 * (1/t - f) / (1 - f).
	 */
	public final double getParam(int index)
	{
		double rx = point.x - start.x;
		double ry = point.y - start.y;
		double f = Math.sqrt((rx * rx + ry * ry) / (axis(rx, scales.x) + axis(ry, scales.y)));
		return (1 / params[index] - f) / (1 - f);
	}

	private static double axis(double r, double scale)
	{
		return r == 0 ? 0 : (r / scale) * (r / scale);
	}

	private GlyphMetrics ray(FloatPoint point)
	{
		this.point = point;
		return new GlyphMetrics().setPoints(new FloatPoint[] { start, point });
	}

	/**
	 * Crossings with the segment points[0] to points[1].
	 */
	public final int intersectLine(FloatPoint[] points, FloatPoint point)
	{
		double ax = points[0].x;
		double ay = points[0].y;
		double bx = points[1].x - ax;
		double by = points[1].y - ay;
		this.point = point;
		double rx = point.x - start.x;
		double ry = point.y - start.y;
		double denom = rx * by - ry * bx;
		if (FuzzyMath.approximatelyZero(denom))
		{
			return 0;
		}
		double sx = ax - start.x;
		double sy = ay - start.y;
		// start + t * r = a + u * b
		double t = (sx * by - sy * bx) / denom;
		double u = (sx * ry - sy * rx) / denom;
		if (!FuzzyMath.approximatelyNotNegative(u) || !FuzzyMath.approximatelyNotGreaterThanOne(u) || t < 0)
		{
			return 0;
		}
		params[0] = t;
		return 1;
	}

	/**
	 * Crossings with the quadratic curve points[0..2].
	 */
	public final int intersectCurve(FloatPoint[] points, FloatPoint point)
	{
		BezierClipper clipper = new BezierClipper(new BezierBasis().setPoints(points), ray(point));
		double[] roots = new double[2];
		return keep(roots, clipper.solveCubic(roots), clipper, null);
	}

	/**
	 * Crossings with the cubic curve points[0..3].
	 */
	public final int intersectArc(FloatPoint[] points, FloatPoint point)
	{
		CubicClipper clipper = new CubicClipper(new CharMap().setPoints(points), ray(point));
		double[] roots = new double[3];
		return keep(roots, clipper.solve(roots), null, clipper);
	}

	private int keep(double[] roots, int n, BezierClipper quad, CubicClipper cubic)
	{
		int count = 0;
		for (int i = 0; i < n; i++)
		{
			double t = quad != null ? quad.parameterOf(roots[i]) : cubic.parameterOf(roots[i]);
			if (t >= 0)
			{
				params[count++] = t;
			}
		}
		return count;
	}
}
