/*
 * Models a float axis-aligned rectangle that is stored directly as location and size, so the right
 * and bottom edges are computed as x + width and y + height on each read. Static methods build new
 * instances, including conversion from the integer Rectangle, while inflate, intersect and offset
 * change this object in place. Equality compares the four floats with ==, and hashCode is arranged
 * to agree with that for signed zeros. toNativeRect copies the values out into a RectangleFloat.
 */
package com.aspose.drawing;

import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.MathUtil;

public class RectangleF extends SerializableBase<com.aspose.drawing.RectangleF> implements CloneableTo<com.aspose.drawing.RectangleF>, Cloneable {

	/**
	 * Holds all zeros from the default constructor and is only handed out as a copy through
	 * getEmpty, so mutating a returned value cannot change later results.
	 */
	private static RectangleF empty = new RectangleF();

	private float x;
	private float y;
	private float width;
	private float height;

	public RectangleF() {
	}

	public RectangleF(PointF location, SizeF size) {
		this.x = location.getX();
		this.y = location.getY();
		this.width = size.getWidth();
		this.height = size.getHeight();
	}

	public RectangleF(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public static RectangleF fromPoints(PointF point1, PointF point2) {
		return fromLTRB(MathUtil.min(point1.getX(), point2.getX()),
				MathUtil.min(point1.getY(), point2.getY()),
				MathUtil.max(point1.getX(), point2.getX()),
				MathUtil.max(point1.getY(), point2.getY()));
	}

	/**
	 * Widens each int to float; magnitudes above 16,777,216 may not survive the conversion
	 * exactly.
	 */
	public static RectangleF to_RectangleF(Rectangle r) {
		return new RectangleF(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	/**
	 * Two nulls count as equal and a single null does not. Float == makes NaN unequal to itself
	 * and treats 0.0f and -0.0f as equal.
	 */
	public static boolean op_Equality(RectangleF left, RectangleF right) {
		if (left == null && right == null) {
			return true;
		}

		if (left == null || right == null) {
			return false;
		}

		return left.getX() == right.getX() && left.getY() == right.getY()
				&& left.getWidth() == right.getWidth()
				&& left.getHeight() == right.getHeight();
	}

	public static boolean op_Inequality(RectangleF left, RectangleF right) {
		return !RectangleF.op_Equality(left, right);
	}

	/**
	 * Width and height are right - left and bottom - top, so reversed edges give negative sizes;
	 * fromPoints sorts its coordinates first for that reason.
	 */
	public static RectangleF fromLTRB(float left, float top, float right,
									  float bottom) {
		RectangleF result = new RectangleF();
		result.x = left;
		result.y = top;
		result.width = right - left;
		result.height = bottom - top;
		return result;
	}

	public static RectangleF inflate(RectangleF rect, float x, float y) {
		RectangleF result = (RectangleF) rect.Clone();
		result.inflate(x, y);

		return result;
	}

	/**
	 * Edges that only touch pass the >= test and give a zero-size result; getEmpty() is returned
	 * only when the spans are disjoint.
	 */
	public static RectangleF intersect(RectangleF a, RectangleF b) {
		float left = MathUtil.max(a.getX(), b.getX());
		float right = MathUtil.min(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		float top = MathUtil.max(a.getY(), b.getY());
		float bottom = MathUtil.min(a.getY() + a.getHeight(), b.getY() + b.getHeight());

		if (right >= left && bottom >= top) {
			return new RectangleF(left, top, right - left, bottom - top);
		} else {
			return getEmpty();
		}
	}

	/**
	 * Takes the outer edges of both inputs, so the result can include area that belongs to
	 * neither.
	 */
	public static RectangleF union(RectangleF a, RectangleF b) {
		float left = MathUtil.min(a.getX(), b.getX());
		float right = MathUtil.max(a.getX() + a.getWidth(), b.getX() + b.getWidth());
		float top = MathUtil.min(a.getY(), b.getY());
		float bottom = MathUtil.max(a.getY() + a.getHeight(), b.getY() + b.getHeight());

		return new RectangleF(left, top, right - left, bottom - top);
	}

	public static boolean isEquals(RectangleF obj1, RectangleF obj2) {
		return obj1.equals(obj2);
	}

	public static RectangleF getEmpty() {
		return (RectangleF) empty.Clone();
	}

	/**
	 * True when either size is zero or negative, so a 0-by-5 rectangle counts as empty here. A NaN
	 * size fails both comparisons and does not count as empty.
	 */
	public final boolean isEmpty() {
		return getWidth() <= 0.0f || getHeight() <= 0.0f;
	}

	public final float getX() {
		return x;
	}

	/**
	 * Changing x moves the whole rectangle, because width is stored separately and the right edge
	 * follows.
	 */
	public final void setX(float value) {
		x = value;
	}

	public final float getY() {
		return y;
	}

	public final void setY(float value) {
		y = value;
	}

	public final PointF getLocation() {
		return new PointF(this.getX(), this.getY());
	}

	public final void setLocation(PointF value) {
		this.setX(value.getX());
		this.setY(value.getY());
	}

	public final float getWidth() {
		return width;
	}

	/**
	 * Changing width leaves x in place and moves only the right edge.
	 */
	public final void setWidth(float value) {
		width = value;
	}

	public final float getHeight() {
		return height;
	}

	public final void setHeight(float value) {
		height = value;
	}

	public final SizeF getSize() {
		return new SizeF(this.getWidth(), this.getHeight());
	}

	public final void setSize(SizeF value) {
		this.setWidth(value.getWidth());
		this.setHeight(value.getHeight());
	}

	public final float getLeft() {
		return x;
	}

	public final float getTop() {
		return y;
	}

	public final float getRight() {
		return x + width;
	}

	public final float getBottom() {
		return y + height;
	}

	@Override
	public String toString() {
		// Each value is printed with one decimal place in the default locale, so 3 prints as 3.0
		// and the decimal separator can vary between locales.
		return String.format(
				"{X=%.1f,Y=%.1f,Width=%.1f,Height=%.1f}",
				this.getX(), this.getY(),
				this.getWidth(), this.getHeight());
	}

	/**
	 * The parameters shadow the fields, so the setters are used to reach them. Each side moves
	 * outward by the given amount: (0,0,10,10) inflated by (1,2) becomes (-1,-2,12,14).
	 */
	public final void inflate(float x, float y) {
		this.setX(this.getX() - x);
		this.setY(this.getY() - y);
		this.setWidth(this.getWidth() + 2.0f * x);
		this.setHeight(this.getHeight() + 2.0f * y);
	}

	public final void inflate(SizeF size) {
		this.inflate(size.getWidth(), size.getHeight());
	}

	/**
	 * Passes copies to the static intersect and writes its result back, which turns this into the
	 * all-zero getEmpty() value when there is no overlap.
	 */
	public final void intersect(RectangleF rect) {
		RectangleF result = RectangleF.intersect(rect.Clone(), this.Clone()).Clone();

		this.setX(result.getX());
		this.setY(result.getY());
		this.setWidth(result.getWidth());
		this.setHeight(result.getHeight());
	}

	/**
	 * Strict comparisons mean rectangles that share only an edge do not intersect.
	 */
	public final boolean intersectsWith(RectangleF rect) {
		return (rect.getX() < this.getX() + this.getWidth())
				&& (this.getX() < (rect.getX() + rect.getWidth()))
				&& (rect.getY() < this.getY() + this.getHeight())
				&& (this.getY() < rect.getY() + rect.getHeight());
	}

	public final void offset(PointF pos) {
		offset(pos.getX(), pos.getY());
	}

	/**
	 * Only the location changes; width and height are kept.
	 */
	public final void offset(float x, float y) {
		this.setX(this.getX() + x);
		this.setY(this.getY() + y);
	}

	/**
	 * Half-open on both axes, so the left and top edges count as inside but the right and bottom
	 * edges do not.
	 */
	public final boolean contains(float x, float y) {
		if (this.getX() <= x && x < this.getX() + this.getWidth())
			return (this.getY() <= y && y < this.getY() + this.getHeight());
		return false;
	}

	public final boolean contains(PointF pt) {
		return contains(pt.getX(), pt.getY());
	}

	/**
	 * Edge comparisons are inclusive, so a rectangle contains an equal copy of itself.
	 */
	public final boolean contains(RectangleF rect) {
		if (this.getX() <= rect.getX() && (rect.getX() + rect.getWidth()) <= (this.getX() + this.getWidth())) {
			return (this.getY() <= rect.getY())
					&& ((rect.getY() + rect.getHeight()) <= (this.getY() + this.getHeight()));
		}
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(TypeHelper.isInstanceOf(obj, com.aspose.drawing.RectangleF.class)))
			return false;

		// Float == comparison, which gives the same result as op_Equality for a non-null
		// RectangleF argument.
		com.aspose.drawing.RectangleF result = ((com.aspose.drawing.RectangleF) TypeHelper.castTo(obj, com.aspose.drawing.RectangleF.class)).Clone();
		return result.getX() == this.getX() && result.getY() == this.getY() && result.getWidth() == this.getWidth() && result.getHeight() == this.getHeight();
	}

	@Override
	public int hashCode() {
		// Adding 0.0f turns -0.0f into 0.0f before the bits are taken, so zeros that compare equal
		// with == also hash alike. X is XORed with Y, Width and Height, each rotated left as a
		// 32-bit value by 13, 26 and 7 bits.
		return (int) (TypeHelper.floatToBits(getX() + 0.0f) ^ ((TypeHelper.floatToBits(getY() + 0.0f) & 0xFFFFFFFFL) << 13 | (TypeHelper.floatToBits(getY() + 0.0f) & 0xFFFFFFFFL) >> 19) ^ ((TypeHelper.floatToBits(getWidth() + 0.0f) & 0xFFFFFFFFL) << 26 | (TypeHelper.floatToBits(getWidth() + 0.0f) & 0xFFFFFFFFL) >> 6) ^ ((TypeHelper.floatToBits(getHeight() + 0.0f) & 0xFFFFFFFFL) << 7 | (TypeHelper.floatToBits(getHeight() + 0.0f) & 0xFFFFFFFFL) >> 25));
	}

	/**
	 * Accepts null, which never equals this.
	 */
	public final boolean equals(RectangleF other) {
		return RectangleF.op_Equality(this, other);
	}

	@Override
	public void CloneTo(RectangleF that) {
		that.x = this.x;
		that.y = this.y;
		that.width = this.width;
		that.height = this.height;
	}

	@Override
	public RectangleF Clone() {
		RectangleF that = new RectangleF();
		this.CloneTo(that);

		return that;
	}

	@Override
	public Object clone() {
		return this.Clone();
	}

	/**
	 * Converts to the RectangleFloat.
	 * @return The RectangleFloat.
	 */
	public RectangleFloat toNativeRect() {
		// Width and height come straight from the fields, and top and left come from the location
		// getters, which return the same fields.
		RectangleFloat rect = new RectangleFloat();
		rect.setHeight(this.height);
		rect.setWidth(this.width);
		rect.setTop(this.getY());
		rect.setLeft(this.getX());
		return rect;
	}
}
