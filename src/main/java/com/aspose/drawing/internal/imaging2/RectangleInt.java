/*
 * Mutable integer rectangle stored as left, top, width and height, mirroring the float rectangle
 * and offering conversions from it by floor, direct conversion or ceiling. Right and bottom are
 * computed from left+width and top+height, so the edge setters change width or height. The static
 * helpers build new instances, while inflate, offset, normalize, intersectWith and the setters
 * change the receiver. isEmpty, which the rectangle splitter relies on, means all four fields are
 * zero; isValid and hasZeroArea test size instead.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute()
public class RectangleInt extends com.aspose.drawing.internal.arrays4.SerializableBase {
    /**
     * Shared with RectangleFloat.toString; the doubled braces stand for literal braces around the
     * placeholders, giving text such as {X=1, Y=2, Width=3, Height=4}.
     */
    static final String TO_STRING_FORMAT = "{{X={0}, Y={1}, Width={2}, Height={3}}}";
    private int left;
    private int top;
    private int width;
    private int height;

    /**
     * Fields default to zero, which is exactly the state isEmpty reports as empty.
     */
    public RectangleInt() {
    }

    public RectangleInt(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public RectangleInt(IntPoint location, Size2 size) {
        this.left = location.getX();
        this.top = location.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    public static RectangleInt empty() {
        return new RectangleInt();
    }

    public static RectangleInt fromCorners(IntPoint p1, IntPoint p2) {
        int left = MathUtil.min(p1.getX(), p2.getX());
        int right = MathUtil.max(p1.getX(), p2.getX());
        int top = MathUtil.min(p1.getY(), p2.getY());
        int bottom = MathUtil.max(p1.getY(), p2.getY());

        return fromLTRB(left, top, right, bottom);
    }

    /**
     * Floors every field, including width and height, so (1.5, 2.7, 3.9, 4.2) becomes (1,2,3,4)
     * and a left of -0.5 becomes -1. Edges are not recomputed, so left 0.5 with width 1.0 (right
     * 1.5) becomes left 0 with width 1 (right 1).
     */
    public static RectangleInt fromRectangleF(RectangleFloat y) {
        return new RectangleInt(TypeHelper.toInt(MathUtil.floor((double) y.getLeft())),
                TypeHelper.toInt(MathUtil.floor((double) y.getTop())),
                TypeHelper.toInt(MathUtil.floor((double) y.getWidth())),
                TypeHelper.toInt(MathUtil.floor((double) y.getHeight())));
    }

    /**
     * Passes each field straight to TypeHelper.toInt, without the floor or ceiling that the
     * sibling conversions apply.
     */
    public static RectangleInt fromRectangleFExact(RectangleFloat y) {
        return new RectangleInt(TypeHelper.toInt(y.getLeft()),
                TypeHelper.toInt(y.getTop()),
                TypeHelper.toInt(y.getWidth()),
                TypeHelper.toInt(y.getHeight()));
    }

    /**
     * Rounds every field up, so (1.2, 2.0, 3.1, 4.9) becomes (2,2,4,5).
     */
    public static RectangleInt fromRectangleFCeiling(RectangleFloat y) {
        return new RectangleInt(TypeHelper.toInt(MathUtil.ceil((double) y.getLeft())),
                TypeHelper.toInt(MathUtil.ceil((double) y.getTop())),
                TypeHelper.toInt(MathUtil.ceil((double) y.getWidth())),
                TypeHelper.toInt(MathUtil.ceil((double) y.getHeight())));
    }

    public static RectangleInt inflated(RectangleInt r, int dx, int dy) {
        RectangleInt r1 = r.copy();
        r1.inflate(dx, dy);

        return r1;
    }

    /**
     * Same bounds logic as the float version: touching rectangles give a zero-width or zero-height
     * result, and with no overlap the result is (0,0,0,0), which isEmpty treats as empty.
     */
    public static RectangleInt intersect(RectangleInt x, RectangleInt x1) {
        int left = MathUtil.max(x.left, x1.left);
        int right = MathUtil.min(x.left + x.width, x1.left + x1.width);
        int top = MathUtil.max(x.top, x1.top);
        int bottom = MathUtil.min(x.top + x.height, x1.top + x1.height);
        if (right >= left && bottom >= top) {
            return new RectangleInt(left, top, right - left, bottom - top);
        }
        return new RectangleInt();
    }

    public static RectangleInt union(RectangleInt x, RectangleInt x1) {
        int left = MathUtil.min(x.left, x1.left);
        int right = MathUtil.max(x.left + x.width, x1.left + x1.width);
        int top = MathUtil.min(x.top, x1.top);
        int bottom = MathUtil.max(x.top + x.height, x1.top + x1.height);

        return new RectangleInt(left, top, right - left, bottom - top);
    }

    public static boolean isEqual(RectangleInt x, RectangleInt x1) {
        return x.left == x1.left && x.top == x1.top && x.width == x1.width && x.height == x1.height;
    }

    public static boolean notEqual(RectangleInt x, RectangleInt x1) {
        return !isEqual(x, x1);
    }

    /**
     * Width and height are differences of the edges, so fromLTRB(2,3,10,8) gives (2,3,8,5); a
     * right below left yields a negative width.
     */
    public static RectangleInt fromLTRB(int left, int top, int right, int bottom) {
        return new RectangleInt(left, top, right - left, bottom - top);
    }

    /**
     * Checks reference equality first, so two nulls are equal. A null x paired with a non-null x1
     * gives false, and a non-null x delegates to equals, which returns false for a null x1.
     */
    public static boolean areEqual(RectangleInt x, RectangleInt x1) {
        if (x == x1) {
            return true;
        }
        if (x == null) {
            return false;
        }
        return x.equals(x1);
    }

    public IntPoint getLocation() {
        return new IntPoint(this.left, this.top);
    }

    public void setLocation(IntPoint p) {
        this.left = p.getX();
        this.top = p.getY();
    }

    public Size2 getSize() {
        return new Size2(this.width, this.height);
    }

    public void setSize(Size2 s) {
        this.width = s.getWidth();
        this.height = s.getHeight();
    }

    public int getLeft() {
        return this.left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return this.top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLeftEdge() {
        return this.left;
    }

    /**
     * Keeps the right edge fixed by taking the shift out of width; left 2, width 8 with
     * setLeftKeepRight(5) gives width 5.
     */
    public void setLeftKeepRight(int left) {
        int delta = left - this.left;
        this.left = left;
        this.width -= delta;
    }

    public int getTopEdge() {
        return this.top;
    }

    public void setTopKeepBottom(int top) {
        int delta = top - this.top;
        this.top = top;
        this.height -= delta;
    }

    public int getRight() {
        return this.left + this.width;
    }

    public void setRight(int right) {
        int delta = right - getRight();
        this.width += delta;
    }

    public int getBottom() {
        return this.top + this.height;
    }

    public void setBottom(int bottom) {
        int delta = bottom - getBottom();
        this.height += delta;
    }

    /**
     * Only the all-zero rectangle counts as empty; (5,5,0,0) is not empty here, unlike
     * RectangleFloat.isEmpty.
     */
    public boolean isEmpty() {
        return this.height == 0 && this.width == 0 && this.left == 0 && this.top == 0;
    }

    /**
     * Requires positive width and height and that the right or the bottom edge lies past zero;
     * (-10,-10,5,5) has right -5 and bottom -5, so it is not valid.
     */
    public boolean isValid() {
        return this.height > 0 && this.width > 0 && (this.left + this.width > 0 || this.top + this.height > 0);
    }

    public final IntPoint getBottomRight() {
        return new IntPoint(getRight(), getBottom());
    }

    /**
     * True when either side is zero.
     */
    public final boolean hasZeroArea() {
        return this.width * this.height == 0;
    }

    /**
     * Half-open: the right and bottom edges lie outside, and RectangleSplitter's corner counting
     * depends on this.
     */
    public boolean contains(int x, int y) {
        return this.left <= x && x < this.left + this.width &&
                this.top <= y && y < this.top + this.height;
    }

    public boolean contains(IntPoint p) {
        return contains(p.getX(), p.getY());
    }

    /**
     * Inclusive on all edges, so a rectangle contains itself.
     */
    public boolean containsRect(RectangleInt r) {
        return this.left <= r.left && r.left + r.width <= this.left + this.width &&
                this.top <= r.top && r.top + r.height <= this.top + this.height;
    }

    public void inflate(int dx, int dy) {
        this.left -= dx;
        this.top -= dy;
        this.width += 2 * dx;
        this.height += 2 * dy;
    }

    public void inflate(Size2 s) {
        inflate(s.getWidth(), s.getHeight());
    }

    public void intersectWith(RectangleInt r) {
        RectangleInt r1 = intersect(r, this);
        this.left = r1.left;
        this.top = r1.top;
        this.width = r1.width;
        this.height = r1.height;
    }

    /**
     * Strict comparisons, so rectangles that only share an edge do not intersect.
     */
    public boolean intersects(RectangleInt r) {
        return r.left < this.left + this.width && this.left < r.left + r.width &&
                r.top < this.top + this.height && this.top < r.top + r.height;
    }

    public void offset(IntPoint p) {
        offset(p.getX(), p.getY());
    }

    public void offset(int dx, int dy) {
        this.left += dx;
        this.top += dy;
    }

    /**
     * Turns negative extents positive while covering the same span; top 10, height -4 becomes top
     * 6, height 4.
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

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RectangleInt)) {
            return false;
        }
        RectangleInt r = (RectangleInt) obj;
        return r.left == this.left && r.top == this.top && r.width == this.width && r.height == this.height;
    }

    @Override
    public int hashCode() {
        return this.left ^ (this.top << 13 | this.top >> 19) ^
                (this.width << 26 | this.width >> 6) ^
                (this.height << 7 | this.height >> 25);
    }

    @Override
    public String toString() {
        return StringFormatter.format(Culture.getFormatProvider(), TO_STRING_FORMAT, new Object[]{
                Integer.valueOf(this.left),
                Integer.valueOf(this.top),
                Integer.valueOf(this.width),
                Integer.valueOf(this.height)
        });
    }

    public void copyTo(RectangleInt r) {
        r.height = this.height;
        r.width = this.width;
        r.left = this.left;
        r.top = this.top;
    }

    public RectangleInt copy() {
        RectangleInt r = new RectangleInt();
        copyTo(r);

        return r;
    }

    /**
     * Converts to the library Rectangle with the same four values.
     */
    public Rectangle toRectangle() {
        return new Rectangle(this.left, this.top, this.width, this.height);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((RectangleInt) target);
    }
}
