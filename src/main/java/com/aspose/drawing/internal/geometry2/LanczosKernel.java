package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Provides Lanczos kernel function.
 */
class LanczosKernel implements DoubleFunction {
    /**
     * Gets the interval of the kernel function to convolute. To outside this interval, the kernel function is treated
     * as 0.
     */
    @Override
    public double getValue() {
        // Radius 3 must match the cutoff and the x / 3 in apply; change all three together.
        return 3;
    }

    /**
     * Process the input of the Lanczos kernel
     *
     * @param x the value input of the function
     * @return Lanczos filter result
     */
    @Override
    public double apply(double x) {
        if (x < 0f) {
            x = -x;
        }

        if (x < 3) {
            return sinc(x) * sinc(x / 3);
        }

        return 0;
    }

    private double sinc(double x) {
        // sin(x)/x tends to 1 at 0, and returning 1 directly avoids dividing 0 by 0.
        if (x == 0f) {
            return 1;
        }

        // Scaling by pi makes sinc zero at every nonzero integer, so apply(1) and apply(2) are 0,
        // up to rounding.
        x = x * Math.PI;

        return MathUtil.sin(x) / x;
    }

}
