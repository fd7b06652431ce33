package com.aspose.drawing.internal.filters;

import com.aspose.drawing.internal.convolution.ConvolutionKernels;

/**
 * Options of the motion (directional Gaussian) deconvolution filter: the kernel is a line of
 * Gaussian weights size cells long at the given angle, as ConvolutionKernels builds it.
 */
public class GaussianKernelOptions extends KernelFilterOptions
{
    private final int size;
    private final double sigma;
    private final double angle;

    /**
     * @param size the side of the square kernel, in pixels
     * @param sigma the sigma of the weights along the line
     * @param angle the angle of the line, in degrees
     * @param noiseLevel the noise level of the regularized division
     * @param relaxFactor the relax factor of the regularized division
     * @param grayscale whether the result is written as gray
     */
    public GaussianKernelOptions(int size, double sigma, double angle, double noiseLevel, double relaxFactor,
                                 boolean grayscale)
    {
        super(ConvolutionKernels.directionalComplexKernel(size, sigma, angle), noiseLevel, relaxFactor, grayscale);
        this.size = size;
        this.sigma = sigma;
        this.angle = angle;
    }

    public int getSize()
    {
        return size;
    }

    public double getSigma()
    {
        return sigma;
    }

    public double getAngle()
    {
        return angle;
    }
}
