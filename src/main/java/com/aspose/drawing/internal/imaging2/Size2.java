/*
 * Holds a mutable integer width and height with value equality, conversion to a float size,
 * invariant-culture text and copying. copy, deepClone and Clone each build a new Size2 and fill it
 * through copyTo, so the copy and the original share no state.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * A mutable int width and height, the size counterpart of IntPoint.
 */
@SerializableAttribute
public class Size2 extends SerializableBase
{
    /**
     * Doubled braces print as single literal braces, so width 3 and height 1 print as {Width=3,
     * Height=1}.
     */
    private static final String FORMAT_PATTERN = "{{Width={0}, Height={1}}}";
    private int width;
    private int height;

    public Size2()
    {
    }

    public Size2(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public Size2(IntPoint pt)
    {
        this.width = pt.getX();
        this.height = pt.getY();
    }

    public static FloatSize toSizeF(Size2 size)
    {
        return new FloatSize(size.width, size.height);
    }

    /**
     * Both arguments are dereferenced, so a null one throws NullPointerException, whereas equals
     * returns false for null.
     */
    public static boolean isEqual(Size2 lhs, Size2 rhs)
    {
        return lhs.width == rhs.width && lhs.height == rhs.height;
    }

    /**
     * Returns whether both the width and the height are zero.
     */
    public boolean isEmpty()
    {
        return width == 0 && height == 0;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int value)
    {
        width = value;
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight(int value)
    {
        height = value;
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof Size2))
        {
            return false;
        }

        Size2 peer = (Size2)obj;
        return peer.width == width && peer.height == height;
    }

    public int hashCode()
    {
        // The height is rotated by 16 bits before the XOR so that swapped sizes usually hash
        // apart: 3 by 1 gives 3 ^ 65536 = 65539, while 1 by 3 gives 1 ^ 196608 = 196609.
        return width ^ (height << 16 | height >>> 16);
    }

    public String toString()
    {
        return StringFormatter.format(Culture.getInvariant(), FORMAT_PATTERN, new Object[] { Integer.valueOf(width), Integer.valueOf(height) });
    }

    public void copyTo(Size2 dst)
    {
        dst.width = width;
        dst.height = height;
    }

    public Size2 copy()
    {
        Size2 result = new Size2();
        copyTo(result);
        return result;
    }

    public Size2 deepClone()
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
        // The cast throws ClassCastException unless o is a Size2.
        copyTo((Size2)o);
    }
}
