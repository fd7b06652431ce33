package com.aspose.drawing;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * <p>Represents an ordered pair of floating-point x- and y-coordinates that
 * define a point in a two-dimensional plane.</p>
 *
 * @see Point
 */
public class PointF extends SerializableBase<PointF> implements CloneableTo<PointF>, Cloneable {
    /**
     * <p>Creates a new {@link PointF} that is translated by a given {@link Size}.</p>
     *
     * @param pt The {@link PointF} to translate.
     * @param sz A {@link Size} that specifies the pair of numbers to add to the coordinates of pt.
     */
    public static PointF op_Addition(PointF pt, Size sz) {
        return add(pt, sz);
    }

    /**
     * <p>Creates a new {@link PointF} that is the result of subtracting a {@link Size} from a {@link PointF}.</p>
     *
     * @param pt The {@link PointF} to subtract from.
     * @param sz A {@link Size} that specifies the width and height to subtract from pt.
     */
    public static PointF op_Subtraction(PointF pt, Size sz) {
        return subtract(pt, sz);
    }

    /**
     * <p>Creates a new {@link PointF} that is translated by a given {@link SizeF}.</p>
     *
     * @param pt The {@link PointF} to translate.
     * @param sz A {@link SizeF} that specifies the pair of numbers to add to the coordinates of pt.
     */
    public static PointF op_Addition(PointF pt, SizeF sz) {
        return add(pt, sz);
    }

    /**
     * <p>Creates a new {@link PointF} that is the result of subtracting a {@link SizeF} from a {@link PointF}.</p>
     *
     * @param pt The {@link PointF} to subtract from.
     * @param sz A {@link SizeF} that specifies the width and height to subtract from pt.
     */
    public static PointF op_Subtraction(PointF pt, SizeF sz) {
        return subtract(pt, sz);
    }

    /**
     * <p>Tests whether two {@link PointF} structures are equal.</p>
     *
     * @param left  The {@link PointF} that is to the left of the equality operator.
     * @param right The {@link PointF} that is to the right of the equality operator.
     */
    public static boolean op_Equality(PointF left, PointF right) {
        // Uses float ==. A point holding NaN is never equal, even to itself, and 0.0 equals -0.0.
        return left.getX() == right.getX() && left.getY() == right.getY();
    }

    /**
     * <p>Tests whether two {@link PointF} structures are different.</p>
     *
     * @param left  The {@link PointF} that is to the left of the inequality operator.
     * @param right The {@link PointF} that is to the right of the inequality operator.
     */
    public static boolean op_Inequality(PointF left, PointF right) {
        return !op_Equality(left, right);
    }

    /**
     * <p>Translates a {@link PointF} by a given {@link Size}.</p>
     *
     * @param pt The {@link PointF} to translate.
     * @param sz A {@link Size} that specifies the pair of numbers to add to the coordinates of pt.
     */
    public static PointF add(PointF pt, Size sz) {
        // The integer width and height are widened to float before being added.
        return new PointF(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight());
    }

    /**
     * Translates a {@link PointF} by the negative of a given {@link Size}.
     *
     * @param pt The {@link PointF} to translate.
     * @param sz The {@link Size} that specifies the numbers to subtract from the coordinates of pt.
     * @return A {@link PointF} structure that represents the result of subtracting sz from pt.
     */
    public static PointF subtract(PointF pt, Size sz) {
        return new PointF(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight());
    }

    /**
     * <p>Translates a {@link PointF} by a given {@link SizeF}.</p>
     *
     * @param sz The {@link SizeF} to add to pt.
     * @return A {@link PointF} that represents the result of the addition operation.
     */
    public static PointF add(PointF pt, SizeF sz) {
        // Float addition, so large and small values can lose precision, for example 1e8f + 1 stays
        // 1e8f.
        return new PointF(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight());
    }

    /// <summary>
    ///     Translates a {@link PointF} by the negative of a given {@link SizeF}.
    /// </summary>
    public static PointF subtract(PointF pt, SizeF sz) {
        return new PointF(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight());
    }

    /**
     * Return true if the two objects are equals else false
     */
    public static boolean isEquals(PointF obj1, PointF obj2) {
        return obj1.equals(obj2);
    }

    /**
     * <p>Represents a {@link PointF} that has {@link #getX()} and {@link #getY()} values set to zero.</p>
     *
     */
    private static final PointF EMPTY = new PointF();
    /**
     * Private, unlike Point.EMPTY, so callers only ever see clones through getEmpty.
     */
    private float x;
    private float y;

    /**
     * <p>Initializes a new instance of the {@link PointF} class.</p>
     */
    public PointF() {
    }

    /**
     * <p>Initializes a new instance of the {@link PointF} class with the specified coordinates.</p>
     *
     * @param x The horizontal position of the point.
     * @param y The vertical position of the point.
     */
    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * <p>Gets an empty {@link PointF} structure.</p>
     *
     */
    public static PointF getEmpty() {
        return EMPTY.Clone();
    }

    /**
     * <p>Gets a value indicating whether this {@link PointF} is empty.</p>
     *
     * @return true if both {@link #getX()} and {@link #getY()} are zero; otherwise, false.
     */
    public final boolean isEmpty() {
        // Uses ==, so -0.0 counts as zero and a NaN coordinate is never empty.
        return x == 0 && y == 0;
    }

    /**
     * <p>Gets the x-coordinate of this {@link PointF}.</p>
     *
     */
    public final float getX() {
        return x;
    }

    public final void setX(float value) {
        x = value;
    }

    /**
     * <p>Gets the y-coordinate of this {@link PointF}.</p>
     *
     */
    public final float getY() {
        return y;
    }

    public final void setY(float value) {
        y = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Anything that is not a PointF yields false. Otherwise the comparison uses float == on
        // both coordinates.
        return TypeHelper.isInstance(obj, PointF.class) && (boolean) equals(TypeHelper.cast(obj, PointF.class));
    }

    @Override
    public int hashCode() {
        // x's bits are weighted by 31 before y's are added. Mirrored points such as (1, 2) and (2,
        // 1) therefore generally hash differently, unlike Point.
        return 31 * Single.toBits(x + 0.0f) + Single.toBits(y + 0.0f);
    }

    @Override
    public String toString() {
        // Each coordinate is formatted with Single.toGeneralString and joined with ", ", giving
        // "{X=…, Y=…}".
        return StringFormatter.concat(new String[]{"{X=", Single.toGeneralString(x), ", Y=",
                Single.toGeneralString(y), "}"});
    }

    /**
     * A null argument throws NullPointerException through op_Equality.
     */
    public final boolean equals(PointF other) {
        return op_Equality(this, other);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void CloneTo(PointF that) {
        // Overwrites both fields of the given instance, which must not be null.
        that.x = x;
        that.y = y;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PointF Clone() {
        PointF result = new PointF();
        CloneTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return Clone();
    }
}
