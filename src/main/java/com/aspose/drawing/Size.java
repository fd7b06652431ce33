/*
 * Holds a mutable pair of int width and height, with static helpers that do arithmetic, rounding
 * and conversion by building new instances and leaving their operands unchanged. The
 * operator-style methods forward to add, subtract and the private multiply overloads, so each
 * calculation is done in one place. Conversions run both ways: SizeF values come in through
 * ceiling, truncate or round and go out through to_SizeF, and Point values come in through the
 * constructor and go out through to_Point. Equality compares the two fields, and copies are made
 * through CloneTo into a fresh instance.
 */
package com.aspose.drawing;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

public class Size extends SerializableBase<Size> implements CloneableTo<Size>, Cloneable
{
    public static com.aspose.drawing.SizeF to_SizeF(com.aspose.drawing.Size p)
    {
        return new com.aspose.drawing.SizeF(p.getWidth(), p.getHeight());
    }

    /**
     * op_Addition and op_Subtraction delegate to add and subtract, so both spellings share one
     * implementation and return a new Size.
     */
    public static com.aspose.drawing.Size op_Addition(com.aspose.drawing.Size sz1, com.aspose.drawing.Size sz2)
    {
        return com.aspose.drawing.Size.add(sz1, sz2);
    }

    public static com.aspose.drawing.Size op_Subtraction(com.aspose.drawing.Size sz1, com.aspose.drawing.Size sz2)
    {
        return com.aspose.drawing.Size.subtract(sz1, sz2);
    }

    /**
     * Both int overloads pass the Size first to the private multiply, so operand order does not
     * matter: 2 * (3,4) and (3,4) * 2 both give (6,8). Products that exceed the int range wrap, as
     * Java int arithmetic does.
     */
    public static com.aspose.drawing.Size op_Multiply(int left, com.aspose.drawing.Size right)
    {
        return multiply(right, left);
    }

    public static com.aspose.drawing.Size op_Multiply(com.aspose.drawing.Size left, int right)
    {
        return multiply(left, right);
    }

    /**
     * This is integer division, which truncates toward zero: (7,-7) / 2 gives (3,-3). A divisor of
     * 0 throws ArithmeticException.
     */
    public static com.aspose.drawing.Size op_Division(com.aspose.drawing.Size left, int right)
    {
        return new com.aspose.drawing.Size((int)(left.width / right), (int)(left.height / right));
    }

    /**
     * A float factor turns the result into a SizeF, so no precision is lost: (3,4) * 1.5f gives
     * (4.5,6.0).
     */
    public static com.aspose.drawing.SizeF op_Multiply(float left, com.aspose.drawing.Size right)
    {
        return multiply(right, left);
    }

    public static com.aspose.drawing.SizeF op_Multiply(com.aspose.drawing.Size left, float right)
    {
        return multiply(left, right);
    }

    /**
     * The int fields are promoted, so this is float division: (7,4) / 2f gives (3.5,2.0). A
     * divisor of 0f gives infinity or NaN instead of throwing.
     */
    public static com.aspose.drawing.SizeF op_Division(com.aspose.drawing.Size left, float right)
    {
        return new com.aspose.drawing.SizeF((float)(left.width / right), (float)(left.height / right));
    }

    /**
     * Both arguments are dereferenced through their getters, so neither may be null.
     */
    public static boolean op_Equality(com.aspose.drawing.Size sz1, com.aspose.drawing.Size sz2)
    {
        return sz1.getWidth() == sz2.getWidth() && sz1.getHeight() == sz2.getHeight();
    }

    public static boolean op_Inequality(com.aspose.drawing.Size sz1, com.aspose.drawing.Size sz2)
    {
        return !(op_Equality(sz1, sz2));
    }

    public static com.aspose.drawing.Point to_Point(com.aspose.drawing.Size size)
    {
        return new com.aspose.drawing.Point(size.getWidth(), size.getHeight());
    }

    public static com.aspose.drawing.Size add(com.aspose.drawing.Size sz1, com.aspose.drawing.Size sz2)
    {
        return new com.aspose.drawing.Size(sz1.getWidth() + sz2.getWidth(), sz1.getHeight() + sz2.getHeight());
    }

