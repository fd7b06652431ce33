/*
 * Integer point with conversions to integer and floating point points and value equality. The
 * static areEqual counts two nulls as equal and exactly one null as unequal before comparing
 * coordinates, while equals also requires the same type.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class IntPoint extends Record
{
	private int x;
	private int y;
	
	public static boolean areEqual(IntPoint left, IntPoint right)
	{
		if (ObjectUtils.referenceEquals(left, null) && ObjectUtils.referenceEquals(right, null))
		{
			return true;
		}
		if (ObjectUtils.referenceEquals(left, null) || ObjectUtils.referenceEquals(right, null))
		{
			return false;
		}
		return left.x == right.x && left.y == right.y;
	}
	
	public static boolean areNotEqual(IntPoint left, IntPoint right)
	{
		return !areEqual(left, right);
	}
	
    public IntPoint()
    {
    }
	
    public IntPoint(int x, int y)
    {		
    	this.x = x;
    	this.y = y;
    }

    public final int getX()
	{
    	return x;
	}

    public final void setX(int value)
	{
    	x = value;
	}

    public final int getY()
	{
    	return y;
	}

    public final void setY(int value)
	{
    	y = value;
	}
    
    public final Point toPoint()
    {
        return new Point(x, y);
    }

    /**
     * Widening int to float is exact only up to 2^24 in magnitude, so larger coordinates may
     * round.
     */
    public final PointF toPointF()
    {
        return new PointF(x, y);
    }
    
	protected final boolean matchesFields(IntPoint other)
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
		return matchesFields((IntPoint)obj);
	}

	@Override
	public int hashCode()
	{
		// Starts from x and mixes in y by multiply-by-397 and XOR, so (1, 0) hashes to 397 and (0,
		// 1) to 1, which keeps swapped coordinates apart.
		int hashCode = x;            
		hashCode = (hashCode * 397) ^ y;
		return hashCode;
	}

}
