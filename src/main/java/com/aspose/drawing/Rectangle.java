/*
 * Models an integer axis-aligned rectangle that stores its four edges and derives width and height
 * from them, so every size read is right - left or bottom - top. Position setters move the far
 * edge by the same amount to keep the size, while size setters move only the right or bottom edge.
 * Static methods such as intersect, union, fromLTRB and the float conversions build new instances,
 * whereas the instance forms of intersect, inflate, offset and normalize change this object in
 * place. Equality, hashing and the string form all read through getX, getY, getWidth and
 * getHeight.
 */
package com.aspose.drawing;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

public class Rectangle extends SerializableBase<Rectangle> implements CloneableTo<Rectangle>, Cloneable {
	/**
	 * Shared instance that is handed out only as a copy through getEmpty, so a caller that mutates
	 * the result cannot change what later calls receive.
	 */
	private static final Rectangle empty = (Rectangle)TypeHelper.createDefault(com.aspose.drawing.Rectangle.class);
	private int left;
	private int top;
	private int right;
	private int bottom;

	public Rectangle() {
	}

	/**
	 * Converts the size to edges at once: (10, 20, 30, 40) gives left 10, top 20, right 40 and
	 * bottom 60. Sums beyond the int range wrap around.
	 */
	public Rectangle(int x, int y, int width, int height) {
		left = x;
		top = y;
		right = x + width;
		bottom = y + height;
	}

	public Rectangle(Point location, Size size) {
		this(location.getX(), location.getY(), size.getWidth(),
		size.getHeight());
	}

	/**
	 * Turns edge coordinates into a width and height, so a right edge below the left one gives a
	 * negative width that normalize can later flip.
	 */
	public static Rectangle fromLTRB(int left, int top, int right, int bottom) {
		return new Rectangle(left, top, right - left, bottom - top);
	}

	/**
	 * The overlap uses the larger left and top and the smaller right and bottom. Rectangles that
	 * only touch still pass the >= test and yield a zero-width or zero-height result, so
	 * (0,0,10,10) and (10,0,5,5) give (10,0,0,5). Only a real gap falls back to getEmpty().
	 */
	public static Rectangle intersect(Rectangle a, Rectangle b) {
		int left = MathUtil.max(a.getX(), b.getX());
		int right = MathUtil.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		int top = MathUtil.max(a.getY(), b.getY());
		int bottom = MathUtil.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());

