package com.aspose.drawing.internal.filters;

import com.aspose.drawing.internal.complex.Complex;

/**
 * Options of the frequency-domain (deconvolution) kernel filter: the kernel, the noise level and
 * relax factor of the regularized division, and whether the result is written as gray.
 */
public class KernelFilterOptions implements FilterOptions
{
    private final Complex[][] kernel;
    private final double noiseLevel;
    private final double relaxFactor;
    private final boolean grayscale;
    private boolean subsequentChunk;

    public KernelFilterOptions(Complex[][] kernel, double noiseLevel, double relaxFactor, boolean grayscale)
    {
        this.kernel = kernel;
        this.noiseLevel = noiseLevel;
        this.relaxFactor = relaxFactor;
        this.grayscale = grayscale;
    }

    public Complex[][] getKernel()
    {
        return kernel;
    }

    public double getNoiseLevel()
    {
        return noiseLevel;
    }

    public double getRelaxFactor()
    {
        return relaxFactor;
    }

    public boolean isGrayscale()
    {
        return grayscale;
    }

    /**
     * Marks the filter as past the first strip of the region.
     */
    public void setSubsequentChunk(boolean value)
    {
        subsequentChunk = value;
    }
}
