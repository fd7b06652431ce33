package com.aspose.drawing.internal.numerics;

/**
 * Integer arithmetic on longs.
 */
public final class LongMath {
    private LongMath() {
    }

    /**
     * The quotient rounded up, for a non-negative dividend and a positive divisor.
     */
    public static long divideRoundUp(long dividend, long divisor) {
        return (dividend + divisor - 1) / divisor;
    }
}
