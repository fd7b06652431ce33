/*
 * Holds a point array and a byte array for a path; the getters and setters pass the caller's
 * arrays by reference and never copy them.
 */
package com.aspose.drawing.drawing2d;

import com.aspose.drawing.PointF;

public final class PathData
{
	private PointF[] points;
	private byte[] types;
	
	public PointF[] getPoints()
	{
		return this.points;
	}
	
	public void setPoints(PointF[] value)
	{
		this.points = value;
	}
	
	public byte[] getTypes()
	{
		return this.types;
	}
	
	public void setTypes(byte[] value)
	{
		this.types = value;
	}
}
