/*
 * Holds an arc as a start angle and a sweep angle over the corners that the superclass builds from
 * a rectangle. The angles are stored with no checks, and ArcPath reads them to find the arc's end
 * points.
 */
package com.aspose.drawing.internal.paths3;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.Segment;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute()
public class ArcBase extends ShapeBase
{
	private float startAngle;

	/**
	 * The end angle is start plus sweep, so a negative sweep runs the arc the other way;
	 * ArcPath.reverse relies on this.
	 */
	private float sweepAngle;

	public ArcBase()
	{
	}

	public ArcBase(RectangleFloat rect, float startAngle, float sweepAngle)
	{
		super(rect);


		this.startAngle = startAngle;
		this.sweepAngle = sweepAngle;
	}

	public float getStartAngle()
	{
		return startAngle;
	}

	public void setStartAngle(float value)
	{
		startAngle = value;
	}

	public float getSweepAngle()
	{
		return sweepAngle;
	}

	public void setSweepAngle(float value)
	{
		sweepAngle = value;
	}

	@Override
        public Segment[] getSegments() 
	{
	    throw new NotImplementedException();
	}
}
