/*
 * Builds a Gaussian convolution kernel from GaussianKernelFilterOptions for the base
 * KernelProcessor, which otherwise takes its kernel straight from the options. The constructor
 * rejects any other options type. The base constructor has already required KernelFilterOptions at
 * that point.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.complex.Complex;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.filters.GaussianKernelFilterOptions;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.SystemArray;

public class GaussianKernelProcessor extends KernelProcessor {
    public GaussianKernelProcessor(FilterOptions filterOptions) {
        super(filterOptions);
        if (!TypeHelper.isInstance(filterOptions, GaussianKernelFilterOptions.class)) {
            throw new ArgumentException("Error filter options");
        }
    }

    @Override
    public Complex[][] getKernel() {
        GaussianKernelFilterOptions gaussianKernelFilterOptions = (GaussianKernelFilterOptions) getOptions();
        double[][] weights;
        // ConvolutionKernels gives weights that already sum to 1.
        double sum = 1.0d;
        int length;
        // Radius 0 uses the default table (5x5, sigma 1). Otherwise the side is 2r + 1, so radius
        // 2 gives a 5x5 kernel.
        if (gaussianKernelFilterOptions.getRadius() == 0) {
            weights = ConvolutionKernels.gaussianKernel(5, 1.0d);
        } else {
            weights = ConvolutionKernels.gaussianKernel(gaussianKernelFilterOptions.getRadius() * 2 + 1,
                    gaussianKernelFilterOptions.getSigma());
        }
        length = weights.length;
        // normalize by the weight sum unless it is zero
        double divisor = sum == 0.0d ? 1.0d : sum;
        // Creates a square length x length Complex array and sets only the real parts. It indexes
        // both arrays as [i2][i], so the layout of the weight table is kept unchanged.
        Complex[][] complexArr = (Complex[][]) SystemArray
                .unbox(SystemArray.createInstance(TypeHelper.typeOf(Complex.class), length, length));
        for (int i = 0; i < length; i++) {
            for (int i2 = 0; i2 < length; i2++) {
                complexArr[i2][i].setReal(weights[i2][i] / divisor);
            }
        }
        return complexArr;
    }

    @Override
    public Object kernelObject() {
        return getKernel();
    }
}
