/*
 * Mutable float rectangle stored as left, top, width and height, with static helpers that build,
 * combine, scale and compare rectangles and instance methods that move, resize or test the
 * receiver in place. Right and bottom are never stored: they are computed as left+width and
 * top+height, so the edge setters adjust width or height instead. The static helpers return new
 * instances and leave their arguments unchanged, while inflate, offset, normalize, intersectWith
 * and the setters mutate the receiver. copy and copyTo also back the Clone and CloneTo overrides
 * of the serializable base.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute()
public class RectangleFloat extends com.aspose.drawing.internal.arrays4.SerializableBase {
    /**
     * Shared all-zero instance; the shown code only hands it out through copy(), so callers never
     * receive the shared object itself.
     */
    private static final RectangleFloat EMPTY = new RectangleFloat();
    private float left;
    private float top;
    private float width;
    private float height;

    public RectangleFloat() {
        this.left = 0.0f;
        this.top = 0.0f;
        this.width = 0.0f;
        this.height = 0.0f;
    }

    public RectangleFloat(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public RectangleFloat(FloatPoint location, FloatSize size) {
        this.left = location.getX();
        this.top = location.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    public static RectangleFloat empty() {
        return EMPTY.copy();
    }

    /**
     * Orders the two points on each axis, so the result has non-negative width and height
     * whichever corner comes first; for example (5,1) and (2,4) give left 2, top 1, width 3,
     * height 3.
     */
    public static RectangleFloat fromCorners(FloatPoint p1, FloatPoint p2) {
        float left = MathUtil.min(p1.getX(), p2.getX());
        float right = MathUtil.max(p1.getX(), p2.getX());
        float top = MathUtil.min(p1.getY(), p2.getY());
        float bottom = MathUtil.max(p1.getY(), p2.getY());

        return fromLTRB(left, top, right, bottom);
    }

    /**
     * Inflates a copy, so r itself is not changed; each side moves out by dx or dy, so the width
     * grows by 2*dx.
     */
    public static RectangleFloat inflated(RectangleFloat r, float dx, float dy) {
        RectangleFloat r1 = r.copy();

        r1.inflate(dx, dy);
        return r1;
    }

    /**
     * The overlap is bounded by the larger left and top and the smaller right and bottom.
     * Rectangles that only touch (right == left) still yield a zero-width rectangle. For example
     * (0,0,10,10) and (5,5,10,10) give left 5, right 10, top 5, bottom 10, so the result is
     * (5,5,5,5). When there is no overlap the result is an all-zero copy.
     */
    public static RectangleFloat intersect(RectangleFloat r, RectangleFloat r1) {
        float left = MathUtil.max(r.left, r1.left);
        float right = MathUtil.min(r.left + r.width, r1.left + r1.width);
        float top = MathUtil.max(r.top, r1.top);
        float bottom = MathUtil.min(r.top + r.height, r1.top + r1.height);

        if (right >= left && bottom >= top) {
            return new RectangleFloat(left, top, right - left, bottom - top);
        }

        return EMPTY.copy();
    }

    /**
     * Smallest box covering both rectangles, even when they are disjoint; for example (0,0,2,2)
     * and (5,5,1,1) give (0,0,6,6).
     */
    public static RectangleFloat union(RectangleFloat r, RectangleFloat r1) {
        float left = MathUtil.min(r.left, r1.left);
        float right = MathUtil.max(r.left + r.width, r1.left + r1.width);
        float top = MathUtil.min(r.top, r1.top);
        float bottom = MathUtil.max(r.top + r.height, r1.top + r1.height);

        return new RectangleFloat(left, top, right - left, bottom - top);
    }

    /**
     * Exact float comparison of all four fields, with no tolerance.
     */
    public static boolean isEqual(RectangleFloat y, RectangleFloat y1) {
        return y.left == y1.left && y.top == y1.top && y.width == y1.width && y.height == y1.height;
    }

    public static boolean notEqual(RectangleFloat y, RectangleFloat y1) {
        return !isEqual(y, y1);
    }

    public static RectangleFloat scale(RectangleFloat y, float f) {
        return new RectangleFloat(y.left * f, y.top * f, y.width * f, y.height * f);
    }

    /**
     * Only an exact zero divisor is rejected; very small divisors still pass and can produce huge
     * values.
     */
    public static RectangleFloat divide(RectangleFloat y, float f) {
        if (f == 0) {
            throw new ArgumentOutOfRangeException("divider", "Division by zero is not allowed.");
        }
        return new RectangleFloat(y.left / f, y.top / f, y.width / f, y.height / f);
    }

    public static RectangleFloat fromRectangleInt(RectangleInt x) {
        return new RectangleFloat(x.getLeft(), x.getTop(), x.getWidth(), x.getHeight());
    }

    public static RectangleFloat fromLTRB(float left, float top, float right, float bottom) {
        return new RectangleFloat(left, top, right - left, bottom - top);
    }

    /**
     * Goes through equals, so y1 may be null (the result is then false), but y must not be.
     */
    public static boolean areEqual(RectangleFloat y, RectangleFloat y1) {
        return y.equals(y1);
    }

    public FloatPoint getLocation() {
        return new FloatPoint(this.left, this.top);
    }

    public void setLocation(FloatPoint p) {
        this.left = p.getX();
        this.top = p.getY();
    }

    public FloatSize getSize() {
        return new FloatSize(this.width, this.height);
    }

    public void setSize(FloatSize s) {
        this.width = s.getWidth();
        this.height = s.getHeight();
    }

    public float getLeft() {
        return this.left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return this.top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return this.height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getLeftEdge() {
        return this.left;
    }

    /**
     * Moves the left edge while the right edge stays put, so width shrinks by the shift; left 2,
     * width 8 (right 10) with setLeftKeepRight(5) gives width 5, and the right edge is still 10.
     */
    public void setLeftKeepRight(float left) {
        float delta = left - this.left;
        this.left = left;
        this.width -= delta;
    }

    public float getTopEdge() {
        return this.top;
    }

    /**
     * Vertical counterpart of setLeftKeepRight: the bottom edge stays fixed and height absorbs the
     * change.
     */
    public void setTopKeepBottom(float top) {
        float delta = top - this.top;
        this.top = top;
        this.height -= delta;
    }

    public float getRight() {
        return this.left + this.width;
    }

    /**
     * Keeps left fixed and changes width by the difference; left 2, width 8 with setRight(12)
     * gives width 10.
     */
    public void setRight(float right) {
        float delta = right - getRight();
        this.width += delta;
    }

    public float getBottom() {
        return this.top + this.height;
    }

    public void setBottom(float bottom) {
        float delta = bottom - getBottom();
        this.height += delta;
    }

    /**
     * Empty whenever either dimension is zero or negative, regardless of position; (3,3,0,5) is
     * empty. This differs from RectangleInt.isEmpty, which requires all four fields to be zero.
     */
    public boolean isEmpty() {
        if (this.width > 0) {
            return this.height <= 0;
        }
        return true;
    }

    /**
     * Turns negative extents positive while covering the same span; left 10, width -4 becomes left
     * 6, width 4.
     */
    public void normalize() {
        if (this.width < 0) {
            this.left += this.width;
            this.width = -this.width;
        }
        if (this.height < 0) {
            this.top += this.height;
            this.height = -this.height;
        }
    }

    /**
     * Half-open test: the left and top edges are inside, the right and bottom edges are not, so
     * for (0,0,10,10) the point (10,5) is outside.
     */
    public boolean contains(float x, float y) {
        return this.left <= x && x < this.left + this.width &&
                this.top <= y && y < this.top + this.height;
    }

    public boolean contains(FloatPoint p) {
        return contains(p.getX(), p.getY());
    }

    /**
     * Inclusive on every edge, so a rectangle contains itself.
     */
    public boolean containsRect(RectangleFloat y) {
        return this.left <= y.left && y.left + y.width <= this.left + this.width &&
                this.top <= y.top && y.top + y.height <= this.top + this.height;
    }

    /**
     * Negative dx or dy shrink the rectangle, and can drive width or height below zero.
     */
    public void inflate(float dx, float dy) {
        this.left -= dx;
        this.top -= dy;
        this.width += 2 * dx;
        this.height += 2 * dy;
    }

    public void inflate(FloatSize s) {
        inflate(s.getWidth(), s.getHeight());
    }

    /**
     * Replaces all four fields with the overlap; with no overlap the receiver becomes (0,0,0,0).
     */
    public void intersectWith(RectangleFloat y) {
        RectangleFloat y1 = intersect(y, this);
        this.left = y1.left;
        this.top = y1.top;
        this.width = y1.width;
        this.height = y1.height;
    }

    /**
     * Strict comparisons, so rectangles that only share an edge, such as (0,0,5,5) and (5,0,5,5),
     * do not intersect.
     */
    public boolean intersects(RectangleFloat y) {
        return y.left < this.left + this.width && this.left < y.left + y.width
                && y.top < this.top + this.height && this.top < y.top + y.height;
    }

    public void offset(FloatPoint p) {
        offset(p.getX(), p.getY());
    }

    public void offset(float dx, float dy) {
        this.left += dx;
        this.top += dy;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof RectangleFloat)) {
            return false;
        }

        RectangleFloat y = (RectangleFloat) obj;
        return y.left == this.left && y.top == this.top && y.width == this.width && y.height == this.height;
    }

    /**
     * Each field is truncated to a whole long before the shifts and XOR, so rectangles that differ
     * only in fractional parts share a hash; equal rectangles always hash equally.
     */
    @Override
    public int hashCode() {
        return (int) (
                ((long) this.left)
                        ^ (((long) this.top << 13) | ((long) this.top >> 19))
                        ^ (((long) this.width << 26) | ((long) this.width >> 6))
                        ^ (((long) this.height << 7) | ((long) this.height >> 25))
        );
    }

    /**
     * Reuses RectangleInt's format pattern, so the text has the same X, Y, Width, Height layout,
     * formatted with the culture's format provider.
     */
    @Override
    public String toString() {
        return StringFormatter.format(Culture.getFormatProvider(), RectangleInt.TO_STRING_FORMAT, new Object[]{
                Float.valueOf(this.left),
                Float.valueOf(this.top),
                Float.valueOf(this.width),
                Float.valueOf(this.height)
        });
    }

    /**
     * Writes into an existing instance so the caller can reuse it instead of allocating.
     */
    public void copyTo(RectangleFloat y) {
        y.height = this.height;
        y.width = this.width;
        y.left = this.left;
        y.top = this.top;
    }

    public RectangleFloat copy() {
        RectangleFloat y = new RectangleFloat();
        copyTo(y);

        return y;
    }

    /**
     * Converts to the library RectangleF by setting its four properties.
     */
    public RectangleF toRectangleF() {
        RectangleF rectangle = new RectangleF();
        rectangle.setHeight(this.height);
        rectangle.setWidth(this.width);
        rectangle.setY(this.top);
        rectangle.setX(this.left);

        return rectangle;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((RectangleFloat) target);
    }
}
