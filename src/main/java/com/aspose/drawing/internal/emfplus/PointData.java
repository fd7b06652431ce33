/*
 * Stores an integer point with value equality, a 397-based hash and a fixed byte size of 8.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class PointData extends EmptyRecord
{
	private int x;
	private int y;

	/** 
	 Specifies the x coordinate of the point.
	*/
	public final int getPointX()
	{
		return x;
	}
	public final void setPointX(int value)
	{
		x = value;
	}

	/** 
	 Specifies the y coordinate of the point.
	*/
	public final int getPointY()
	{
		return y;
	}
	public final void setPointY(int value)
	{
		y = value;
	}

	protected final boolean isEqualTo(PointData other)
	{
		return getPointX() == other.getPointX() && getPointY() == other.getPointY();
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
		// Only an object of exactly the same runtime type can compare equal, so matching
		// coordinates in a subclass are not enough.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}
		return isEqualTo((PointData) obj);
	}

	@Override
	public int hashCode()
	{
		// Multiplication binds before XOR, so x = 1, y = 2 gives 397 ^ 2 = 399.
		return getPointX() * 397 ^ getPointY();
	}

	@Override
	public int byteSize()
	{
		return 8;
	}
}
