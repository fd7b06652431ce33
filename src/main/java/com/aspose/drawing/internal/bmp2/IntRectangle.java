/*
 * Rectangle stored as four integer edges rather than origin and size. Width and height are derived
 * by subtracting edges, and the conversions build a Rectangle from the edges and a RectangleF from
 * that Rectangle. Equality, hash and the bracketed text form all use the four edges.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class IntRectangle extends Record
{
    private int left;
    public final int getLeft()
    {
    	return left;
    }
    public final void setLeft(int value)
    {
      left = value;
    }

    private int top;
    public final int getTop()
    {
    	return top;
    }
    public final void setTop(int value)
    {
      top = value;
    }

    private int right;
    public final int getRight()
    {
    	return right;
    }
    public final void setRight(int value)
    {
      right = value;
    }

    private int bottom;
    public final int getBottom()
    {
    	return bottom;
    }
    public final void setBottom(int value)
    {
      bottom = value;
    }
    
    public IntRectangle()
	{
	}

    public IntRectangle(int left, int top, int right, int bottom)
	{
    	this.left = left;
    	this.top = top;
    	this.right = right;
    	this.bottom = bottom;
	}

    /**
     * No edge ordering is enforced, so reversed edges give a negative width, e.g. left 10 and
     * right 4 give -6; the int subtraction also overflows for edges very far apart.
     */
    public final int getWidth()
	{
      return right - left;
	}
    
    public final int getHeight()
	{
      return bottom - top;
	}
    
    public final Rectangle toRectangle()
    {
    	return Rectangle.fromLTRB(left, top, right, bottom);
    }

    public final RectangleF toRectangleF()
    {
    	// Goes through toRectangle, so both conversions share the same left-top-right-bottom
    	// reading of the edges.
    	return RectangleF.to_RectangleF(toRectangle());
    }    

	protected final boolean matchesFields(IntRectangle other)
	{
		return left == other.left &&
			top == other.top &&
			right == other.right &&
			bottom == other.bottom;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("[Left: {0}, Top: {1}, Right: {2}, Bottom: {3}]",
				new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)});
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
			return false;
		if (ObjectUtils.referenceEquals(this, obj))
			return true;
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
			return false;
		return matchesFields((IntRectangle)obj);
	}

	@Override
	public int hashCode()
	{
		// Folds the edges in left, top, right, bottom order by multiply-by-397 and XOR; e.g. (0,
		// 0, 1, 0) gives 397 and (0, 0, 0, 1) gives 1.
		int hashCode = left;
		hashCode = (hashCode * 397) ^ top;
		hashCode = (hashCode * 397) ^ right;
		hashCode = (hashCode * 397) ^ bottom;
		return hashCode;
	}
}
