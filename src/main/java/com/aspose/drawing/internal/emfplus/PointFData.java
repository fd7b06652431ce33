/*
 * Floating-point counterpart of PointData, using the same equality, hash and size scheme. The
 * float coordinates are compared through Single.isEqual.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;

public class PointFData extends EmptyRecord
{
	private float x;
	private float y;

	/** 
	 Specifies the x coordinate of the point.
	*/
	public final float getPointX()
	{
		return x;
	}
	public final void setPointX(float value)
	{
		x = value;
	}

	/** 
	 Specifies the y coordinate of the point.
	*/
	public final float getPointY()
	{
		return y;
	}
	public final void setPointY(float value)
	{
		y = value;
	}

	protected final boolean isEqualTo(PointFData other)
	{
		return Single.isEqual(getPointX(), other.getPointX()) && Single.isEqual(getPointY(), other.getPointY());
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
		return isEqualTo((PointFData) obj);
	}

	@Override
	public int hashCode()
	{
		// Hashes the bit patterns from Single.toBits rather than the float values, combined as x *
		// 397 ^ y like PointData.
		return Single.toBits(getPointX()) * 397 ^ Single.toBits(getPointY());
	}

	@Override
	public int byteSize()
	{
		// Two 32-bit floats make 8 bytes, the same as the integer point.
		return 8;
	}
}
