package com.aspose.drawing;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * <p>Represents an ordered pair of integer x- and y-coordinates that
 * define a point in a two-dimensional plane.</p>
 */
public class Point extends SerializableBase<Point> implements CloneableTo<Point>, Cloneable {
    /**
     * <p>Creates a new {@link Point} that is translated by a given {@link Size}.</p>
     *
     * @param pt The {@link Point} to translate.
     * @param sz A {@link Size} that specifies the pair of numbers to add to the coordinates of pt.
     */
    public static Point op_Addition(Point pt, Size sz) {
        return add(pt, sz);
    }

    /**
     * <p>Creates a new {@link Point} that is the result of subtracting a {@link Size} from a {@link Point}.</p>
     *
     * @param pt The {@link Point} to subtract from.
     * @param sz A {@link Size} that specifies the width and height to subtract from pt.
     */
    public static Point op_Subtraction(Point pt, Size sz) {
        return subtract(pt, sz);
    }

    /**
     * <p>Tests whether two {@link Point} structures are equal.</p>
     *
     * @param left  The {@link Point} that is to the left of the equality operator.
     * @param right The {@link Point} that is to the right of the equality operator.
     */
    public static boolean op_Equality(Point left, Point right) {
        // Compares coordinates only. A null argument throws NullPointerException.
        return left.getX() == right.getX() && left.getY() == right.getY();
    }

    /**
     * <p>Tests whether two {@link Point} structures are different.</p>
     *
     * @param left  The {@link Point} that is to the left of the inequality operator.
     * @param right The {@link Point} that is to the right of the inequality operator.
     */
    public static boolean op_Inequality(Point left, Point right) {
        return !op_Equality(left, right);
    }

    /**
     * <p>Translates a {@link Point} by a given {@link Size}.</p>
     *
     * @param pt The {@link Point} to translate.
     * @param sz A {@link Size} that specifies the pair of numbers to add to the coordinates of pt.
     */
    public static Point add(Point pt, Size sz) {
        // Integer addition wraps on overflow. For example, Integer.MAX_VALUE + 1 gives
        // Integer.MIN_VALUE.
        return new Point(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight());
    }

    /**
     * Translates a {@link Point} by the negative of a given {@link Size}.
     *
     * @param pt The {@link Point} to translate.
     * @param sz The {@link Size} that specifies the numbers to subtract from the coordinates of pt.
     * @return A {@link Point} structure that represents the result of subtracting sz from pt.
     */
    public static Point subtract(Point pt, Size sz) {
        return new Point(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight());
    }

    public static Point ceiling(PointF value) {
        // Each coordinate is widened to double before the ceiling and then converted to int.
        return new Point(TypeHelper.toInt(MathUtil.ceiling((double) value.getX())),
                TypeHelper.toInt(MathUtil.ceiling((double) value.getY())));
    }

    public static Point truncate(PointF value) {
        return new Point(TypeHelper.toInt(value.getX()),
                TypeHelper.toInt(value.getY()));
    }

    public static Point round(PointF value) {
        return new Point(TypeHelper.toInt(MathUtil.round(value.getX())),
                TypeHelper.toInt(MathUtil.round(value.getY())));
    }

    /// <summary>
    ///     Converts the specified {@link Point} to a {@link PointF}.
    /// </summary>
    public static PointF to_PointF(Point p) {
        return new PointF(p.getX(), p.getY());
    }

    /// <summary>
    ///     Converts the specified {@link Point} to a {@link Size}.
    /// </summary>
    public static Size to_Size(Point p) {
        return new Size(p.getX(), p.getY());
    }

    private static short highWord(int value) {
        // The arithmetic shift is masked to 16 bits and cast to short, so the high word is
        // sign-extended.
        return (short) ((((value) >> 16) & 0xFFFF));
    }

    private static short lowWord(int value) {
        // The cast to short sign-extends. For example, 0xFFFF becomes -1.
        return (short) (((value) & 0xFFFF));
    }

