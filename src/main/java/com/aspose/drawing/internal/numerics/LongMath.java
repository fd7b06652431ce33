package com.aspose.drawing.internal.numerics;

/**
 * Integer arithmetic on longs.
 */
public final class LongMath {
    private LongMath() {
    }

    /**
     * The quotient rounded up, for a non-negative dividend. A divisor of 0 is a memory budget
     * without limit (as MemoryScope reports it), which holds everything in one part: 1.
     */
    public static long divideRoundUp(long dividend, long divisor) {
        return divisor == 0 ? 1 : (dividend + divisor - 1) / divisor;
    }
}
