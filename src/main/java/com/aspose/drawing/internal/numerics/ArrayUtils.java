package com.aspose.drawing.internal.numerics;

import java.util.Arrays;

/**
 * Helpers for arrays of numbers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * Sets every cell of every row to the value.
     */
    public static void fill(int[][] rows, int value) {
        for (int[] row : rows) {
            Arrays.fill(row, value);
        }
    }
}
