/*
 * Copies a short array into a new double array of equal length, each element widened exactly to
 * its double value.
 */
package com.aspose.drawing.internal.conversion;

/**
 * Widens arrays of numbers.
 */
public final class ArrayConverter {
    private ArrayConverter() {
    }

    public static double[] toDoubleArray(short[] values) {
        double[] result = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }
}
