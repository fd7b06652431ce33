/*
 * Builds a Gaussian line kernel. Weights exp(-d0*u*u) are placed along a straight line through a
 * size-by-size grid at the angle from the options, and every cell is then divided by their total.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.complex.Complex;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.filters.GaussianKernelOptions;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;

public class GaussianKernelFilter extends KernelProcessor
{
    public GaussianKernelFilter(FilterOptions options)
    {
        super(options);
        // Rejects any other options type after the base constructor has stored them, so getKernel
        // can cast without a check.
        if (!(options instanceof GaussianKernelOptions))
            throw new ArgumentException("Error filter options");
    }

    @Override
    public Complex[][] getKernel()
    {
        GaussianKernelOptions options = (GaussianKernelOptions)this.getOptions();
        final int windowSize = options.getSize();
        double weight = options.getSigma();
        double angleInRadx = ((Math.PI * options.getAngle()) / 180.0);

        double cosX = MathUtil.cos(angleInRadx);
        double sinX = MathUtil.sin(angleInRadx);

        // These offsets center the line in the grid. With angle 0 and size 5, sinX is 0 and cosX
        // is 1, so beta0 is 2, beta1 is 0, and the cells run from [2][0] to [2][4].
        double beta0 = (windowSize - 1 - (sinX * (windowSize - 1))) / 2;
        double beta1 = (windowSize - 1 - (cosX * (windowSize - 1))) / 2;

        double d0 = 1.0 / (2 * weight * weight * Math.PI);
        double sum = 0.0;

        Complex[][] kernel = (Complex[][])SystemArray.toJavaArray(
            SystemArray.createInstance(TypeHelper.typeOf(Complex.class), windowSize, windowSize));
        for (int i = 0; i < windowSize; i++)
        {
            // u counts down from windowSize to 1, so the weight is largest for the last cell on
            // the line.
            int u = windowSize - i;

            int x = TypeHelper.castToInt32(MathUtil.round((sinX * i) + beta0));
            int y = TypeHelper.castToInt32(MathUtil.round((cosX * i) + beta1));
            kernel[x][y] = new Complex(MathUtil.exp(-d0 * (u * u)), 0);
            sum += kernel[x][y].getReal();
        }

        // Guards the division below against a zero total.
        if (sum == 0)
            sum = 1.0;

        for (int i = 0; i < windowSize; i++)
            for (int j = 0; j < windowSize; j++)
                kernel[j][i].divideBy(sum);

        return kernel;
    }

    @Override
    public Object kernelObject()
    {
        return getKernel();
    }
}