		if (right >= left && bottom >= top) {
			return new Rectangle(left, top, right - left, bottom - top);
		} else {
			return getEmpty();
		}
	}

	/**
	 * Compares location and size field by field; both arguments are dereferenced here.
	 */
	public static boolean op_Equality(Rectangle left, Rectangle right) {
		if (left.getX() == right.getX() && left.getY() == right.getY() && left.getWidth() == right.getWidth()) {
			return left.getHeight() == right.getHeight();
		} else {
			return false;
		}
	}

	public static boolean op_Inequality(Rectangle left, Rectangle right) {
		return !Rectangle.op_Equality(left, right);
	}

	/**
	 * X, Y, Width and Height are each converted on their own, here and in truncate and round, so
	 * the resulting right edge is the converted X plus the converted width rather than a
	 * conversion of the float right edge.
	 */
	public static Rectangle ceiling(RectangleF value) {
		return new Rectangle(TypeHelper.toInt(MathUtil.ceiling((double) value.getX())),
				TypeHelper.toInt(MathUtil.ceiling((double) value.getY())),
				TypeHelper.toInt(MathUtil.ceiling((double) value.getWidth())),
				TypeHelper.toInt(MathUtil.ceiling((double) value.getHeight())));
	}

	public static Rectangle truncate(RectangleF value) {
		return new Rectangle(TypeHelper.toInt(value.getX()),
				TypeHelper.toInt(value.getY()), TypeHelper.toInt(value.getWidth()),
				TypeHelper.toInt(value.getHeight()));
	}

	public static Rectangle round(RectangleF value) {
		return new Rectangle(TypeHelper.toInt(MathUtil.round(value.getX())),
				TypeHelper.toInt(MathUtil.round(value.getY())),
				TypeHelper.toInt(MathUtil.round(value.getWidth())),
				TypeHelper.toInt(MathUtil.round(value.getHeight())));
	}

	/**
	 * Builds the smallest rectangle that covers both inputs from their outer edges; it can also
	 * cover area that lies in neither input.
	 */
	public static Rectangle union(Rectangle a, Rectangle b) {
		int left = MathUtil.min(a.getX(), b.getX());
		int right = MathUtil.max(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		int top = MathUtil.min(a.getY(), b.getY());
		int bottom = MathUtil.max(a.getY() + a.getHeight(), b.getY() + b.getHeight());

		return new Rectangle(left, top, right - left, bottom - top);
	}

	/**
	 * Inflates a copy, so rect itself keeps its value.
	 */
	public static Rectangle inflate(Rectangle rect, int x, int y) {
		Rectangle rectangle = (Rectangle) rect.Clone();
		rectangle.inflate(x, y);

		return rectangle;
	}

	public static boolean isEquals(Rectangle obj1, Rectangle obj2) {
		return obj1.equals(obj2);
	}

	/**
	 * Sorting the coordinates with min and max makes the result independent of which corner each
	 * point is, and its width and height are never negative.
	 */
	public static Rectangle fromPoints(Point point1, Point point2) {
		return fromLTRB(MathUtil.min(point1.getX(), point2.getX()),
				MathUtil.min(point1.getY(), point2.getY()),
				MathUtil.max(point1.getX(), point2.getX()),
				MathUtil.max(point1.getY(), point2.getY()));

	}

	public static Rectangle getEmpty() {
		return (Rectangle) empty.Clone();
	}

	public final int getX() {
		return left;
	}

	/**
	 * Shifts right by the same delta before moving left, so the width is kept: with left 10 and
	 * right 40, setX(15) gives right 45 and width 30.
	 */
	public final void setX(int value) {
		right += value - left;
		left = value;
	}

	public final int getY() {
		return top;
	}

	public final void setY(int value) {
		bottom += value - top;
		top = value;
	}

	public final Point getLocation() {
		return new Point(getX(), getY());
	}

	public final void setLocation(Point value) {
		this.setX(value.getX());
		this.setY(value.getY());
	}

	public final int getWidth() {
		return right - left;
	}

	/**
	 * Moves only the right edge, so left stays where it is.
	 */
	public final void setWidth(int value) {
		right = left + value;
	}

	public final int getHeight() {
		return bottom - top;
	}

	public final void setHeight(int value) {
		bottom = top + value;
	}

	public final Size getSize() {
		return new Size(this.getWidth(), this.getHeight());
	}

	public final void setSize(Size value) {
		this.setWidth(value.getWidth());
		this.setHeight(value.getHeight());
	}

	public final int getLeft() {
		return left;
	}

	public final int getTop() {
		return top;
	}

	public final int getRight() {
		return right;
	}

	public final int getBottom() {
		return bottom;
	}

	/**
	 * True only when all four values are zero, so a zero-size rectangle at (5,5) does not count as
	 * empty.
	 */
	public final boolean isEmpty() {
		return getX() == 0 && getY() == 0 && getWidth() == 0 && getHeight() == 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(TypeHelper.isInstanceOf(obj, com.aspose.drawing.Rectangle.class)))
			return false;

		return equals((com.aspose.drawing.Rectangle) TypeHelper.castTo(obj, com.aspose.drawing.Rectangle.class));
	}

	@Override
	public int hashCode() {
		// XORs X with Y, Width and Height, each rotated left as a 32-bit value by 13, 26 and 7
		// bits; the masked right shift supplies the bits that wrap around. Rectangles that are
		// equal under op_Equality read the same four values and so hash alike.
		return getX() ^ (getY() << 13 | (int) ((getY() & 0xFFFFFFFFL) >> 19)) ^ (getWidth() << 26 | (int) ((getWidth() & 0xFFFFFFFFL) >> 6)) ^ (getHeight() << 7 | (int) ((getHeight() & 0xFFFFFFFFL) >> 25));
	}

	@Override
	public String toString() {
		return StringFormatter.concat(new String[] { "{X=", NumberFormatter.format(getX()), ",Y=", NumberFormatter.format(getY()), ",Width=", NumberFormatter.format(getWidth()), ",Height=", NumberFormatter.format(getHeight()), "}" });
	}

	/**
	 * Replaces this rectangle with its overlap with rect, or with the getEmpty() value when they
	 * are disjoint; copying through the setters keeps the stored edges consistent.
	 */
	public final void intersect(Rectangle rect) {
		com.aspose.drawing.Rectangle result = (com.aspose.drawing.Rectangle) com.aspose.drawing.Rectangle.intersect(rect.Clone(), this.Clone()).Clone();
		setX(result.getX());
		setY(result.getY());
		setWidth(result.getWidth());
		setHeight(result.getHeight());
	}

	/**
	 * Moves every side outward by the given amount, so the size grows by twice that: (10,10,20,20)
	 * inflated by (2,3) becomes (8,7,24,26). Negative values shrink the rectangle.
	 */
	public final void inflate(int width, int height) {
		setX(getX() - width);
		setY(getY() - height);
		setWidth(getWidth() + 2 * width);
		setHeight(getHeight() + 2 * height);
	}

	public final void inflate(Size size) {
		inflate(size.getWidth(), size.getHeight());
	}

	/**
	 * Half-open test in which the left and top edges are inside but the right and bottom edges are
	 * not, so (0,0,10,10) contains (9,9) but not (10,5).
	 */
	public final boolean contains(int x, int y) {
		if (this.getX() <= x && x < this.getX() + this.getWidth()) {
			return (this.getY() <= y && y < this.getY() + this.getHeight());
		}
		return false;
	}

	public final boolean contains(Point pt) {
		return contains(pt.getX(), pt.getY());
	}

	/**
	 * Edges are compared inclusively, so a rectangle contains itself.
	 */
	public final boolean contains(Rectangle rect) {
		return (this.getX() <= rect.getX()) && ((rect.getX() + rect.getWidth()) <= (this.getX() + this.getWidth())) && (this.getY() <= rect.getY()) && ((rect.getY() + rect.getHeight()) <= (this.getY() + this.getHeight()));
	}

	/**
	 * Strict comparisons mean rectangles that only share an edge do not intersect, although the
	 * static intersect returns a zero-size overlap for them.
	 */
	public final boolean intersectsWith(Rectangle rect) {
		return (rect.getX() < this.getX() + this.getWidth()) && (this.getX() < rect.getX() + rect.getWidth()) && (rect.getY() < this.getY() + this.getHeight()) && (this.getY() < rect.getY() + rect.getHeight());
	}

	/**
	 * Moves all four edges directly, leaving width and height unchanged.
	 */
	public final void offset(int x, int y) {
		this.left += x;
		this.right += x;
		this.top += y;
		this.bottom += y;
	}

	public final void offset(Point pos) {
		offset(pos.getX(), pos.getY());
	}

	/**
	 * A null argument gives false here, while op_Equality dereferences both of its arguments.
	 */
	public final boolean equals(Rectangle other) {
		if (other == null) {
			return false;
		}
		return Rectangle.op_Equality(this, other);
	}

	@Override
	public void CloneTo(Rectangle that) {
		that.left = this.left;
		that.top = this.top;
		that.right = this.right;
		that.bottom = this.bottom;
	}

	@Override
	public Rectangle Clone() {
		Rectangle that = new Rectangle();
		this.CloneTo(that);

		return that;
	}

	@Override
	public Object clone() {
		return this.Clone();
	}

	/**
	 * Determines whether the rectangle has a positive size and reaches into positive coordinates.
	 * @return Returns true if width and height are positive and the right or bottom edge is positive.
	 */
	public boolean isVisible() {
		// For (-5,-5,3,3) the right and bottom edges are both at -2, so the result is false even
		// though the size is positive.
		return this.getHeight() > 0 && this.getWidth() > 0 && ((this.getX() + this.getWidth() > 0) || (this.getY() + this.getHeight() > 0));
	}

	/**
	 * Turns a negative width or height into a positive one that covers the same span. For
	 * (10,0,-4,5), setX(6) moves left to 6 and right to 2, then setWidth(4) puts right back at 10,
	 * giving (6,0,4,5).
	 */
	public void normalize() {
		if (this.getWidth() < 0) {
			this.setX(this.getX() + this.getWidth());
			this.setWidth(-this.getWidth());
		}

		if (this.getHeight() < 0) {
			this.setY(this.getY() + this.getHeight());
			this.setHeight(-this.getHeight());
		}
	}
}
