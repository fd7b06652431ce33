package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * A float rectangle whose fields are public and mutable. It counts as empty when left >= right or
 * top >= bottom, so the all-zero default is empty.
 */
public class FloatRectangle extends com.aspose.drawing.internal.arrays4.SerializableBase implements Cloneable
{
    /**
     * Creates an object with given coordinates of corners.
     */
    public FloatRectangle(float left, float top, float right, float bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static boolean areEqual(FloatRectangle a, FloatRectangle b)
    {
        // a must not be null. The comparison is exact, field by field.
        return a.equals(b);
    }

    /**
     * Default object constructor.
     */
    public FloatRectangle()
    {
    }

    /**
     * An empty rectangle
     */
    public static final FloatRectangle EMPTY;

    /**
     * A floating point number designating a left x-coordinate.
     */
    public float left;

    /**
     * A floating point number designating a top y-coordinate.
     */
    public float top;

    /**
     * A floating point number designating a right x-coordinate.
     */
    public float right;

    /**
     * A floating point number designating a bottom y-coordinate.
     */
    public float bottom;

    /**
     * Returns x-coordinate at the center of a floating point rectangle.
     *
     * @returns a floating point value.
     */
    public final float getCenterX()
    {
        // For example, left 1 and right 4 give 2.5.
        return (this.left + this.right) / 2f;
    }

    /**
     * Returns y-coordinate at the center of a floating point rectangle.
     *
     * @returns a floating point value.
     */
    public final float getCenterY()
    {
        return (this.top + this.bottom) / 2f;
    }

    /**
     * Gets width of a floating point rectangle.
     * @returns a floating point value.
     */
    public final float getWidth()
    {
        // Negative if the rectangle is not normalized.
        return right - left;
    }

    /**
     * Gets height of a floating point rectangle.
     * @returns a floating point value.
     */
    public final float getHeight()
    {
        return (bottom - top);
    }

    /**
     * Determines whether the rectangle is empty.
     *
     * @returns <b>true</b>, if the rectangle is empty <b>false</b> otherwise.
     */
    public final boolean isEmpty()
    {
        // A zero width or height counts as empty. Comparisons with NaN are false, so NaN bounds do
        // not count as empty.
        return left >= right || top >= bottom;
    }

    /**
     * Designates the rectangle as empty.
     */
    public final void reset()
    {
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }

    /**
     * Reset bounds of the rectangle to the bounding box of a list of points.
     *
     * @param source - A list of points.
     * @returns <b>false</b> if a coordinate is not finite (the rectangle is
     * then zeroed) and <b>true</b> otherwise.
     */
    public final boolean setFromPoints(List<FloatPoint> source)
    {
        boolean exitValue = true;
        // An empty list gives a zeroed rectangle and still returns true.
        if (source.size() <= 0)
        {
            left = 0;
            top = 0;
            right = 0;
            bottom = 0;
        }
        else
        {
            float minLeft = source.get_Item(0).x;
            float maxRight = source.get_Item(0).x;
            float minTop = source.get_Item(0).y;
            float maxBottom = source.get_Item(0).y;

            // stays zero unless a coordinate is infinite or NaN
            float check = 0f * minLeft * minTop;
            for (int i = 1; i < source.size(); i++)
            {
                float x = source.get_Item(i).x;
                float y = source.get_Item(i).y;

                // 0 times an infinity is NaN, and NaN stays NaN under multiplication, so one bad
                // coordinate keeps check nonzero. Finite values keep it at 0 or -0.
                check *= x;
                check *= y;

                if (x < minLeft) minLeft = x;
                if (x > maxRight) maxRight = x;
                if (y < minTop) minTop = y;
                if (y > maxBottom) maxBottom = y;
            }

            // -0 compares equal to 0, so negative finite coordinates do not trip this.
            if (check != 0)
            {
                minLeft = 0;
                maxRight = 0;
                minTop = 0;
                maxBottom = 0;
                exitValue = false;
            }
            // The bounds are always written, and are zeroed on failure.
            setBounds(minLeft, minTop, maxRight, maxBottom);
        }

        return exitValue;
    }

    /**
     * pointCount is the number of leading points used, points[0] through points[pointCount-1]. A
     * value of zero or less resets the rectangle and returns true.
     */
    public final boolean setFromPoints(FloatPoint[] points, int pointCount)
    {
        // points may be null only when pointCount is 0.
        com.aspose.drawing.internal.contracts.Debug.assertTrue((null != points && pointCount > 0) ||
                                      (pointCount == 0));

        if (pointCount <= 0)
        {
            reset();
        }
        else
        {

            float minLeft = points[0].x;
            float maxRight = points[0].x;
            float minTop = points[0].y;
            float maxBottom = points[0].y;

            // stays zero unless a coordinate is infinite or NaN
            float check = 0f * minLeft * minTop;
            for (int i = 1; i < pointCount; i++)
            {
                float x = points[i].x;
                float y = points[i].y;

                check *= x;
                check *= y;

                if (x < minLeft) minLeft = x;
                if (x > maxRight) maxRight = x;
                if (y < minTop) minTop = y;
                if (y > maxBottom) maxBottom = y;
            }

            boolean exitValue = true;
            if (check != 0)
            {
                minLeft = 0;
                maxRight = 0;
                minTop = 0;
                maxBottom = 0;
                exitValue = false;
            }

            setBounds(minLeft, minTop, maxRight, maxBottom);
            return exitValue;
        }

        return true;
    }

    public final void writeTo(IntRect[] source)
    {
        // Only source[0] is written. Each edge is rounded independently.
        source[0].setBounds(
                            FixedPoint.roundToInt(this.left),
                            FixedPoint.roundToInt(this.top),
                            FixedPoint.roundToInt(this.right),
                            FixedPoint.roundToInt(this.bottom));
    }

    public final void writeToScaled(IntRect[] source)
    {
        // Floors left and top and takes the ceiling of right and bottom, so the integer rectangle
        // covers the float one. For example, 0.2 to 3.1 becomes 0 to 4.
        source[0].setBounds(
                            TypeHelper.toInt(MathUtil.floor(this.left)),
                            TypeHelper.toInt(MathUtil.floor(this.top)),
                            TypeHelper.toInt(MathUtil.ceiling((double) this.right)),
                            TypeHelper.toInt(MathUtil.ceiling((double) this.bottom)));
    }

    public final void copyFrom(IntRect source)
    {
        this.left = source.left;
        this.top = source.top;
        this.right = source.right;
        this.bottom = source.bottom;
    }

    /**
     * Sets rectangle bounds using coordinates.
     */
    public final void setBounds(float left, float top, float right, float bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Deflates rectangle by the amount of the parameters.
     */
    public final void deflate(float deflateX, float deflateY)
    {
        // Both sides move inward, so the size drops by twice the amount. For example, width 10
        // deflated by 1 becomes 8; a large amount can make the rectangle empty.
        left += deflateX;
        top += deflateY;
        right -= deflateX;
        bottom -= deflateY;
    }

    public final void inflate(float inflateX, float inflateY)
    {
        // Inflating is deflating by the negated amounts, so width grows by twice inflateX.
        deflate(-inflateX, -inflateY);
    }

    /**
     * Unions two rectangle objects.
     */
    public final void unionWith(float source2_left,
                                float source2_top,
                                float source2_right,
                                float source2_bottom)
    {
        //Skip the second rectangle if it is empty. Otherwise copy it if this
        //rectangle is empty, or else update the rectangle accordingly.
        if (source2_left >= source2_right || source2_top >= source2_bottom)
            return;

        // An empty rectangle is replaced, not merged, so its stale coordinates do not widen the
        // result.
        if (left >= right || top >= bottom)
            setBounds(source2_left,
                      source2_top,
                      source2_right,
                      source2_bottom);
        else
        {
            if (source2_left < left)
                left = source2_left;
            if (source2_top < top)
                top = source2_top;
            if (source2_right > right)
                right = source2_right;
            if (source2_bottom > bottom)
                bottom = source2_bottom;
        }
    }

    /**
     * Makes intersection with a rectangle.
     */
    public final boolean intersectWith(FloatRectangle other)
    {
        // These locals shadow the fields, so the rectangle stays unchanged unless setBounds is
        // reached.
        float left = MathUtil.max(this.left, other.left);
        float right = MathUtil.min(this.right, other.right);
        float top = MathUtil.max(this.top, other.top);
        float bottom = MathUtil.min(this.bottom, other.bottom);

        // Touching edges or corners count as no intersection, and the rectangle is then left as it
        // was.
        if (left >= right || top >= bottom)
        {
            // no or just one point intersection
            return false;
        }

        setBounds(left, top, right, bottom);
        return true;
    }

    /**
     * Adjusts rectangle to have non-negative sizes.
     */
    public final void normalize()
    {
        float temp;
        // Swaps each reversed pair so that width and height become non-negative.
        if (this.left > this.right)
        {
            temp = this.left;
            this.left = this.right;
            this.right = temp;
        }

        if (this.top > this.bottom)
        {
            temp = this.top;
            this.top = this.bottom;
            this.bottom = temp;
        }
    }

    public final void toCorners(FloatPoint[] source)
    {
        // source must hold four non-null points. They are filled in the order top-left, top-right,
        // bottom-right, bottom-left.
        source[0].set(this.left, this.top);
        source[1].set(this.right, this.top);
        source[2].set(this.right, this.bottom);
        source[3].set(this.left, this.bottom);
    }

    /**
     * Gets boolean value indicating whether the rectangle strictly contains another.
     */
    public final boolean contains(FloatRectangle other)
    {
        // The test is strict, so a shared edge returns false and a rectangle does not contain
        // itself.
        return other.left > left && other.right < right && other.top > top && other.bottom < bottom;
    }


    public void copyTo(FloatRectangle target)
    {
        target.left = this.left;
        target.top = this.top;
        target.right = this.right;
        target.bottom = this.bottom;

    }

    public FloatRectangle copy()
    {
        // The result is a separate object, so changing it does not affect this rectangle.
        FloatRectangle result = new FloatRectangle();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone()
    {
        // Both clone paths go through copy, so they return the same kind of independent rectangle.
        return copy();
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    /**
     * value must be a FloatRectangle; any other type throws ClassCastException.
     */
    @Override
    public void CloneTo(Object value)
    {
        ((FloatRectangle)value).left = this.left;
        ((FloatRectangle)value).top = this.top;
        ((FloatRectangle)value).right = this.right;
        ((FloatRectangle)value).bottom = this.bottom;
    }

    private boolean equalsExact(FloatRectangle f)
    {
        // Float == treats -0 and 0 as equal and NaN as unequal to everything.
        return f.left == left && f.top == top && f.right == right && f.bottom == bottom;
    }

    @Override
    public boolean equals(Object value)
    {
        // The reference check lets a rectangle with NaN fields still equal itself.
        if (this == value)
        {
            return true;
        }

        if (!(value instanceof FloatRectangle))
        {
            return false;
        }

        return equalsExact((FloatRectangle)value);
    }

    @Override
    public int hashCode()
    {
        // Adding 0 turns -0 into 0, which equals takes for the same value.
        int result = Float.floatToIntBits(left + 0.0f);
        result = 31 * result + Float.floatToIntBits(top + 0.0f);
        result = 31 * result + Float.floatToIntBits(right + 0.0f);
        return 31 * result + Float.floatToIntBits(bottom + 0.0f);
    }
    static
    {
        EMPTY = (FloatRectangle) TypeHelper.defaultValue(FloatRectangle.class);
        // Registers a factory so that TypeHelper can create all-zero, empty instances with the
        // no-argument constructor.
        TypeHelper.register(FloatRectangle.class, new Provider() {
            public FloatRectangle create()
            {
                return new FloatRectangle();
            }

            @Override
            public Object provide()
            {
                return create();
            }
        });
    }
}
