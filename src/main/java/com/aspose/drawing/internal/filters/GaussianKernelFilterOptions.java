package com.aspose.drawing.internal.filters;

import com.aspose.drawing.internal.convolution.ConvolutionKernels;

/**
 * Options of the Gaussian deconvolution filter: a square Gaussian kernel of side 2 * radius + 1,
 * or the default 5x5 kernel of sigma 1 when the radius is 0, as ConvolutionKernels builds it.
 */
public class GaussianKernelFilterOptions extends KernelFilterOptions
{
    private final int radius;
    private final double sigma;

    /**
     * @param radius the kernel radius, in pixels; 0 selects the default kernel
     * @param sigma the Gaussian sigma
     * @param noiseLevel the noise level of the regularized division
     * @param relaxFactor the relax factor of the regularized division
     * @param grayscale whether the result is written as gray
     */
    public GaussianKernelFilterOptions(int radius, double sigma, double noiseLevel, double relaxFactor,
                                       boolean grayscale)
    {
        super(ConvolutionKernels.gaussianComplexKernel(radius == 0 ? 0 : radius * 2 + 1, sigma), noiseLevel,
                relaxFactor, grayscale);
        this.radius = radius;
        this.sigma = sigma;
    }

    public int getRadius()
    {
        return radius;
    }

    public double getSigma()
    {
        return sigma;
    }
}
