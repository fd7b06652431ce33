/*
 * Stores an ordered list of points as a polyline figure and answers the geometry queries from it.
 * Bounds, origin and transformed bounds go to GeometryUtils with an array of the points, and
 * getSegments joins neighbouring points with straight segments. The closed flag only adds a final
 * segment from the end back to the start. BezierPath and TensionCurvePath reuse this storage and
 * read the points their own way.
 */
package com.aspose.drawing.internal.paths3;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.PathFigure;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.Pen2;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.GeometryBase;
import com.aspose.drawing.internal.imaging2.Segment;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;

@SerializableAttribute()
public class PointPath extends GeometryBase implements PathFigure
{
	/**
	 * The field is final, so setPoints and transform change the list's contents in place rather
	 * than replacing it.
	 */
	private final List<FloatPoint> points = new List<FloatPoint>();

	private boolean closed;

	public PointPath()
	{
	}

	public PointPath(FloatPoint[] points)
	{
		this(points, false);
	}

	public PointPath(FloatPoint[] points, boolean closed)
	{
		// Unlike setPoints, which treats null as an empty list, the constructor rejects a null
		// array.
		if (points == null)
		{
			throw new ArgumentNullException("points");
		}

		this.points.addRange(points);
		this.closed = closed;
	}

	public FloatPoint[] getPoints()
	{
		return points.toArray(new FloatPoint[0]);
	}

	public void setPoints(FloatPoint[] value)
	{
		// Clearing first makes this a replacement rather than an append, and a null value leaves
		// the path empty.
		points.clear();

		if (value != null)
		{
			this.points.addRange(value);
		}
	}

	@Override
	public boolean isFigureClosed()
	{
		return closed;
	}

	@Override
	public void setFigureClosed(boolean value)
	{
		closed = value;
	}

	@Override
	public RectangleFloat getBounds()
	{
		return com.aspose.drawing.internal.geometry2.GeometryUtils.getBounds(points.toArray(new FloatPoint[0]));
	}

	@Override
	public FloatPoint getOrigin()
	{
		return com.aspose.drawing.internal.geometry2.GeometryUtils.getOrigin(points.toArray(new FloatPoint[0]));
	}

	@Override
	public Segment[] getSegments()
    {
	 	Segment[] segs;

		int n = points.size();

		if (n > 1)
		{
			// A closed path whose first and last points differ gets n segments, the last one going
			// back to point 0; otherwise it gets n - 1. For example, 3 distinct closed points give
			// the segments 0-1, 1-2 and 2-0.
			if (closed && FloatPoint.notEqualValues(points.get_Item(0), points.get_Item(n - 1)))
			{
				segs = new Segment[n];
				segs[n - 1] = new com.aspose.drawing.internal.segments2.BufferPair(points.get_Item(n - 1), points.get_Item(0));
			}
			else
			{
				segs = new Segment[n - 1];
			}

			// Fills slots 0 to n - 2 with the open polyline; any closing segment already sits in
			// slot n - 1.
			for (int i = 1; i < n; i++)
			{
				segs[i - 1] = new com.aspose.drawing.internal.segments2.BufferPair(points.get_Item(i - 1), points.get_Item(i));
			}
		}
		else
		{
			segs = new Segment[0];
		}
		return segs;
	}

	@Override
	public boolean isClosed()
	{
		// Means the path yields at least one segment, not that the closed flag is set.
		return points.size() > 1;
	}

	@Override
	public FloatPoint getStartPoint()
	{
		// Both end-point getters index the list directly and assume it is not empty.
		return points.get_Item(0);
	}

	@Override
	public FloatPoint getEndPoint()
        {
		return points.get_Item(points.size() - 1);
        }

	@Override
	public void reverse()
	{
		// Reversing the order also reverses each segment's direction and swaps the start and end
		// points.
		points.reverse();
	}

	@Override
	public RectangleFloat getTransformedBounds(Matrix2 matrix)
	{
		return com.aspose.drawing.internal.geometry2.GeometryUtils.getTransformedBounds(points.toArray(new FloatPoint[0]), matrix);
	}

	@Override
	public RectangleFloat getWidenedBounds(Matrix2 matrix, Pen2 pen)
	{
		throw new NotImplementedException();
	}

	@Override
	public void transform(Matrix2 matrix)
	{
		if (matrix == null)
		{
			throw new ArgumentNullException("transform");
		}

		// Transforms an array of the points, then writes each one back by index, so the list keeps
		// its length and order.
		FloatPoint[] temp = points.toArray(new FloatPoint[0]);
		matrix.transformPoints(temp);

		for (int i = 0; i < temp.length; i++)
		{
			points.set_Item(i, temp[i]);
		}
	}
}
