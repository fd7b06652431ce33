package com.aspose.drawing.internal.raster2;

/**
 * One curve of a path in one of three forms, as the intersection code hands them around: a line
 * (GlyphMetrics), a quadratic (BezierBasis) or a cubic (CharMap). The field curve holds a
 * quadratic for the quadratic searches.
 */
public class CurveSet
{
	public BezierBasis curve = new BezierBasis();
	private GlyphMetrics line = new GlyphMetrics();
	private CharMap hermite = new CharMap();

	public final GlyphMetrics getLine()
	{
		return line;
	}

	public final void setLine(GlyphMetrics value)
	{
		line = value;
	}

	public final BezierBasis getBezier()
	{
		return curve;
	}

	public final void setBezier(BezierBasis value)
	{
		curve = value;
	}

	public final CharMap getHermite()
	{
		return hermite;
	}

	public final void setHermite(CharMap value)
	{
		hermite = value;
	}

	/**
	 * The parameter of the curve point nearest to xy when xy lies on the curve within the ulps of
	 * the curve's largest coordinate, else -1. The curve is searched along the line through xy
	 * perpendicular to the direction from xy to opp. verb 1 is the line, 2 the quadratic, 4 the
	 * cubic.
	 */
	public final double findParam(int verb, Point2 xy, Point2 opp)
	{
		Point2[] pts = verb == 1 ? line.getPoints() : verb == 2 ? curve.getPoints() : hermite.getPoints();
		double minX = pts[0].getX();
		double maxX = minX;
		double minY = pts[0].getY();
		double maxY = minY;
		for (int i = 1; i < pts.length; i++)
		{
			minX = Math.min(minX, pts[i].getX());
			maxX = Math.max(maxX, pts[i].getX());
			minY = Math.min(minY, pts[i].getY());
			maxY = Math.max(maxY, pts[i].getY());
		}
		if (!FuzzyMath.almostBetweenUlps(minX, xy.getX(), maxX) || !FuzzyMath.almostBetweenUlps(minY, xy.getY(), maxY))
		{
			return -1;
		}
		// The perpendicular through xy, as a segment from xy.
		GlyphMetrics perp = new GlyphMetrics();
		perp.entries[0] = new Point2(xy.getX(), xy.getY());
		perp.entries[1] = new Point2(xy.getX() + opp.getY() - xy.getY(), xy.getY() + xy.getX() - opp.getX());

		double[] ts = new double[3];
		int n;
		if (verb == 1)
		{
			n = 0;
			double t = line.nearParamOf(xy, null);
			if (t >= 0)
			{
				ts[n++] = t;
			}
		}
		else if (verb == 2)
		{
			n = new BezierClipper(curve, perp).solveCubic(ts);
		}
		else
		{
			n = new CubicClipper(hermite, perp).solve(ts);
		}
		int best = -1;
		double bestDist = Double.MAX_VALUE;
		for (int i = 0; i < n; i++)
		{
			Point2 p = verb == 1 ? line.pointAt(ts[i]) : verb == 2 ? curve.pointAt(ts[i]) : hermite.pointAt(ts[i]);
			double dist = Point2.subtract(p, xy).length();
			if (dist < bestDist)
			{
				bestDist = dist;
				best = i;
			}
		}
		if (best < 0)
		{
			return -1;
		}
		double largest = Math.max(Math.max(maxX, maxY), -Math.min(minX, minY));
		if (!FuzzyMath.almostEqualUlpsPin(largest, largest + bestDist))
		{
			return -1;
		}
		return FuzzyMath.pinT(ts[best]);
	}
}
