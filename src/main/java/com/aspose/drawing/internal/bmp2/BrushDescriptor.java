/*
 * Holds a brush record's type, color and hatch style and turns them into a drawing brush:
 * createBrush picks a solid brush, no brush or a hatch brush by type, and falls back to solid
 * black.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.drawing2d.HatchBrush;
import com.aspose.drawing.internal.icon.Record;

public class BrushDescriptor extends Record
{
	private int brushType;
	private RgbQuad color;
	private int hatchStyle; // used when brushType == 2 (hatched)

	public final int getBrushType()
	{
		return brushType;
	}
	public final void setBrushType(int value)
	{
		brushType = value;
	}
	public final RgbQuad getColor()
	{
		return color;
	}
	public final void setColor(RgbQuad value)
	{
		color = value;
	}
	public final int getHatchStyle()
	{
		return hatchStyle;
	}
	public final void setHatchStyle(int value)
	{
		hatchStyle = value;
	}

	/**
	 * Type 1 returns null, so callers must handle a missing brush, and any type other than 0, 1 or
	 * 2 gives black; types 0 and 2 read color, so it must be set first.
	 */
	public final Brush createBrush()
	{
		switch(brushType)
		{
			case 0 : return new SolidBrush(getColor().toColor());
			case 1 : return null;
			// Only the low 16 bits of hatchStyle reach the brush, e.g. 0x10005 becomes 5.
			case 2 : return new HatchBrush(hatchStyle & 0xFFFF, getColor().toColor());
		}
		return new SolidBrush(Color.getBlack());
	}
}
