/*
 * Static helpers that convert angles between degrees and radians by scaling with 180/π; the
 * longer-named pair simply delegates to toRadians and toDegrees.
 */
package com.aspose.drawing.internal.geometry;

/**
 * Converts angles between degrees and radians.
 */
public final class AngleConverter
{
    private AngleConverter()
    {
    }

    public static double toDegrees(double radians)
    {
        // For example, π/2 radians gives about 90 degrees.
        return radians * 180.0 / Math.PI;
    }

    public static double toRadians(double degrees)
    {
        return degrees * Math.PI / 180.0;
    }

    public static double degreesToRadians(double degrees)
    {
        return toRadians(degrees);
    }

    public static double radiansToDegrees(double radians)
    {
        return toDegrees(radians);
    }
}
