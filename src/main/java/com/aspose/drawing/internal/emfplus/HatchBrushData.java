/*
 * Brush data made of background and foreground ArgbColor values and a hatch style number. Equality
 * compares the two colors with ObjectUtils.areEqual and the style exactly. hashCode mixes the same
 * three values, and the size is a constant 12 bytes.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.gdiplus.HatchStyle2;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public final class HatchBrushData extends BrushData
{
	private ArgbColor backColor;
	private ArgbColor foreColor;
	private long hatchStyle;

	public ArgbColor getBackColor()
	{
		return backColor;
	}

	public void setBackColor(ArgbColor value)
	{
		backColor = value;
	}

	public ArgbColor getForeColor()
	{
		return foreColor;
	}

	public void setForeColor(ArgbColor value)
	{
		foreColor = value;
	}

	public long getHatchStyle()
	{
		return hatchStyle;
	}

	public void setHatchStyle(long value)
	{
		hatchStyle = value;
	}

	@Override
	public String toString()
	{
		// The hatch style prints as its HatchStyle2 enum name, and the colors print through their
		// own toString.
		return StringFormatter.format("BackColor: {0}, ForeColor: {1}, HatchStyle: {2}", new Object[] {
			backColor, foreColor, EnumExtensions.toString(HatchStyle2.class, hatchStyle) });
	}


	private boolean matches(HatchBrushData context)
	{
		return ObjectUtils.areEqual(this.backColor, context.backColor) &&
				ObjectUtils.areEqual(this.foreColor, context.foreColor) &&
				this.hatchStyle == context.hatchStyle;
	}

	@Override
	public boolean equals(Object other)
	{
		// Performs usual equality checks.
		if (ObjectUtils.referenceEquals(null, other))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, other))
		{
			return true;
		}
		return TypeHelper.isInstanceOf(other, HatchBrushData.class) && matches((HatchBrushData)other);
	}

	/**
	 * Null colors count as 0. For example, back 1, fore 2 and style 3 give (397 ^ 2) * 397 ^ 3 =
	 * 158400.
	 */
	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return (((backColor != null ? backColor.hashCode() : 0) * 397 ^ (foreColor != null ? foreColor.hashCode() : 0)) * 397 ^ (int) hatchStyle);
	}


	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// Fixed, whatever the colors hold.
		return 12;
	}
}
