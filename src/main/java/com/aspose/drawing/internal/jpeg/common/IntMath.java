package com.aspose.drawing.internal.jpeg.common;

/**
 Small integer helpers.
* Rounded right shift.
 Integer ceil-divide.
 Truncating shift right.
 Round up to a multiple.
*/
public final class IntMath {
    private IntMath() {
    }

    /**
     Performs a rounded right shift: {@code (value + (1 << (shift - 1))) >> shift}.
    *
    @param value Value to shift.
    @param shift Bit count to shift.
    @return Shifted value with rounding.
    */
    public static int roundedShiftRight(int value, int shift) {
        // shift must be at least 1. Half of 1 << shift is added before shifting, so (5, 1) gives 3
        // and (4, 2) gives 1.
        return (value + (1 << (shift - 1))) >> shift;
    }

    /**
     Computes {@code ceil(value / divisor)} using integer math.
    *
    @param value   Numerator.
    @param divisor Denominator.
    @return Ceiling of the division.
    */
    public static int ceilDivide(int value, int divisor) {
        // Expects a non-negative value and a positive divisor, for example (10, 4) gives 3.
        return (value + divisor - 1) / divisor;
    }

    /**
     Performs a truncating right shift: {@code value >> shift}.
    *
    @param value Value to shift.
    @param shift Bit count to shift.
    @return Shifted value.
    */
    public static int shiftRight(int value, int shift) {
        return value >> shift;
    }

    /**
     Rounds {@code value} up to the nearest multiple of {@code alignment}.
    *
    @param value     Value to align.
    @param alignment Alignment size (must be positive).
    @return Aligned value.
    */
    public static int alignUp(int value, int alignment) {
        int temp = value + (alignment - 1);
        // alignUp(13, 4) gives 16, and alignUp(16, 4) stays 16.
        return temp - (temp % alignment);
    }
}
