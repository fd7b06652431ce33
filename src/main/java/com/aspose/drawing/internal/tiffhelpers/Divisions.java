package com.aspose.drawing.internal.tiffhelpers;

/**
 * Pure mathematical division utilities.
 * Provides ceiling division, rounding to multiples, and block counting.
 * No class dependencies - only arithmetic operations.
 */
public final class Divisions {
    private Divisions() {
    }

    /**
     * Ceiling division: ceil(a / b) without floating point.
     * Formula: (a + b - 1) / b
     *
     * @param dividend the number to divide
     * @param divisor  the number to divide by
     * @return ceiling of (dividend / divisor)
     */
    public static int ceilDiv(long dividend, long divisor) {
        // Gives the true ceiling only for a non-negative dividend and positive divisor, e.g. (10 +
        // 4 - 1) / 4 = 3. A zero divisor throws ArithmeticException, and results above
        // Integer.MAX_VALUE wrap in the int cast.
        return (int) ((dividend + divisor - 1) / divisor);
    }

    /**
     * Same as ceilDiv: ceil(dividend / divisor).
     *
     * @param dividend the number to divide
     * @param divisor  the number to divide by
     * @return ceiling of (dividend / divisor)
     */
    public static int ceilDivide(long dividend, long divisor) {
        return (int) ((dividend + divisor - 1) / divisor);
    }

    /**
     * Rounds up a value to the nearest multiple of a divisor.
     * Example: roundUpToMultiple(10, 4) = 12 (nearest multiple of 4 >= 10)
     * Example: roundUpToMultiple(12, 4) = 12 (already a multiple)
     * Example: roundUpToMultiple(5, 10) = 10 (rounds up to next multiple)
     *
     * @param value   the value to round up
     * @param divisor the divisor to find multiple of
     * @return the smallest multiple of divisor that is >= value
     */
    public static int roundUpToMultiple(long value, long divisor) {
        // The int quotient is multiplied by the long divisor and then cast, e.g. 3 × 4 = 12 for
        // (10, 4).
        return (int) (ceilDiv(value, divisor) * divisor);
    }

    /**
     * Same as roundUpToMultiple: rounds value up to nearest multiple of part.
     *
     * @param value the value to round up
     * @param part  the divisor/part size
     * @return the smallest multiple of part >= value
     */
    public static int roundUpToMultipleOf(long value, long part) {
        return (int) (ceilDivide(value, part) * part);
    }

    /**
     * Calculates the number of grid blocks needed to cover a region.
     * Each dimension is divided by its block size (ceiling), then multiplied together.
     *
     * Example: blockCount(128, 64, 8, 8) = 16 * 8 = 128 blocks
     * (128 width / 8 block width = 16 blocks horizontally)
     * (64 height / 8 block height = 8 blocks vertically)
     *
     * @param regionWidth  total width of the region
     * @param regionHeight total height of the region
     * @param blockWidth   width of each block
     * @param blockHeight  height of each block
     * @return total number of blocks needed to cover the region
     */
    public static int blockCount(long regionWidth, long regionHeight, long blockWidth, long blockHeight) {
        // Both axes round up, e.g. 130 × 64 with 8 × 8 blocks gives 17 × 8 = 136. The product is
        // computed in int and wraps on overflow.
        int horizontalBlocks = ceilDiv(regionWidth, blockWidth);
        int verticalBlocks = ceilDivide(regionHeight, blockHeight);
        return horizontalBlocks * verticalBlocks;
    }
}
