/*
 * Holds a mutable pair of float width and height, convertible to and from FloatPoint by mapping X
 * to width and Y to height. Equality, hashing and copying work on the two fields directly, and
 * because both are primitives, every copy made by copy, deepClone or Clone is fully independent of
 * its source.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * A mutable float width and height, the size counterpart of FloatPoint.
 */
@SerializableAttribute
public class FloatSize extends SerializableBase
{
    /**
     * Rendered through StringFormatter with the invariant culture, so the number text does not
     * vary with the default locale.
     */
    private static final String FORMAT_PATTERN = "{{Width={0}, Height={1}}}";
    private float width;
    private float height;

    public FloatSize()
    {
    }

    public FloatSize(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public FloatSize(FloatPoint pt)
    {
        this.width = pt.getX();
        this.height = pt.getY();
    }

    public FloatSize(FloatSize size)
    {
        this.width = size.width;
        this.height = size.height;
    }

    /**
     * A new instance on each call, so a caller may mutate the result without affecting other
     * callers.
     */
    public static FloatSize getEmpty()
    {
        return new FloatSize();
    }

    public FloatPoint toPointF()
    {
        return new FloatPoint(width, height);
    }

    public static boolean isEqual(FloatSize lhs, FloatSize rhs)
    {
        // Exact float comparison: -0 equals 0, and a NaN field makes the sizes unequal; neither
        // argument may be null.
        return lhs.width == rhs.width && lhs.height == rhs.height;
    }

    /**
     * Returns whether both the width and the height are zero.
     */
    public boolean isEmpty()
    {
        return width == 0 && height == 0;
    }

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float value)
    {
        width = value;
    }

    public float getHeight()
    {
        return height;
    }

    public void setHeight(float value)
    {
        height = value;
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof FloatSize))
        {
            return false;
        }

        FloatSize peer = (FloatSize)obj;
        return peer.width == width && peer.height == height;
    }

    public int hashCode()
    {
        // XOR of the two bit patterns makes swapped sizes collide, e.g. (1, 2) and (2, 1) hash
        // alike.
        return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
    }

    public String toString()
    {
        return StringFormatter.format(Culture.getInvariant(), FORMAT_PATTERN, new Object[] { Float.valueOf(width), Float.valueOf(height) });
    }

    public void copyTo(FloatSize dst)
    {
        dst.width = width;
        dst.height = height;
    }

    public FloatSize copy()
    {
        FloatSize result = new FloatSize();
        copyTo(result);
        return result;
    }

    public FloatSize deepClone()
    {
        return copy();
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    @Override
    public void CloneTo(Object o)
    {
        copyTo((FloatSize)o);
    }
}
