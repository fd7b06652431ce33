/*
 * Makes an arc usable as a path figure by adding a closed flag to the angles and corners inherited
 * from ArcBase. The start and end points come from passing the first three corners and an angle to
 * GeometryUtils.getEllipsePoint. Reversing only rewrites the two angles, so the same arc is traced
 * from its other end.
 */
package com.aspose.drawing.internal.paths3;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.Pen2;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.Segment;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.internal.imaging2.PathFigure;

@SerializableAttribute()
public final class ArcPath extends ArcBase implements PathFigure
{
	/**
	 * Read and written only through the figure-closed accessors; the angle and point methods here
	 * do not consult it.
	 */
	private boolean privateClosed;

	public ArcPath()
	{
	}

	public ArcPath(RectangleFloat rect, float startAngle, float sweepAngle)
	{
		this(rect, startAngle, sweepAngle, false);
	}

	public ArcPath(RectangleFloat rect, float startAngle, float sweepAngle, boolean closed)
	{
		super(rect, startAngle, sweepAngle);

		privateClosed = closed;
	}

	@Override
	public Segment[] getSegments()
	{
		throw new NotImplementedException();
	}

	@Override
	public final FloatPoint getStartPoint()
	{
		return com.aspose.drawing.internal.geometry2.GeometryUtils.getEllipsePoint(this.getCorner1(), this
				.getCorner2(), this.getCorner3(), this.getStartAngle());
	}

	@Override
	public final FloatPoint getEndPoint()
	{
		// The end angle is start plus sweep, so after reverse() the start and end points trade
		// places.
		return com.aspose.drawing.internal.geometry2.GeometryUtils.getEllipsePoint(this.getCorner1(), this
				.getCorner2(), this.getCorner3(), this.getStartAngle()
						+ this.getSweepAngle());
	}

	@Override
	public final boolean isFigureClosed()
	{
		return privateClosed;
	}

	@Override
	public final void setFigureClosed(boolean value)
	{
		privateClosed = value;
	}

	@Override
	public final void reverse()
	{
		// The new start must be taken from the old sweep before the sweep is negated. For example,
		// start 30 and sweep 60 become start 90 and sweep -60, which again ends at 30.
		this.setStartAngle(this.getStartAngle() + this.getSweepAngle());
		this.setSweepAngle(-this.getSweepAngle());
	}

	@Override
	public RectangleFloat getTransformedBounds(Matrix2 matrix)
	{
		throw new NotImplementedException();
	}

	@Override
	public RectangleFloat getWidenedBounds(Matrix2 matrix, Pen2 pen)
	{
		throw new NotImplementedException();
	}
}
