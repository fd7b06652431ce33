/*
 * One horizontal run in a scan band, a start column and a length, which RegionData2.toRegion reads
 * as unsigned 16-bit values to build one-row rectangles.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.icon.Record;

public class Span extends Record
{
	private int start;
	public final int getStart()
	{
		return start;
	}
	public final void setStart(int value)
	{
		start = value;
	}

	private int length;
	public final int getLength()
	{
		return length;
	}
	public final void setLength(int value)
	{
		length = value;
	}
}
