/*
 * Holds a mutable pair of float coordinates with value-style arithmetic. The static plus, minus,
 * plusSize and minusSize helpers forward to the offset methods. Those build a new point shifted by
 * the width and height of a Size2 or FloatSize and leave the input untouched, while the setters
 * and copyTo change an instance in place. Cloning creates a fresh point and fills it through
 * copyTo, and text output reuses the pattern kept on IntPoint.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class FloatPoint extends SerializableBase
{

    /**
     * Shared zero point. empty() hands out a clone of it, so a caller that later calls setX or
     * setY cannot change what other callers receive.
     */
    private static final FloatPoint EMPTY = new FloatPoint();
    private float x;
    private float y;

    public FloatPoint()
    {
    }

    public FloatPoint(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public static FloatPoint empty()
    {
        return FloatPoint.EMPTY.deepClone();
    }

    public static FloatPoint plus(FloatPoint point, Size2 size)
    {
        return offsetBy(point, size);
    }

    public static FloatPoint minus(FloatPoint point, Size2 size)
    {
        return offsetNegated(point, size);
    }

    public static FloatPoint plusSize(FloatPoint point, FloatSize size)
    {
        return offsetBySize(point, size);
    }

    public static FloatPoint minusSize(FloatPoint point, FloatSize size)
    {
        return offsetNegatedBySize(point, size);
    }

    public static boolean equalValues(FloatPoint lhs, FloatPoint rhs)
    {
        // Compares with float ==, so 0.0f equals -0.0f and a NaN coordinate never matches. Unlike
        // safeEquals, a null argument throws NullPointerException.
        return lhs.x == rhs.x && lhs.y == rhs.y;
    }

    public static boolean notEqualValues(FloatPoint lhs, FloatPoint rhs)
    {
        return !equalValues(lhs, rhs);
    }

    public static FloatPoint offsetBy(FloatPoint point, Size2 size)
    {
        return new FloatPoint(point.x + size.getWidth(), point.y + size.getHeight());
    }

    public static FloatPoint offsetNegated(FloatPoint point, Size2 size)
    {
        return new FloatPoint(point.x - size.getWidth(), point.y - size.getHeight());
    }

    public static FloatPoint offsetBySize(FloatPoint point, FloatSize size)
    {
        return new FloatPoint(point.x + size.getWidth(), point.y + size.getHeight());
    }

    public static FloatPoint offsetNegatedBySize(FloatPoint point, FloatSize size)
    {
        return new FloatPoint(point.x - size.getWidth(), point.y - size.getHeight());
    }

    public static boolean safeEquals(FloatPoint lhs, FloatPoint rhs)
    {
        if (lhs == rhs)
        {
            return true;
        }
        // Two nulls are already caught by the reference check above. A non-null lhs with a null
        // rhs reaches equals, whose instanceof test returns false.
        if (lhs == null)
        {
            return false;
        }

        return lhs.equals(rhs);
    }

    public static FloatPoint fromPointF(PointF value)
    {
        return new FloatPoint(value.getX(), value.getY());
    }

    public boolean isEmpty()
    {
        return x == 0.0f && y == 0.0f;
    }

    public float getX()
    {
        return x;
    }

    public void setX(float value)
    {
        x = value;
    }

    public float getY()
    {
        return y;
    }

    public void setY(float value)
    {
        y = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        FloatPoint peer = (obj instanceof FloatPoint) ? (FloatPoint)obj : null;
        if (peer == null)
        {
            return false;
        }

        return peer.x == x && peer.y == y;
    }

    @Override
    public int hashCode()
    {
        // Truncates each coordinate to int, puts x in the upper 16 bits and the low 16 bits of y
        // below it. For (1.7, 2.9) that gives (1 << 16) | 2 = 65538, so points that differ only in
        // their fractions share a hash.
        return ((int)x) << 16 | (((int)y) & 0xffff);
    }

    public String toString()
    {
        // Passes x and y as arguments 0 and 1 of the pattern shared with IntPoint, formatted under
        // the invariant culture.
        return StringFormatter.format(
                Culture.getInvariant(),
                IntPoint.FORMAT_PATTERN,
                new Object[]{Float.valueOf(x), Float.valueOf(y)});
    }

    public void copyTo(FloatPoint dst)
    {
        dst.x = x;
        dst.y = y;
    }

    public FloatPoint deepClone()
    {
        FloatPoint result = new FloatPoint();
        copyTo(result);
        return result;
    }

    public PointF toPointF()
    {
        return new PointF(x, y);
    }

    @Override
    public Object Clone()
    {
        return deepClone();
    }

    @Override
    public void CloneTo(Object o)
    {
        // Throws ClassCastException when o is not a FloatPoint; otherwise overwrites its
        // coordinates.
        copyTo((FloatPoint)o);
    }
}
