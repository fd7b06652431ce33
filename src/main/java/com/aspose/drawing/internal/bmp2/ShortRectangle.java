/*
 * Rectangle stored as four 16-bit edges that converts to a Rectangle given as origin plus size.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.icon.Record;

public class ShortRectangle extends Record
{
	private short left;
	public final short getLeft()
	{
		return left;
	}
	public final void setLeft(short value)
	{
		left = value;
	}

	private short top;
	public final short getTop()
	{
		return top;
	}
	public final void setTop(short value)
	{
		top = value;
	}

	private short right;
	public final short getRight()
	{
		return right;
	}
	public final void setRight(short value)
	{
		right = value;
	}

	private short bottom;
	public final short getBottom()
	{
		return bottom;
	}
	public final void setBottom(short value)
	{
		bottom = value;
	}
	
	public final Rectangle toRectangle()
	{
	    // Differences are taken in int after promotion, so they do not wrap at 16 bits; reversed
	    // edges give negative sizes, e.g. left 10 and right 4 give width -6.
	    return new Rectangle(getLeft(), getTop(), getRight() - getLeft(), getBottom() - getTop());
	}
}