    /**
     * Return true if the two objects are equals else false
     */
    public static boolean isEquals(Point obj1, Point obj2) {
        return obj1.equals(obj2);
    }

    /**
     * <p>Represents a {@link Point} structure that has {@link #getX()} and {@link #getY()} values set to zero.</p>
     */
    public static final Point EMPTY = (Point) TypeHelper.defaultValue(Point.class);
    private int x;
    private int y;

    /**
     * <p>Initializes a new instance of the {@link Point}.</p>
     */
    public Point() {
    }

    /**
     * <p>Initializes a new instance of the {@link Point} with the specified coordinates.</p>
     *
     * @param x The horizontal position of the point.
     * @param y The vertical position of the point.
     */
    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * <p>Initializes a new instance of the {@link Point} from a {@link Size}.</p>
     *
     * @param sz The size to use to initialize this {@link Point}.
     */
    public Point(Size sz) {
        x = sz.getWidth();
        y = sz.getHeight();
    }

    /**
     * Takes an integer with its low word containing the x value and its
     * high word containing the y value.
     */
    public Point(int value) {
        // For example, 0x00030004 gives (4, 3), and 0x0002FFFF gives (-1, 2) because each word is
        // read as a signed short.
        x = lowWord(value);
        y = highWord(value);
    }

    /**
     * <p>Gets an empty {@link Point} structure.</p>
     *
     */
    public static Point getEmpty() {
        return EMPTY.Clone();
    }

    /**
     * <p>Gets or sets the x-coordinate of this {@link Point}.</p>
     *
     */
    public final int getX() {
        return x;
    }

    public final void setX(int value) {
        x = value;
    }

    /**
     * <p>Gets or sets the y-coordinate of this {@link Point}.</p>
     *
     */
    public final int getY() {
        return y;
    }

    public final void setY(int value) {
        y = value;
    }

    /**
     * <p>Gets a value indicating whether this {@link Point} is empty.</p>
     *
     * @return true if both {@link #getX()} and {@link #getY()} are zero; otherwise, false.
     */
    public final boolean isEmpty() {
        // True only when both coordinates are zero. (0, 5) is not empty.
        if (x == 0) {
            { return (boolean) (y == 0); }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Equal points always hash alike, but so do mirrored ones. For example, (1, 2) and (2, 1)
        // both give 3, and any (n, n) gives 0.
        return x ^ y;
    }

    @Override
    public boolean equals(Object obj) {
        // Anything that is not a Point yields false. Otherwise the comparison is by coordinates.
        return TypeHelper.isInstance(obj, Point.class) && (boolean) equals(TypeHelper.cast(obj, Point.class));
    }

    /**
     * <p>Translates this {@link Point} by the specified amount.</p>
     *
     * @param dx The amount to offset the x-coordinate.
     * @param dy The amount to offset the y-coordinate.
     */
    public final void offset(int dx, int dy) {
        // Both coordinates wrap on int overflow, just as in add.
        setX(getX() + dx);
        setY(getY() + dy);
    }

    /**
     * <p>Translates this {@link Point} by the specified {@link Point}.</p>
     *
     * @param p The {@link Point} used offset this {@link Point}.
     */
    public final void offset(Point p) {
        offset(p.getX(), p.getY());
    }

    /**
     * A null argument throws NullPointerException through op_Equality.
     */
    public final boolean equals(Point other) {
        return op_Equality(this, other);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void CloneTo(Point that) {
        // Overwrites both fields of the given instance, which must not be null.
        that.x = x;
        that.y = y;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Point Clone() {
        Point result = new Point();
        CloneTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    @Override
    public String toString() {
        // No space after the comma, for example "{X=1,Y=2}". PointF prints "{X=1, Y=2}".
        return "{X=" + x + "," + "Y=" + y + '}';
    }
}
