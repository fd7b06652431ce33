/*
 * Holds one polyline's bounds, count and ShortPoint array, and adds a toString that lists every
 * point after the inherited text. equals and hashCode compare the same three fields plus the
 * inherited ones.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.ShortPoint;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class Polyline16 extends RecordBase
{

	public Polyline16(MetaRecord p)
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

	private long count;

	/**
	 <p>Gets the points.</p> 
	*/

	public final ShortPoint[] getPoints()
	{
		return this.points;
	}

	/**
	 <p>Sets the points.</p> 
	*/

	public final void setPoints(ShortPoint[] value)
	{
		this.points = value;
	}

	private ShortPoint[] points;

	@Override
	public String toString()
	{
		TextBuilder builder = new TextBuilder();
		// A null array is swapped for an empty one, which gives an empty APoints part. Each
		// element must be non-null because v.toString() is called on it.
		for (ShortPoint v : getPoints() != null ? getPoints() : new ShortPoint[0])
		{
			builder.append(v.toString());
			// The separator is appended after every point, the last one included, so two points
			// print as their two strings, each followed by ", ".
			builder.append(", ");
		}
		// Count prints as the stored long, which need not match the number of points listed.
		return StringFormatter.format("{0}, Bounds: {1}, Count: {2}, APoints: {3}",
				new Object[]{super.toString(), this.bounds, this.count, builder.toString()});
	}

	protected final boolean fieldsEqual(Polyline16 other)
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

		return fieldsEqual((Polyline16) obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (this.bounds != null ? this.bounds.hashCode() : 0);
		hashCode = (hashCode * 397) ^ ((int) (this.count));
		// Arrays.hashCode already returns 0 for a null array, so this line needs no null test.
		hashCode = (hashCode * 397) ^ java.util.Arrays.hashCode(this.points);
		return hashCode;
	}
}