    /**
     * Each dimension is rounded up before it is converted, so (2.1,3.0) gives (3,3). By contrast,
     * round goes through MathUtil.round, and truncate converts the floats directly with no
     * rounding step.
     */
    public static com.aspose.drawing.Size ceiling(com.aspose.drawing.SizeF value)
    {
        return new com.aspose.drawing.Size(TypeHelper.toInt(MathUtil.ceiling((double) value.getWidth())), TypeHelper.toInt(MathUtil.ceiling((double) value.getHeight())));
    }

    public static com.aspose.drawing.Size subtract(com.aspose.drawing.Size sz1, com.aspose.drawing.Size sz2)
    {
        return new com.aspose.drawing.Size(sz1.getWidth() - sz2.getWidth(), sz1.getHeight() - sz2.getHeight());
    }

    public static com.aspose.drawing.Size truncate(com.aspose.drawing.SizeF value)
    {
        return new com.aspose.drawing.Size(TypeHelper.toInt(value.getWidth()), TypeHelper.toInt(value.getHeight()));
    }

    public static com.aspose.drawing.Size round(com.aspose.drawing.SizeF value)
    {
        return new com.aspose.drawing.Size(TypeHelper.toInt(MathUtil.round(value.getWidth())), TypeHelper.toInt(MathUtil.round(value.getHeight())));
    }

    private static com.aspose.drawing.Size multiply(com.aspose.drawing.Size size, int factor)
    {
        return new com.aspose.drawing.Size(size.width * factor, size.height * factor);
    }

    private static com.aspose.drawing.SizeF multiply(com.aspose.drawing.Size size, float factor)
    {
        return new com.aspose.drawing.SizeF(size.width * factor, size.height * factor);
    }

    /**
     * obj2 has static type Size, so this call resolves to the equals(Size) overload: a null obj2
     * yields false, while a null obj1 throws NullPointerException.
     */
    public static boolean isEquals(Size obj1, Size obj2)
    {
        return obj1.equals(obj2);
    }

    /**
     * Returns a copy because the shared instance can be changed through its setters, and handing
     * it out directly would let one caller alter what later calls return.
     */
    public static Size getEmpty()
    {
        return empty.clone();
    }

    private static Size empty = new Size();

    public Size()
    {
    }

    /**
     * X becomes the width and Y the height, which mirrors to_Point.
     */
    public Size(com.aspose.drawing.Point pt)
    {
        width = pt.getX();
        height = pt.getY();
    }

    public Size(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /**
     * Empty only when both fields are zero, so (0,5) is not empty.
     */
    public final boolean isEmpty()
    {
        return (this.width == 0) && (this.height == 0);
    }

    private int width;

    public final int getWidth()
    {
        return this.width;
    }

    public final void setWidth(int value)
    {
        this.width = value;
    }

    private int height;

    public final int getHeight()
    {
        return this.height;
    }

    public final void setHeight(int value)
    {
        this.height = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(TypeHelper.isInstance(obj, com.aspose.drawing.Size.class)))
        {
            return false;
        }
        else
        {
            Size size = TypeHelper.cast(obj, com.aspose.drawing.Size.class);
            return (size.width == this.width) && (size.height == this.height);
        }
    }

    @Override
    public int hashCode()
    {
        // XORs the two fields: (3,5) gives 3 ^ 5 = 6. (5,3) also gives 6, yet equals still tells
        // the two apart.
        return this.width ^ this.height;
    }

    @Override
    public String toString()
    {
        return StringFormatter.concat(new String[]{"{Width=", NumberFormatter.format(this.getWidth()), ", Height=", NumberFormatter.format(this.getHeight()), "}"});
    }

    public final boolean equals(Size other)
    {
        if (other == null) return false;
        return Size.op_Equality(this, other);
    }

    /**
     * Copies both fields into an existing target. Clone fills a fresh Size this way and clone()
     * forwards to Clone, so either one returns an independent copy.
     */
    @Override
    public void CloneTo(Size that)
    {
        that.width = this.width;
        that.height = this.height;
    }

    @Override
    public com.aspose.drawing.Size Clone()
    {
        Size clone = new Size();
        CloneTo(clone);
        return clone;
    }

    @Override
    public Size clone() {
        return Clone();
    }
}
