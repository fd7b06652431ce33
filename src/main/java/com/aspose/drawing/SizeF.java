/*
 * Holds a mutable pair of float width and height, with static arithmetic helpers that return new
 * instances and leave their operands unchanged. The operator-style methods forward to add,
 * subtract and the private multiply, so each calculation has one implementation. Equality comes in
 * two forms that behave differently: equals(Object) also requires the same runtime type, while
 * equals(SizeF) and op_Equality compare only the fields. toSize converts to the int Size through
 * Size.truncate, and copies are made through CloneTo into a fresh instance.
 */
package com.aspose.drawing;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

public class SizeF extends SerializableBase<SizeF> implements CloneableTo<SizeF>, Cloneable
{
    /**
     * Uses float ==, so a NaN component never compares equal, and 0.0f equals -0.0f. Both
     * arguments are dereferenced.
     */
    public static boolean op_Equality(com.aspose.drawing.SizeF sz1, com.aspose.drawing.SizeF sz2)
    {
        return sz1.getWidth() == sz2.getWidth() && sz1.getHeight() == sz2.getHeight();
    }

    public static boolean op_Inequality(com.aspose.drawing.SizeF sz1, com.aspose.drawing.SizeF sz2)
    {
        return !(op_Equality(sz1, sz2));
    }

    public static com.aspose.drawing.SizeF add(com.aspose.drawing.SizeF sz1, com.aspose.drawing.SizeF sz2)
    {
        return new com.aspose.drawing.SizeF(sz1.getWidth() + sz2.getWidth(), sz1.getHeight() + sz2.getHeight());
    }

    public static com.aspose.drawing.SizeF subtract(com.aspose.drawing.SizeF sz1, com.aspose.drawing.SizeF sz2)
    {
        return new com.aspose.drawing.SizeF(sz1.getWidth() - sz2.getWidth(), sz1.getHeight() - sz2.getHeight());
    }

    public static com.aspose.drawing.SizeF op_Addition(com.aspose.drawing.SizeF sz1, com.aspose.drawing.SizeF sz2)
    {
        return add(sz1, sz2);
    }

    public static com.aspose.drawing.SizeF op_Subtraction(com.aspose.drawing.SizeF sz1, com.aspose.drawing.SizeF sz2)
    {
        return subtract(sz1, sz2);
    }

    /**
     * Operand order does not matter: (2,3) * 1.5f and 1.5f * (2,3) both give (3,4.5).
     */
    public static com.aspose.drawing.SizeF op_Multiply(float left, com.aspose.drawing.SizeF right)
    {
        return multiply(right, left);
    }

    public static com.aspose.drawing.SizeF op_Multiply(com.aspose.drawing.SizeF left, float right)
    {
        return multiply(left, right);
    }

    /**
     * This is float division, so dividing by 0f gives infinity or NaN instead of an exception.
     */
    public static com.aspose.drawing.SizeF op_Division(com.aspose.drawing.SizeF left, float right)
    {
        return new com.aspose.drawing.SizeF(left.width / right, left.height / right);
    }

    public static com.aspose.drawing.PointF to_PointF(com.aspose.drawing.SizeF size)
    {
        return new com.aspose.drawing.PointF(size.getWidth(), size.getHeight());
    }

    private static com.aspose.drawing.SizeF multiply(com.aspose.drawing.SizeF size, float factor)
    {
        return new com.aspose.drawing.SizeF(size.width * factor, size.height * factor);
    }

    public static boolean isEquals(SizeF obj1, SizeF obj2)
    {
        return obj1.equals(obj2);
    }

    /**
     * A single shared instance, built through TypeHelper.defaultOf. getEmpty hands out a Clone so
     * callers cannot change the shared value through its setters.
     */
    private static final com.aspose.drawing.SizeF empty = (com.aspose.drawing.SizeF) TypeHelper.defaultOf(SizeF.class);

    public static com.aspose.drawing.SizeF getEmpty()
    {
        return empty.Clone();
    }

    public SizeF()
    {
    }

    public SizeF(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public SizeF(com.aspose.drawing.PointF pt)
    {
        this.width = pt.getX();
        this.height = pt.getY();
    }

    /**
     * Reads the fields of the source directly, so a null argument throws NullPointerException.
     */
    public SizeF(com.aspose.drawing.SizeF size)
    {
        this.width = size.width;
        this.height = size.height;
    }

    /**
     * Because the comparison is on floats, a field holding -0.0f also counts as zero here.
     */
    public final boolean isEmpty()
    {
        return (this.width == 0) && (this.height == 0);
    }

    private float width;

    public final float getWidth()
    {
        return this.width;
    }

    public final void setWidth(float value)
    {
        this.width = value;
    }

    private float height;

    public final float getHeight()
    {
        return this.height;
    }

    public final void setHeight(float value)
    {
        this.height = value;
    }

    @Override
    public int hashCode()
    {
        // Weights the width hash by 31 before adding the height hash, so the two fields do not
        // contribute symmetrically as they do in the XOR used by Size.
        return 31 * com.aspose.drawing.internal.uri.Single.hash(this.width) + com.aspose.drawing.internal.uri.Single.hash(this.height);
    }

    @Override
    public String toString()
    {
        return StringFormatter.concat(new String[]{"{Width=", com.aspose.drawing.internal.uri.Single.format(this.getWidth()), ", Height=", com.aspose.drawing.internal.uri.Single.format(this.getHeight()), "}"});
    }

    /**
     * The fields are compared first, and then the exact runtime types must match. A subclass
     * instance with the same values is therefore unequal here, even though equals(SizeF) would
     * report it equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(TypeHelper.isInstance(obj, com.aspose.drawing.SizeF.class)))
        {
            return false;
        }

        com.aspose.drawing.SizeF sizeF = TypeHelper.cast(obj, com.aspose.drawing.SizeF.class);

        if ((sizeF.getWidth() != this.getWidth()) || (sizeF.getHeight() != this.getHeight()))
        {
            return false;
        }

        return ObjectUtils.getType(sizeF).isEqualTo(ObjectUtils.getType(this));
    }

    /**
     * Goes through Size.truncate rather than ceiling or round, so no rounding step is applied.
     */
    public final com.aspose.drawing.Size toSize()
    {
        return com.aspose.drawing.Size.truncate(this);
    }

    public final com.aspose.drawing.PointF toPointF()
    {
        return new com.aspose.drawing.PointF(getWidth(), getHeight());
    }

    /**
     * Returns false for null and otherwise applies the float field comparison of op_Equality, with
     * no type check.
     */
    public final boolean equals(SizeF other)
    {
        if (other == null) return false;
        return com.aspose.drawing.SizeF.op_Equality(this, other);
    }

    /**
     * Copies both fields into an existing target, and Clone fills a fresh SizeF this way. clone()
     * returns Object, unlike Size.clone(), so callers have to cast the result.
     */
    @Override
    public void CloneTo(SizeF that)
    {
        that.width = this.width;
        that.height = this.height;
    }

    @Override
    public SizeF Clone()
    {
        SizeF clone = new SizeF();
        CloneTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return Clone();
    }
}
