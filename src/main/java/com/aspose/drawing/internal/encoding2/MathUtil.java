/*
 * Static degree/radian conversion and three clamp overloads for float, int and double.
 */
package com.aspose.drawing.internal.encoding2;

public final class MathUtil
{
    public static double degreesToRadians(double degrees)
    {
        // One degree is π/180 radians, so 180 gives π.
        return (Math.PI / 180.0) * degrees;
    }

    public static double radiansToDegrees(double radians)
    {
        return (180 / Math.PI) * radians;
    }

    public static float clamp(float value, float minimum, float maximum)
    {
        // The lower bound is checked first, so if minimum exceeds maximum, values below minimum
        // return minimum and all others return maximum; clamp(5, 10, 3) gives 10.
        if (value < minimum)
        {
            return minimum;
        }

        return Math.min(value, maximum);
    }

    public static int clamp(int value, int minimum, int maximum)
    {
        if (value < minimum)
        {
            return minimum;
        }

        return Math.min(value, maximum);
    }

    public static double clamp(double value, double minimum, double maximum)
    {
        if (value < minimum)
        {
            return minimum;
        }

        return Math.min(value, maximum);
    }

    /** Don't allow instantiation. */
    private MathUtil()
    {
    }
}
