package com.aspose.drawing.internal.math;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Rounding and conversions of floating values to integers. A conversion cuts the fraction toward
 * zero, as an explicit cast does; a value out of range gives the type's minimum.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * The nearest integer, a midpoint to the even one.
     */
    public static int round(double value) {
        return TypeHelper.toInt(Math.rint(value));
    }

    /**
     * Same as {@link #round(double)}.
     */
    public static int roundToInt(double value) {
        return round(value);
    }

    public static int toInt(double value) {
        return TypeHelper.toInt(value);
    }

    public static int toIntFromDouble(double value) {
        return TypeHelper.toInt(value);
    }

    public static int toIntFromFloat(float value) {
        return TypeHelper.toInt(value);
    }

    public static long toLongFromDouble(double value) {
        return TypeHelper.toLong(value);
    }

    public static long toLongFromFloat(float value) {
        return TypeHelper.toLong(value);
    }

    public static double pow(double value, double power) {
        return Math.pow(value, power);
    }
}
