/*
 * Four corner radii of a rounded rectangle plus a version number, with conversion to and from a
 * RectangleInt whose four edge slots serve as storage for the corners. toRadii and fromRadii must
 * keep the same corner-to-slot mapping for a round trip to work.
 */
package com.aspose.drawing.internal.pathresource;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public final class RoundedRectRadii
{
	/**
	 * Key strings for this structure; nothing in this class reads them.
	 */
	public final static String RADII_KEY = "radii";
	public final static String UNIT_VALUE_QUAD_VERSION_KEY = "unitValueQuadVersion";
	public final static String TOP_LEFT_KEY = "topLeft";
	public final static String TOP_RIGHT_KEY = "topRight";
	public final static String BOTTOM_RIGHT_KEY = "bottomRight";
	public final static String BOTTOM_LEFT_KEY = "bottomLeft";

	private double topLeft;

	public double getTopLeft()
	{
		return topLeft;
	}

	public void setTopLeft(double value)
	{
		topLeft = value;
	}

	private double topRight;

	public double getTopRight()
	{
		return topRight;
	}

	public void setTopRight(double value)
	{
		topRight = value;
	}

	private double bottomRight;

	public double getBottomRight()
	{
		return bottomRight;
	}

	public void setBottomRight(double value)
	{
		bottomRight = value;
	}

	private double bottomLeft;

	public double getBottomLeft()
	{
		return bottomLeft;
	}

	public void setBottomLeft(double value)
	{
		bottomLeft = value;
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
	 * Corners go into the fromLTRB slots in the order top-left, top-right, bottom-right,
	 * bottom-left. Each double passes through float to int, so any fractional part is lost.
	 */
	public RectangleInt toRadii()
	{
		return RectangleInt.fromLTRB(
				TypeHelper.toInt(MathUtil.toFloat(getTopLeft())),
				TypeHelper.toInt(MathUtil.toFloat(getTopRight())),
				TypeHelper.toInt(MathUtil.toFloat(getBottomRight())),
				TypeHelper.toInt(MathUtil.toFloat(getBottomLeft())));
	}

	/**
	 * Reads back the slots toRadii filled: left edge to top-left, top edge to top-right, then
	 * right and bottom. The version is left unchanged.
	 */
	public void fromRadii(RectangleInt radii)
	{
		setTopLeft(radii.getLeftEdge());
		setTopRight(radii.getTopEdge());
		setBottomRight(radii.getRight());
		setBottomLeft(radii.getBottom());
	}
}
