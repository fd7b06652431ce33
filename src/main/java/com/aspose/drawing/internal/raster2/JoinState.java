/*
 * Holds one intersection result for a stroke join: a point, the curve parameter where it was
 * found, and a validity flag. intersect builds a line through a given point, perpendicular to one
 * segment's normal, intersects it with another segment and keeps the hit nearest that point. reset
 * clears the state to NaN coordinates, parameter -1 and invalid, and copyFrom and markValid adjust
 * it afterwards.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;

public class JoinState
{
	public static final int pointCount = 9;

	private Point2 point = new Point2();
	private double parameter;
	private boolean valid;

	public JoinState()
	{
		reset();
	}

	public final Point2 getPoint()
	{
		return point;
	}

	public final double getParameter()
	{
		return parameter;
	}

	public final boolean isValid()
	{
		return valid;
	}

	public final void reset()
	{
		parameter = -1;
		valid = false;

		float nan = Float.NaN;

		point.setY(nan);
		point.setX(nan);
	}

	public final void copyFrom(JoinState src)
	{
		parameter = src.parameter;
		valid = src.valid;
		point.setX(src.point.getX());
		point.setY(src.point.getY());
	}

	public final void markValid()
	{
		// A state that was invalid drops its stale parameter to -1 before it is flagged valid; an
		// already valid state keeps its parameter.
		if (!valid)
			parameter = -1;

		valid = true;
	}

	public final void intersect(PathCursor curve, double t, Point2 tc, PathCursor comb)
	{
		DoublePair normal = curve.normalAt(t);

		// The second point is tc plus the normal turned a quarter: for example, normal (0, 1)
		// gives tc + (1, 0), so the line runs along the tangent direction.
		GlyphMetrics offset = new GlyphMetrics(tc, new Point2(tc.getX() + normal.getY(), tc.getY() - normal.getX()));

		Classifier isections = new Classifier();

		int count = isections.intersect(comb, offset);

		// Only one or two hits are used; a count of 0 or 3 clears the whole state.
		if ((count == 0) || (count == 3))
			reset();
		else
		{
			// getParams(0) holds the parameters of the hits: index 0 belongs to the first hit and
			// index 1 to the second, used below.
			parameter = isections.getParams(0)[0];

			Point2 m1 = isections.getPoint(0);

			point.setX(m1.getX());
			point.setY(m1.getY());

			Debug.assertTrue(count <= 2);

			if (2 == count)
			{
				// Keep the intersection nearest to tc.
				double d1 = Point2.subtract(point, tc).length();
				double d2 = Point2.subtract(isections.getPoint(1), tc).length();

				if (d2 < d1)
				{
					parameter = isections.getParams(0)[1];

					Point2 m2 = isections.getPoint(1);

					point.setX(m2.getX());
					point.setY(m2.getY());
				}
			}

			// The point and parameter stay set even when this is false; validity depends only on
			// whether the chosen hit lies near tc.
			this.valid = tc.isNear(point);
		}
	}
}
