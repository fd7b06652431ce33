/*
 * Point held as two 16-bit coordinates, with conversion to integer and floating point points, a
 * bracketed text form and value equality on both coordinates.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.ShortUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class ShortPoint extends Record
{
	private short x;
	private short y;
	
	public final short getX()
	{
		return x;
	}
	public final void setX(short value)
	{
		x = value;
	}
	
	public final short getY()
	{
		return y;
	}
	public final void setY(short value)
	{
		y = value;
	}
	
	public final PointF toPointF()
	{
		return new PointF(x, y);
	}

	/**
	 * Coordinates widen with their sign, so a stored -1 gives -1 in the resulting point.
	 */
	public final Point toPoint()
	{ 
		return new Point(x, y);
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("[X: {0}, Y: {1}]", new Object[]{Short.valueOf(x), Short.valueOf(y)});
	}
	
	protected final boolean matchesFields(ShortPoint other)
	{
		return x == other.x && y == other.y;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
			return false;
		if (ObjectUtils.referenceEquals(this, obj))
			return true;
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
			return false;
		return matchesFields((ShortPoint)obj);
	}

	@Override
	public int hashCode()
	{
		// Mixes x and y by multiply-by-397 and XOR over their ShortUtils.toUInt values, so points
		// equal under equals always produce equal hashes.
		int hashCode = ShortUtils.toUInt(x);
		hashCode = (hashCode * 397) ^ ShortUtils.toUInt(y);
		return hashCode;
	}

}
