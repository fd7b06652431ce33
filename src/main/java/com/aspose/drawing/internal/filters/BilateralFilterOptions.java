package com.aspose.drawing.internal.filters;

/**
 * Options of the bilateral smoothing filter: the window size, and the sigma and exponent of its
 * spatial and range weights.
 */
public class BilateralFilterOptions implements FilterOptions
{
    private int windowSize;
    private double spatialSigma;
    private double spatialExponent;
    private double rangeSigma;
    private double rangeExponent;

    /**
     * @param windowSize the side of the square window, in pixels
     * @param spatialSigma the sigma of the distance weight
     * @param spatialExponent the exponent of the distance weight
     * @param rangeSigma the sigma of the colour difference weight
     * @param rangeExponent the exponent of the colour difference weight
     */
    public BilateralFilterOptions(int windowSize, double spatialSigma, double spatialExponent, double rangeSigma,
                                  double rangeExponent)
    {
        this.windowSize = windowSize;
        this.spatialSigma = spatialSigma;
        this.spatialExponent = spatialExponent;
        this.rangeSigma = rangeSigma;
        this.rangeExponent = rangeExponent;
    }

    public int getWindowSize()
    {
        return windowSize;
    }

    public double getSpatialSigma()
    {
        return spatialSigma;
    }

    public double getSpatialExponent()
    {
        return spatialExponent;
    }

    public double getRangeSigma()
    {
        return rangeSigma;
    }

    public double getRangeExponent()
    {
        return rangeExponent;
    }
}
