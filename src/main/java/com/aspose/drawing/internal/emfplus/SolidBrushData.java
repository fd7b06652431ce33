/*
 * Holds the single ARGB color of a solid brush, and its equality, hash and byte size all follow
 * that color.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class SolidBrushData extends BrushData
{
	private ArgbColor color;

	/** 
	 Specifies the color of the SolidBrush object.
	*/
	public ArgbColor getColor()
	{
		return color;
	}
	public void setColor(ArgbColor value)
	{
		color = value;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("SolidColor: {0}", new Object[] { color });
	}

	private boolean isEqualTo(SolidBrushData other)
	{
		return ObjectUtils.areEqual(color, other.color);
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
		// Uses an instance test before the cast instead of the exact-type test other records use.
		// The class is final, so no subclass can reach this check.
		return TypeHelper.isInstanceOf(obj, SolidBrushData.class) && isEqualTo((SolidBrushData) obj);
	}

	@Override
	public int hashCode()
	{
		// A null color hashes to 0.
		return color != null ? color.hashCode() : 0;
	}

	@Override
	public int byteSize()
	{
		return color.byteSize();
	}
}
