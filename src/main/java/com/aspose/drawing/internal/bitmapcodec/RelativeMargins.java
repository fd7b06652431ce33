/*
 * Holds four margins as fractions of a rectangle's width and height and applies them to rectangles
 * and images, with positive values moving an edge inward. applyToRectangleF uses the values as
 * given, applyToRectangle treats negatives as zero and rounds to whole pixels, and
 * restoreRectangleF uses only the negative parts to find the inner area of a widened rectangle.
 * The static helpers fold image data, margins and a color range into one hash.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.util2.RasterImage;
import com.aspose.drawing.internal.uri.MathUtil;

public class RelativeMargins
{
	private final double left;
	private final double right;
	private final double top;
	private final double bottom;

	public RelativeMargins(double left, double right, double top, double bottom)
	{
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	public static boolean isNullOrZero(RelativeMargins margins)
    {
		return margins == null || margins.isZero();
	}

	/**
	 * Margins change the hash only when at least one is positive, so margins that are all zero or
	 * negative hash the same as null.
	 */
	public static int computeHash(byte[] data, RelativeMargins margins)
    {
		int result = com.aspose.drawing.internal.crypto2.DigestHelper.hash(data).hashCode();
		result ^= margins != null && margins.hasPositive() ?  margins.hashCode() : 0;
		return result;
	}

	public static int computeHashWithRange(byte[] data, RelativeMargins margins, ColorRange range)
    {
		int hashCode = computeHash(data, margins);
		// A null range leaves the hash from computeHash unchanged.
		if (range != null)
        {
			hashCode = (hashCode * 397) ^ range.hashCode();
		}
		
		return hashCode;
	}

	public RectangleF applyToRectangleF(RectangleF rectangle)
    {
		// With left 10, width 100, left 0.1 and right 0.2, x1 = 20 and x2 = 10 + 100*0.8 = 90;
		// negative fractions move edges outward.
		double x1 = rectangle.getLeft() + rectangle.getWidth() * left;
		double x2 = rectangle.getLeft() + rectangle.getWidth() * (1.0 - right);
		
		double y1 = rectangle.getTop() + rectangle.getHeight() * top;
		double y2 = rectangle.getTop() + rectangle.getHeight() * (1.0 - bottom);
		
		return RectangleF.fromLTRB((float)x1, (float)y1, (float)x2, (float)y2);
	}

	public Rectangle applyToRectangle(Rectangle rectangle)
    {
		// Negative margins count as zero here, so each edge only moves inward or stays; width 40
		// with left 0.25 moves the left edge in by 10.
		double x1 = rectangle.getLeft() + rectangle.getWidth() * MathUtil.max(0.0, left);
		double x2 = rectangle.getLeft() + rectangle.getWidth() * (1.0 - MathUtil.max(0.0, right));

		double y1 = rectangle.getTop() + rectangle.getHeight() * MathUtil.max(0.0, top);
		double y2 = rectangle.getTop() + rectangle.getHeight() * (1.0 - MathUtil.max(0.0, bottom));
		
		int l = com.aspose.drawing.internal.encoding2.ByteWriter.roundToInt(x1);
		int t = com.aspose.drawing.internal.encoding2.ByteWriter.roundToInt(y1);
		int r = com.aspose.drawing.internal.encoding2.ByteWriter.roundToInt(x2);
		int b = com.aspose.drawing.internal.encoding2.ByteWriter.roundToInt(y2);
		
		return Rectangle.fromLTRB(l, t, r, b);
	}

	public RectangleF restoreRectangleF(RectangleF rectangle)
    {
		// Only a negative sum of opposite margins scales: left -0.25 and right 0 give coefficientX
		// = 1/1.25 = 0.8 and paddingLeft 0.25, so a rectangle at 0 with width 100 maps to x1 = 20
		// and x2 = 100, the 80-wide area before it was widened by a quarter.
		double coefficientX =  1.0 / (1 - MathUtil.min(0.0, left + right));
		double coefficientY =  1.0 / (1 - MathUtil.min(0.0, top + bottom));

		// Positive margins become zero here and do not affect the restored rectangle.
		double paddingLeft = -MathUtil.min(0.0, left);
		double paddingRight = -MathUtil.min(0.0, right);

		double paddingTop = -MathUtil.min(0.0, top);
		double paddingBottom = -MathUtil.min(0.0, bottom);

		double x1 = rectangle.getLeft() + rectangle.getWidth() * paddingLeft * coefficientX;
		double x2 = rectangle.getLeft() + rectangle.getWidth() * (1.0 - paddingRight * coefficientX);

		double y1 = rectangle.getTop() + rectangle.getHeight() * paddingTop * coefficientY;
		double y2 = rectangle.getTop() + rectangle.getHeight() * (1.0 - paddingBottom * coefficientY);

		return RectangleF.fromLTRB((float)x1, (float)y1, (float)x2, (float)y2);
	}

	public RasterImage cropImage(byte[] imageData)
    {
		RasterImage image = new RasterImage(imageData);
		
		try
		{
			Rectangle imageRect = new Rectangle(0, 0, image.getWidth(), image.getHeight());
			Rectangle crop = applyToRectangle(imageRect);
			return image.copyRegion(crop);
		}
		finally
		{
			// The decoded image is disposed whether or not copyRegion throws.
			image.dispose();
		}
	}

	@Override
	public int hashCode()
	{
		// Each field's hash is shifted by a different amount before the xor, so equal values in
		// different fields, such as left and top, do not simply cancel.
		int result = com.aspose.drawing.internal.uri.Double.getHashCode(left) >> 1;
		result ^= com.aspose.drawing.internal.uri.Double.getHashCode(right) << 3;
		result ^= com.aspose.drawing.internal.uri.Double.getHashCode(top) << 1;
		result ^= com.aspose.drawing.internal.uri.Double.getHashCode(bottom) >> 3;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof RelativeMargins))
			return false;

		RelativeMargins other = (RelativeMargins)obj;
		return other.bottom == bottom && other.left == left && other.right == right && other.top == top;
	}

	public boolean isZero()
	{
		return left == 0 && right == 0 && top == 0 && bottom == 0;
	}

	public boolean hasPositive()
	{
		return left > 0 || right > 0 || top > 0 || bottom > 0;
	}

	public boolean hasNegative()
	{
		return left < 0 || right < 0 || top < 0 || bottom < 0;
	}

	public double getLeft()
	{
		return left;
	}

	public double getRight()
	{
		return right;
	}

	public double getTop()
	{
		return top;
	}

	public double getBottom()
	{
		return bottom;
	}
}
