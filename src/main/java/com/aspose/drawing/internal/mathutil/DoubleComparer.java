package com.aspose.drawing.internal.mathutil;

public class DoubleComparer {

    /**
     * Returns true if 'v' is within 'tolerance' of 'compareTo'.
     *
     * @param v
     *            The value
     * @param compareTo
     *            The value to compare
     * @param tolerance
     *            The tolerance
     * @return True if 'v' is within 'tolerance' of 'compareTo'.
     */
    public static boolean isWithinTolerance(double v, double compareTo, double tolerance) {
        // Bounds are exclusive: with compareTo 2 and tolerance 0.5, 1.6 matches but 1.5 and 2.5 do
        // not. A tolerance of zero or less matches only exact equality, and NaN never matches.
        return (v == compareTo) || ((v < compareTo) && (v > (compareTo - tolerance))) || ((v > compareTo) && (v < (compareTo + tolerance)));
    }
}
