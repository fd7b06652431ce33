/*
 * Hatch brush holding a hatch style code and foreground and background colours, tagged
 * BrushType.HATCH so Brush2.toString prints all three. Both colours must be non-null, and the
 * constructor goes through the setters so that rule holds from the start.
 */
package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

public class HatchBrush2 extends Brush2
{
	private ArgbColor backgroundColor ; 
	private ArgbColor foregroundColor ; 
	private int hatchStyle ;
	
	public HatchBrush2(int hatchStyle, ArgbColor foregroundColor, ArgbColor backgroundColor)
	{
		super(BrushType.HATCH) ;
		this.hatchStyle = hatchStyle ;
		setForegroundColor(foregroundColor) ;
		setBackgroundColor(backgroundColor) ;
	}

	public int getHatchStyle()
	{
		return hatchStyle ;
	}
	
	/**
	 * The style is stored without checks; Brush2.toString looks it up in HatchStyle when printing.
	 */
	public void setHatchStyle(int hatchStyle)
	{
		this.hatchStyle = hatchStyle ;
	}

	public ArgbColor getForegroundColor()
	{
		return foregroundColor ;
	}

	public void setForegroundColor(ArgbColor value)
	{
		if (value == null)
		{
			// The exception names "value" even when the null came from the constructor.
			throw new ArgumentNullException("value") ;
		}
		foregroundColor = value ;
	}

	public ArgbColor getBackgroundColor()
	{
		return backgroundColor ;
	}

	public void setBackgroundColor(ArgbColor value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value") ;
		}
		backgroundColor = value ;
	}
}
