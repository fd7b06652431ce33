/*
 * Stores a horizontal and a vertical resolution as doubles. The float accessors round on every
 * read, while the double accessors return the stored values unchanged. Equality and the hash use
 * the stored doubles, so precision lost through a float setter shows up in equals.
 */
package com.aspose.drawing.internal.imaging2;

/**
 * The horizontal and vertical resolution that image options carry, in dots per inch.
 */
public class ResolutionSetting
{
    private double horizontalResolution;
    private double verticalResolution;

    public ResolutionSetting(double horizontalResolution, double verticalResolution)
    {
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
    }

    public float getHorizontalResolution()
    {
        // Narrows to float: a value of 96.1 given to the constructor reads back as 96.1f here, but
        // exactly as 96.1 from getResolutionX.
        return (float) horizontalResolution;
    }

    public void setHorizontalResolution(float value)
    {
        horizontalResolution = value;
    }

    public float getVerticalResolution()
    {
        return (float) verticalResolution;
    }

    public void setVerticalResolution(float value)
    {
        verticalResolution = value;
    }

    /**
     * The same as getHorizontalResolution.
     */
    public double getResolutionX()
    {
        return horizontalResolution;
    }

    /**
     * The same as getVerticalResolution.
     */
    public double getResolutionY()
    {
        return verticalResolution;
    }

    /**
     * The same as getHorizontalResolution.
     */
    public double getHorizontalDpi()
    {
        return horizontalResolution;
    }

    /**
     * The same as getVerticalResolution.
     */
    public double getVerticalDpi()
    {
        return verticalResolution;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Exact double comparison: a setting built with 96.1 differs from one set through
        // setHorizontalResolution(96.1f), which stores 96.09999847412109.
        return obj instanceof ResolutionSetting
                && ((ResolutionSetting) obj).horizontalResolution == horizontalResolution
                && ((ResolutionSetting) obj).verticalResolution == verticalResolution;
    }

    @Override
    public int hashCode()
    {
        return Double.hashCode(horizontalResolution) * 31 + Double.hashCode(verticalResolution);
    }
}
