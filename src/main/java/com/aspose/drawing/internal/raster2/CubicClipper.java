package com.aspose.drawing.internal.raster2;

/**
 * Finds where a cubic curve crosses a straight line: the cubic's parameters in [0, 1] of the
 * crossings and, for each, the parameter along the segment.
 */
public class CubicClipper
{
	private final CharMap curve;
	private final GlyphMetrics line;

	public CubicClipper(CharMap curve, GlyphMetrics line)
	{
		this.curve = curve;
		this.line = line;
	}

	/**
	 * The cubic's parameters where it meets the infinite line through the segment; roots needs
	 * room for 3. Each control point's signed distance from the line (scaled by the segment
	 * length) gives the Bernstein coefficients of the distance along the curve.
	 */
	public final int solve(double[] roots)
	{
		double dx = line.getPoint(1).getX() - line.getPoint(0).getX();
		double dy = line.getPoint(1).getY() - line.getPoint(0).getY();
		double[] v = new double[4];
		for (int i = 0; i < 4; i++)
		{
			v[i] = (curve.getPoint(i).getY() - line.getPoint(0).getY()) * dx
				- (curve.getPoint(i).getX() - line.getPoint(0).getX()) * dy;
		}
		return solveBernstein(v, 0, roots);
	}

	/**
	 * The cubic's parameters where its y equals y (a horizontal line).
	 */
	public final int solve(double[] roots, float y)
	{
		double[] v = new double[4];
		for (int i = 0; i < 4; i++)
		{
			v[i] = curve.getPoint(i).getY();
		}
		return solveBernstein(v, y, roots);
	}

	/**
	 * The cubic's parameters where its x equals x (a vertical line).
	 */
	public final int solveAlt(double[] roots, float x)
	{
		double[] v = new double[4];
		for (int i = 0; i < 4; i++)
		{
			v[i] = curve.getPoint(i).getX();
		}
		return solveBernstein(v, x, roots);
	}

	/**
	 * The position along the segment of the curve point at param, measured on the segment's
	 * longer axis; a zero-length segment gives NaN or infinity.
	 */
	public final double parameterOf(double param)
	{
		Point2 point = curve.pointAt(param);
		double dx = line.getPoint(1).getX() - line.getPoint(0).getX();
		double dy = line.getPoint(1).getY() - line.getPoint(0).getY();
		if (Math.abs(dx) > Math.abs(dy))
		{
			return (point.getX() - line.getPoint(0).getX()) / dx;
		}
		return (point.getY() - line.getPoint(0).getY()) / dy;
	}

	/**
	 * The roots in [0, 1] of the cubic with Bernstein coefficients v, less value.
	 */
	private static int solveBernstein(double[] v, double value, double[] roots)
	{
		double a = v[0] - value;
		double b = v[1] - value;
		double c = v[2] - value;
		double d = v[3] - value;
		// Power form of a(1-t)^3 + 3b t(1-t)^2 + 3c t^2(1-t) + d t^3.
		double c3 = -a + 3 * b - 3 * c + d;
		double c2 = 3 * a - 6 * b + 3 * c;
		double c1 = -3 * a + 3 * b;
		double c0 = a;
		return CharMap.findUnitRoots(c3, c2, c1, c0, roots);
	}
}
