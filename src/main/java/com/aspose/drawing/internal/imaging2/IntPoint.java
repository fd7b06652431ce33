/*
 * Stores a mutable pair of int coordinates and converts between it and FloatPoint, Size2 and a
 * packed 32-bit value. Static helpers such as plus, minus, offsetBy and the FloatPoint conversions
 * return a new point. By contrast, offset, addPoint, the setters and copyTo modify an existing
 * one. A point can be read from a Size2 width and height or unpacked from one int, and toIntSize
 * and toFloatPoint turn it back into those forms. Its format pattern is also used by
 * FloatPoint.toString.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.math.MathUtils;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class IntPoint extends SerializableBase
{

    static final String FORMAT_PATTERN = "{{X={0}, Y={1}}}";
    /**
     * Kept private and handed out only through empty(), which clones it so callers cannot mutate
     * the shared zero point.
     */
    private static final IntPoint EMPTY = new IntPoint();
    private int x;
    private int y;

    // Creates a new instance of this class with default values.
    public IntPoint()
    {
    }

    public static IntPoint empty()
    {
        return IntPoint.EMPTY.deepClone();
    }

    public static IntPoint plus(IntPoint point, Size2 sz)
    {
        // Int addition wraps on overflow without error. For example, x = Integer.MAX_VALUE plus
        // width 1 gives Integer.MIN_VALUE.
        return new IntPoint(point.x + sz.getWidth(), point.y + sz.getHeight());
    }

    public static IntPoint minus(IntPoint point, Size2 sz)
    {
        return new IntPoint(point.x - sz.getWidth(), point.y - sz.getHeight());
    }

    public static IntPoint round(FloatPoint value)
    {
        return new IntPoint((int)MathUtil.round(value.getX()), (int)MathUtil.round(value.getY()));
    }

    public static IntPoint toIntPoint(FloatPoint value)
    {
        return new IntPoint(MathUtils.toInt(value.getX()), MathUtils.toInt(value.getY()));
    }

    public static IntPoint truncate(FloatPoint value)
    {
        // The cast drops the fraction toward zero, so (2.9, -2.9) becomes (2, -2). NaN becomes 0,
        // and values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        return new IntPoint((int)value.getX(), (int)value.getY());
    }

    public static IntPoint offsetBy(IntPoint point, Size2 sz)
    {
        return plus(point, sz);
    }

    public static IntPoint offsetNegated(IntPoint point, Size2 sz)
    {
        return minus(point, sz);
    }

    public static boolean equalValues(IntPoint lhs, IntPoint rhs)
    {
        return lhs.x == rhs.x && lhs.y == rhs.y;
    }

    public static boolean notEqualValues(IntPoint lhs, IntPoint rhs)
    {
        return !equalValues(lhs, rhs);
    }

    public static Size2 toIntSize(IntPoint value)
    {
        return new Size2(value.x, value.y);
    }

    public static FloatPoint toFloatPoint(IntPoint value)
    {
        return new FloatPoint(value.x, value.y);
    }

    private static int lowWord(int value)
    {
        return value & 0xFFFF;
    }

    private static int highWord(int value)
    {
        // The shift is arithmetic, so the mask is needed to clear the copied sign bits and leave
        // only the upper 16 bits as 0..65535.
        return value >> 16 & 0xFFFF;
    }

    public static boolean safeEquals(IntPoint lhs, IntPoint rhs)
    {
        if (lhs == rhs)
        {
            return true;
        }

        if (lhs == null)
        {
            return false;
        }

        return lhs.equals(rhs);
    }

    // Creates a new instance of this class.
    public IntPoint(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public IntPoint(Size2 sz)
    {
        this.x = sz.getWidth();
        this.y = sz.getHeight();
    }

    // Unpacks the coordinates from the low and high 16-bit words, sign-extending each.
    public IntPoint(int point)
    {
        // For point = 0xFFFF0002, the low word 0x0002 gives x = 2, and the high word 0xFFFF
        // becomes -1 after the short cast.
        this.x = (short)lowWord(point);
        this.y = (short)highWord(point);
    }

    /**
     * Returns whether both the X and Y values are zero.
     */
    public boolean isEmpty()
    {
        return x == 0 && y == 0;
    }

    /**
     * Gets the x-coordinate of this point.
     */
    public int getX()
    {
        return x;
    }

    /**
     * Sets the x-coordinate of this point.
     */
    public void setX(int value)
    {
        x = value;
    }

    /**
     * Gets the y-coordinate of this point.
     */
    public int getY()
    {
        return y;
    }

    /**
     * Sets the y-coordinate of this point.
     */
    public void setY(int value)
    {
        y = value;
    }

    public void addPoint(IntPoint point)
    {
        // Mutates this point in place, unlike plus, which returns a new one.
        this.offset(point.x, point.y);
    }

    /**
     * Translates this point by a specified amount.
     *
     * @param dx The amount to offset the x-coordinate.
     * @param dy The amount to offset the y-coordinate.
     */
    public void offset(int dx, int dy)
    {
        x += dx;
        y += dy;
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof IntPoint))
        {
            return false;
        }

        IntPoint peer = (IntPoint)obj;
        return peer.x == x && peer.y == y;
    }

    public int hashCode()
    {
        // Swapped coordinates collide: (1, 2) and (2, 1) both hash to 3, and every point with x
        // equal to y hashes to 0.
        return x ^ y;
    }

    public String toString()
    {
        return StringFormatter.format(Culture.getInvariant(), FORMAT_PATTERN, new Object[]
                                                                      {
                                                                              Integer.valueOf(x),
                                                                              Integer.valueOf(y)
                                                                      });
    }

    public void copyTo(IntPoint dst)
    {
        dst.x = x;
        dst.y = y;
    }

    public IntPoint deepClone()
    {
        IntPoint result = new IntPoint();
        copyTo(result);
        return result;
    }

    public IntPoint copy()
    {
        // Gives the same result as deepClone: a new, independent point with equal coordinates.
        return deepClone();
    }

    @Override
    public Object Clone()
    {
        return deepClone();
    }

    @Override
    public void CloneTo(Object o)
    {
        // Throws ClassCastException unless o is an IntPoint.
        copyTo((IntPoint)o);
    }

}
