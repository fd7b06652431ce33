/*
 * Adapts a BezierBasis curve to the PathCursor interface by forwarding point access, normals,
 * evaluation, copying, visiting and transforming to the wrapped object. For intersection tests it
 * reverses the call so that the other shape intersects this curve. It reports four control points,
 * degree 3 and sub-degree 2 as fixed numbers, not values read from the curve.
 */
package com.aspose.drawing.internal.raster2;

public class LineCursor extends PathCursor
{
	public LineCursor(BezierBasis curve)
	{
		this.curve = curve;
	}

	public BezierBasis curve;

	@Override
	public Point2 pointAt(int index)
	{
		// Returns the element in the curve's own points array, not a copy, and index is not
		// range-checked.
		return curve.points[index];
	}

	@Override
	public void setPointAt(int index, Point2 v)
	{
		curve.points[index] = v;
	}

	@Override
	public boolean isClosed()
	{
		return curve.isClosed();
	}

	@Override
	public boolean isComplete()
	{
		return curve.isComplete();
	}

	@Override
	public DoublePair normalAt(double t)
	{
		return curve.normalAt(t);
	}

	@Override
	public boolean intersects(BezierBasis other, boolean[] isections)
	{
		// Dispatch is reversed: the argument's intersects receives this BezierBasis, so the
		// argument's type selects the routine.
		return other.intersects(curve, isections);
	}

	@Override
	public boolean intersects(CharMap other, boolean[] isections)
	{
		return other.intersects(curve, isections);
	}

	@Override
	public boolean intersects(PathCursor other, boolean[] isections)
	{
		// For a PathCursor argument this resolves to that cursor's BezierBasis overload, which
		// reverses the call again onto its own curve.
		return other.intersects(curve, isections);
	}

	@Override
	public int intersectLine(Classifier isections, GlyphMetrics offset)
	{
		return isections.intersect(curve, offset);
	}

	@Override
	public boolean isPoint()
	{
		return false;
	}

	@Override
	public PathCursor copy()
	{
		// The copy wraps a new BezierBasis constructed from this one instead of sharing this
		// cursor's reference.
		return new LineCursor(new BezierBasis(curve));
	}

	@Override
	public int pointCount()
	{
		return 4;
	}

	@Override
	public void setPoints(int index, Point2[] points)
	{
		curve.setPoints(index, points);
	}

	@Override
	public int degree()
	{
		return 3;
	}

	@Override
	public int subDegree()
	{
		return 2;
	}

	@Override
	public Point2 pointAtParam(double t)
	{
		return curve.evaluate(t);
	}

	@Override
	public void accept(ShapeVisitor visitor)
	{
		visitor.visit(curve);
	}

	@Override
	public void transformTo(double scale, double width, PathCursor dest)
	{
		// dest must be a LineCursor, or the cast throws ClassCastException; its curve reference is
		// replaced with the transformed curve.
		LineCursor d = (LineCursor)dest;
		d.curve = curve.transformed(scale, width);
	}
}
