/*
 * Abstract gradient brush that stores the gradient stops and the x and y value arrays for its
 * subclasses, and passes its BrushType code up to ShapeBrush. The setters keep the caller's arrays
 * by reference, so later changes to those arrays show through the getters; every field is null
 * until it is set.
 */
package com.aspose.drawing.internal.brushes2;

public abstract class GradientBase extends ShapeBrush
{
	private float[] xValues ;
	private float[] yValues ;
	private GradientStop[] entries ;
	
	protected GradientBase(int type)
	{
		super(type) ;
	}

	public GradientStop[] getEntries()
	{
		return entries ;
	}
	
	public void setEntries(GradientStop[] entries)
	{
		this.entries = entries ;
	}
	
	public float[] getYValues()
	{
		return yValues ;
	}

	public void setYValues(float[] yValues)
	{
		this.yValues = yValues ;
	}

	public float[] getXValues()
	{
		return xValues ;
	}

	public void setXValues(float[] xValues)
	{
		this.xValues = xValues ;
	}
}
