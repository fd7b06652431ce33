package com.aspose.drawing.internal.numerics;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Rounding helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * The smallest integer not below the value.
     */
    public static int ceil(double value) {
        return TypeHelper.toInt(Math.ceil(value));
    }

    /**
     * The value rounded to the number of fraction digits, a midpoint to the even one.
     */
    public static double round(double value, int digits) {
        return MathUtil.round(value, digits);
    }

    /**
     * The value rounded to the number of fraction digits by a midpoint rule: 0 to the even
     * neighbour, 1 away from zero.
     */
    public static double roundToScale(double value, int digits, short mode) {
        if (mode != 1 || Double.isNaN(value) || Double.isInfinite(value)) {
            return MathUtil.round(value, digits);
        }
        return new java.math.BigDecimal(value).setScale(digits, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The smaller of the two coordinates: how far both lie from the origin at least.
     */
    public static float magnitudeOf(float a, float b) {
        return Math.min(a, b);
    }
}
