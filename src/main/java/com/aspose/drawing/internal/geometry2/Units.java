package com.aspose.drawing.internal.geometry2;

/**
 * Converts resolutions between dots per inch and pixels per metre, the unit of bitmap headers.
 */
public final class Units
{
    private static final double METERS_PER_INCH = 0.0254;

    private Units()
    {
    }

    /**
     * @param perInch a resolution in dots per inch
     * @return the same resolution in pixels per metre, e.g. 96 gives 3779.53
     */
    public static double metersToInches(double perInch)
    {
        return perInch / METERS_PER_INCH;
    }

    /**
     * @param perMeter a resolution in pixels per metre
     * @return the same resolution in dots per inch, e.g. 3780 gives 96.01
     */
    public static double inchesToMeters(double perMeter)
    {
        return perMeter * METERS_PER_INCH;
    }
}
