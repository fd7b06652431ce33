/*
 * Bounding box of a shape as four double edges plus a version. It converts to and from
 * RectangleInt and derives width and height from the edges. toRectangle and fromRectangle share
 * one edge-to-slot order, which a round trip relies on.
 */
package com.aspose.drawing.internal.pathresource;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public final class ShapeBoundingBox
{
	/**
	 * Key strings for this structure; nothing in this class reads them.
	 */
	public final static String UNIT_RECT_KEY = "unitRect";
	public final static String UNIT_VALUE_QUAD_VERSION_KEY = "unitValueQuadVersion";
	public final static String TOP_KEY = "Top ";
	public final static String LEFT_KEY = "Left";
	public final static String BOTTOM_KEY = "Btom";
	public final static String RIGHT_KEY = "Rght";

	private double top;

	public double getTop()
	{
		return top;
	}

	public void setTop(double value)
	{
		top = value;
	}

	private double left;

	public double getLeft()
	{
		return left;
	}

	public void setLeft(double value)
	{
		left = value;
	}

	private double bottom;

	public double getBottom()
	{
		return bottom;
	}

	public void setBottom(double value)
	{
		bottom = value;
	}

	private double right;

	public double getRight()
	{
		return right;
	}

	public void setRight(double value)
	{
		right = value;
	}

	private int version;

	public int getVersion()
	{
		return version;
	}

	public void setVersion(int value)
	{
		version = value;
	}

	/**
	 * Passes top, left, bottom, right to fromLTRB in that order, so top fills the first slot
	 * rather than left. Each value goes through float to int and loses any fraction.
	 */
	public RectangleInt toRectangle()
	{
		return RectangleInt.fromLTRB(
				TypeHelper.toInt(MathUtil.toFloat(getTop())),
				TypeHelper.toInt(MathUtil.toFloat(getLeft())),
				TypeHelper.toInt(MathUtil.toFloat(getBottom())),
				TypeHelper.toInt(MathUtil.toFloat(getRight())));
	}

	/**
	 * Inverse of toRectangle's slot order: the left edge becomes top, the top edge becomes left,
	 * right becomes bottom and bottom becomes right. The version is left unchanged.
	 */
	public void fromRectangle(RectangleInt rectangle)
	{
		setTop(rectangle.getLeftEdge());
		setLeft(rectangle.getTopEdge());
		setBottom(rectangle.getRight());
		setRight(rectangle.getBottom());
	}

	/**
	 * There is no ordering check: bottom 30 and top 10 give 20, and a bottom above the top gives a
	 * negative height.
	 */
	public double getHeight()
	{
		return getBottom() - getTop();
	}

	public double getWidth()
	{
		return getRight() - getLeft();
	}
}
