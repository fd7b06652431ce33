/*
 * Holds one polyline's bounds, point count and IntPoint array, filled through setters after
 * construction from a MetaRecord. equals and hashCode cover all three on top of the inherited
 * fields.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import java.util.Arrays;

public class Polyline extends RecordBase
{

	public Polyline(MetaRecord p)
	{
		super(p);
	}

	/**
	 <p>Gets the bounds.</p> 
	*/

	public final IntRectangle getBounds()
	{
		return this.bounds;
	}

	/**
	 <p>Sets the bounds.</p> 
	*/

	public final void setBounds(IntRectangle value)
	{
		this.bounds = value;
	}

	private IntRectangle bounds;

	/**
	 <p>Gets the count.</p> 
	*/

	public final long getCount()
	{
		return this.count;
	}

	/**
	 <p>Sets the count.</p> 
	*/

	public final void setCount(long value)
	{
		this.count = value;
	}

	/**
	 * Independent of points.length, and only its low 32 bits reach hashCode.
	 */
	private long count;

	/**
	 <p>Gets the points.</p> 
	*/

	public final IntPoint[] getPoints()
	{
		return this.points;
	}

	/**
	 <p>Sets the points.</p> 
	*/

	public final void setPoints(IntPoint[] value)
	{
		this.points = value;
	}

	private IntPoint[] points;

	/**
	 * The inherited check runs first, and the point arrays are compared through
	 * GraphicsUtils.equalsObjects only if bounds and count already match.
	 */
	protected final boolean fieldsEqual(Polyline other)
	{
		return super.fieldsEqual(other)
		       && (ObjectUtils.equals(this.bounds, other.bounds))
		       && (this.count == other.count)
		       && (GraphicsUtils.equalsObjects(this.points, other.points));
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}

		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}

		return fieldsEqual((Polyline) obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (this.bounds != null ? this.bounds.hashCode() : 0);
		hashCode = (hashCode * 397) ^ ((int) (this.count));
		// An absent array contributes 0, while an empty array gives 1 from Arrays.hashCode, so the
		// two cases stay distinct.
		hashCode = (hashCode * 397) ^ (this.points != null ? Arrays.hashCode(this.points) : 0);
		return hashCode;
	}
}
