package com.aspose.drawing.internal.filters;

/**
 * Options of the spatial convolution filter: the kernel, and the scale and shift applied to each
 * convolved channel value (value * scale + shift).
 */
public class ConvolutionFilterOptions implements FilterOptions
{
    private final double[][] kernel;
    private final double scale;
    private final int shift;

    /**
     * A kernel applied with scale 1 and shift 0.
     */
    public ConvolutionFilterOptions(double[][] kernel)
    {
        this(kernel, 1.0, 0);
    }

    public ConvolutionFilterOptions(double[][] kernel, double scale, int shift)
    {
        this.kernel = kernel;
        this.scale = scale;
        this.shift = shift;
    }

    public double[][] getKernel()
    {
        return kernel;
    }

    public double getScale()
    {
        return scale;
    }

    public int getShift()
    {
        return shift;
    }
}
