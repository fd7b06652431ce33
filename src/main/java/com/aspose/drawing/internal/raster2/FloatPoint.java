package com.aspose.drawing.internal.raster2;

/**
 * A point or vector of the rasterizer, with public mutable coordinates. The static helpers treat
 * two points as vectors where they say so (dot, cross, subtract).
 */
public class FloatPoint extends com.aspose.drawing.internal.arrays4.SerializableBase implements Cloneable
{
    /**
     * The tolerance of equalsApprox: coordinates closer than this count as the same.
     */
    private static final float NEARLY_ZERO = 1.0f / (1 << 12);

    public float x;
    public float y;

    public FloatPoint()
    {
    }

    public FloatPoint(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public FloatPoint(FloatPoint source)
    {
        this(source.x, source.y);
    }

    /**
     * Maps one point to another; the result may be the argument itself.
     */
    public interface Mapper
    {
        FloatPoint map(FloatPoint point);
    }

    /**
     * A Mapper that names itself, as the delegates of the library do.
     */
    public abstract static class PointMapper implements Mapper
    {
        public abstract String getDelegateId();
    }

    public static boolean areEqual(FloatPoint a, FloatPoint b)
    {
        return a.x == b.x && a.y == b.y;
    }

    public static boolean isEqual(FloatPoint a, FloatPoint b)
    {
        return areEqual(a, b);
    }

    public static boolean samePoint(FloatPoint a, FloatPoint b)
    {
        return areEqual(a, b);
    }

    public static boolean isSamePoint(FloatPoint a, FloatPoint b)
    {
        return areEqual(a, b);
    }

    public static boolean areDifferent(FloatPoint a, FloatPoint b)
    {
        return !areEqual(a, b);
    }

    /**
     * Whether the two points lie within 1/4096 of each other on both axes.
     */
    public static boolean equalsApprox(FloatPoint a, FloatPoint b)
    {
        return Math.abs(a.x - b.x) <= NEARLY_ZERO && Math.abs(a.y - b.y) <= NEARLY_ZERO;
    }

    /**
     * Returns the vector from b to a.
     */
    public static FloatPoint subtract(FloatPoint a, FloatPoint b)
    {
        return new FloatPoint(a.x - b.x, a.y - b.y);
    }

    public static float length(float dx, float dy)
    {
        return (float) Math.sqrt((double) dx * dx + (double) dy * dy);
    }

    public static float distance(FloatPoint a, FloatPoint b)
    {
        return length(a.x - b.x, a.y - b.y);
    }

    public static float dot(FloatPoint a, FloatPoint b)
    {
        return a.x * b.x + a.y * b.y;
    }

    public static float cross(FloatPoint a, FloatPoint b)
    {
        return a.x * b.y - a.y * b.x;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    public void set(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * The length of this point taken as a vector.
     */
    public float norm()
    {
        return length(x, y);
    }

    public float cross(FloatPoint other)
    {
        return cross(this, other);
    }

    public void negate()
    {
        x = -x;
        y = -y;
    }

    public void scale(float factor)
    {
        x *= factor;
        y *= factor;
    }

    /**
     * Rescales this vector to the given length, keeping its direction; a zero or non-finite
     * vector is left as it is and false returned.
     */
    public boolean toNormal(float length)
    {
        double len = Math.sqrt((double) x * x + (double) y * y);
        if (len == 0 || Double.isNaN(len) || Double.isInfinite(len))
        {
            return false;
        }
        double factor = length / len;
        x = (float) (x * factor);
        y = (float) (y * factor);
        return true;
    }

    /**
     * Writes into result[0] this vector turned a quarter turn clockwise in y-down space:
     * (x, y) becomes (-y, x).
     */
    public void perpendicular(FloatPoint[] result)
    {
        float oldX = x;
        result[0] = new FloatPoint(-y, oldX);
    }

    /**
     * Whether both coordinates are finite and the vector is not zero.
     */
    public boolean isValid()
    {
        return !Float.isNaN(x) && !Float.isInfinite(x) && !Float.isNaN(y) && !Float.isInfinite(y)
                && (x != 0 || y != 0);
    }

    /**
     * Sets to zero each coordinate that lies within FuzzyMath.DOUBLE_EPSILON_SMALL of zero, so a
     * point read from a path compares equal to one that is exactly on an axis.
     */
    public void snap()
    {
        if (FuzzyMath.approximatelyZeroOrderable(x))
        {
            x = 0;
        }
        if (FuzzyMath.approximatelyZeroOrderable(y))
        {
            y = 0;
        }
    }

    public void copyFrom(FloatPoint source)
    {
        x = source.x;
        y = source.y;
    }

    public void copyTo(FloatPoint target)
    {
        target.x = x;
        target.y = y;
    }

    public FloatPoint copy()
    {
        return new FloatPoint(x, y);
    }

    public Object Clone()
    {
        return copy();
    }

    public void CloneTo(Object target)
    {
        copyTo((FloatPoint) target);
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof FloatPoint && areEqual(this, (FloatPoint) obj);
    }

    @Override
    public int hashCode()
    {
        return Float.floatToIntBits(x + 0.0f) * 31 + Float.floatToIntBits(y + 0.0f);
    }

    @Override
    public String toString()
    {
        return "{X=" + x + ", Y=" + y + "}";
    }
}
