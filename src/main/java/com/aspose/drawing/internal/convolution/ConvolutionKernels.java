/*
 * Builds square convolution kernels as double matrices. These are fixed sharpen and emboss
 * matrices, plus generated motion, Gaussian, box and unsharp-mask kernels. Two builders return
 * Complex matrices with the kernel values in the real parts. The Gaussian, box and unsharp sizes
 * pass through oddKernelSize, which makes the length odd and keeps it between DEFAULT_SIZE and
 * MAX_SIZE. Gaussian sigma is also floored at MIN_SIGMA. motionBlurKernel and
 * directionalComplexKernel use the length as given. applyToEach rewrites a matrix in place and
 * carries out the normalising steps.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.complex.Complex;
import com.aspose.drawing.internal.functional.FuncDelegates.Func1;
import com.aspose.drawing.internal.uri.Action1;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;

/**
 * Default kernels for convolution.
 */
public class ConvolutionKernels {
    /**
     * Default kernel size.
     */
    
    public static final int DEFAULT_SIZE = 3;

    /**
     * Maximum kernel size.
     */
    
    public static final int MAX_SIZE = 99;
    /**
     * gaussianKernel raises sigma to at least this value, which keeps 2 * sigma * sigma away from
     * zero in its divisions.
     */
    public static final double MIN_SIGMA = 0.001;

    private ConvolutionKernels() {
    }

    /**
     * Sharpen kernel (3x3). Its center value is 5.
     */
    public static double[][] sharpenKernel() {
        // The weights sum to 1 (5 minus four 1s), so a flat area keeps its value.
        return new double[][]{
                new double[]{0, -1, 0},
                new double[]{-1, 5, -1},
                new double[]{0, -1, 0}
        };
    }

    /**
     * Sharpen kernel (5x5). Its center value is 9.
     */
    public static double[][] sharpenKernel5x5() {
        // The weights sum to 1 (9 minus eight 1s), so a flat area keeps its value.
        return new double[][]{
                new double[]{0, 0, -1, 0, 0},
                new double[]{0, 0, -1, 0, 0},
                new double[]{-1, -1, 9, -1, -1},
                new double[]{0, 0, -1, 0, 0},
                new double[]{0, 0, -1, 0, 0},
        };
    }

    /**
     * Get emboss kernel (3x3).
     */
    public static double[][] embossKernel() {
        // The weights sum to 1, so a flat area keeps its value.
        return new double[][]{
                new double[]{-2, -1, 0},
                new double[]{-1, 1, 1},
                new double[]{0, 1, 2}
        };
    }

    /**
     * Emboss kernel (5x5).
     */
    public static double[][] embossKernel5x5() {
        // The weights sum to 0, so a flat area maps to 0 before the filter's shift is added.
        return new double[][]{
                new double[]{-2, -1, 0, 1, 2},
                new double[]{-1, -1, 0, 1, 1},
                new double[]{0, 0, 0, 0, 0},
                new double[]{1, 1, 0, -1, -1},
                new double[]{2, 1, 0, -1, -2}
        };
    }

    /**
     * Get motion blur kernel.
     *
     * @param length Blur kernel size.
     * @param angle Blur angle.
     */
    public static double[][] motionBlurKernel(int length, double angle) {
        // Each cell's offset from the centre is rotated by angle degrees. A cell gets 1/length
        // when its rotated offset is at least as large along x as along y, otherwise 0. For length
        // 3 and angle 0, rows 0 and 2 are filled and row 1 only at its centre: 7 cells of 1/3,
        // summing to 7/3.
        double[][] kernel = new double[length][length];
        double radians = (angle * Math.PI / 180.0);
        double cosRad = MathUtil.cos(radians);
        double sinRad = MathUtil.sin(radians);
        double xCenter = (length - 1) / 2D;
        double yCenter = (length - 1) / 2D;
        for (int fx = 0; fx < length; fx++) {
            for (int fy = 0; fy < length; fy++) {
                double fxt = (fx - xCenter);
                double fyt = (fy - yCenter);
                // Rotation
                double t = fxt * cosRad - fyt * sinRad;
                fyt = fxt * sinRad + fyt * cosRad;
                fxt = t;

                double v = 0;
                if ((MathUtil.abs(fyt) <= MathUtil.abs(fxt))) {
                    // (float)1 / length is computed in float precision and widened to double on
                    // assignment.
                    v = ((float)1 / length);
                }

                kernel[fx][fy] = v;
            }
        }

        return kernel;
    }

    /**
     * Get Gaussian blur kernel.
     *
     * @param length Blur kernel size.
     * @param sigma Blur sigma.
     */
    public static double[][] gaussianKernel(int length, double sigma) {
        // A requested length of 4 becomes 5, 1 becomes 3, and 200 is capped at 99.
        length = oddKernelSize(length);

        sigma = MathUtil.max(MIN_SIGMA, sigma);

        // The entry at offset (x, y) from the centre is exp(-(x^2+y^2)/(2 sigma^2)) / (2 pi
        // sigma^2). sum1 is a one-element array so the anonymous class below can read the total.
        int rad = length / 2;
        double[][] kernel = new double[length][length];
        double[] sum1 = {0};
        for (int y = -rad; y <= rad; y++) {
            for (int x = -rad; x <= rad; x++) {
                double z = (-(x * x + y * y) / (2 * sigma * sigma));
                double g = MathUtil.exp(z) / (2 * Math.PI * sigma * sigma);
                kernel[y + rad][x + rad] = g;
                sum1[0] += g;
            }
        }

        // Dividing each entry by the total makes the weights sum to 1, up to floating-point
        // rounding.
        applyToEach(kernel, new Func1<Double, Double>() {
            @Override
            public Double invoke(Double v) {
                return v / sum1[0];
            }
        });

        return kernel;
    }

    /**
     * Get box blur kernel.
     *
     * @param length Blur kernel size.
     */
    public static double[][] boxBlurKernel(int length) {
        length = oddKernelSize(length);
        double[][] kernel = new double[length][length];

        // All length*length cells hold the same weight, so they sum to 1; length 3 gives 1/9 each.
        double v = 1D / (length * length);

        for (int y = 0; y < length; y++) {
            for (int x = 0; x < length; x++) {
                kernel[y][x] = v;
            }
        }

        return kernel;
    }

    /**
     * The Complex matrix has kernel.length rows and kernel[0].length columns. Each element gets
     * its real part from the matching kernel entry. A null kernel raises ArgumentNullException.
     */
    public static Complex[][] toComplexArray(double[][] kernel) {
        if (kernel == null) {
            throw new ArgumentNullException("kernel");
        }
        int xSize = kernel.length;
        int ySize = kernel[0].length;

        Complex[][] c = (Complex[][]) SystemArray.setValueAt(SystemArray.setValueAt2(TypeHelper.arrayTypeOf(Complex.class), xSize, ySize));
        for (int x = 0; x < xSize; x++) {
            for (int y = 0; y < ySize; y++) {
                c[x][y].setReal(kernel[x][y]);
            }
        }

        return c;
    }

    /**
     * Get unsharp mask kernel.
     *
     * @param length Kernel size.
     * @param sigma Gaussian sigma.
     */
    public static double[][] unsharpMaskKernel(int length, double sigma) {
        length = oddKernelSize(length);
        // A non-positive sigma is replaced with 0.5, and a positive sigma is kept as given.
        if (sigma <= 0) {
            sigma = MathUtil.max(0.5, sigma);
        }

        double[][] kernel = gaussianKernel(length, sigma);

        // kernel[0][0] is a corner, the smallest Gaussian weight, so every ratio is at least 1.
        // Ratios are capped at 0xFFFF, converted with TypeHelper.toInt, and summed into total.
        double ff = kernel[0][0];
        int total = 0;
        int w = length;
        int h = length;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double v = kernel[y][x] / ff;

                // Clip
                if (v > 0xFFFF) {
                    v = 0xFFFF;
                }

                kernel[y][x] = TypeHelper.toInt(v);

                total += TypeHelper.toInt(kernel[y][x]);
            }
        }

        // The centre becomes 2 * total minus itself and every other entry is negated. With centre
        // c, the entries then sum to (2T - c) - (T - c) = T, which count holds.
        int center = length / 2;
        int[] count = {0};
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y == center && x == center) {
                    kernel[y][x] = 2 * total - kernel[y][x];
                }
                else {
                    kernel[y][x] = -kernel[y][x];
                }

                count[0] += TypeHelper.toInt(kernel[y][x]);
            }
        }

        // Dividing by count, which equals the earlier total, makes the kernel's weights sum to 1.
        applyToEach(kernel, new Func1<Double, Double>() {
            @Override
            public Double invoke(Double v) {
                return v / count[0];
            }
        });

        return kernel;
    }

    public static Complex[][] gaussianComplexKernel(int width, double sigma) {
        double[][] d;
        // A width of 0 selects a 5x5 kernel with sigma 1.0 and ignores the given sigma.
        if (width == 0) {
            width = 5;
            d = gaussianKernel(width, 1.0);
        }
        else {
            d = gaussianKernel(width, sigma);
        }
        // gaussianKernel may change the size (made odd and clamped to 3..99), so the Complex
        // matrix is sized from its result.
        width = d.length;

        Complex[][] cmp = (Complex[][]) SystemArray.setValueAt(SystemArray.setValueAt2(TypeHelper.arrayTypeOf(Complex.class), width, width));
        for (int y = 0; y < width; y++) {
            for (int x = 0; x < width; x++) {
                cmp[x][y].setReal(d[x][y]);
            }
        }

        return cmp;
    }

    public static Complex[][] directionalComplexKernel(int length, double sigma, double angle) {
        // Places length points on a line at angle degrees. x0 and y0 shift the line so it is
        // centred in the grid. For angle 0 and length 5, x0 = 0 and y0 = 2, so the points are (i,
        // 2) for i = 0..4.
        double angleRad = (Math.PI * angle / 180d);
        double angleY = MathUtil.sin(angleRad);
        double angleX = MathUtil.cos(angleRad);

        double x0 = (length - 1 - (angleX * (length - 1))) / 2d;
        double y0 = (length - 1 - (angleY * (length - 1))) / 2d;

        // scale is negative, so the weight exp(scale * ti^2) shrinks as ti = length - i grows. The
        // point at i = 0 gets the smallest weight and the point at i = length-1 the largest.
        double scale = -1d / (2d * sigma * sigma * Math.PI);
        double sum = 0;
        Complex[][] cmp = (Complex[][]) SystemArray.setValueAt(SystemArray.setValueAt2(TypeHelper.arrayTypeOf(Complex.class), length, length));
        for (int i = 0; i < length; i++) {
            int ti = length - i;

            int x = TypeHelper.toInt(MathUtil.round(angleX * i + x0));
            int y = TypeHelper.toInt(MathUtil.round(angleY * i + y0));

            cmp[x][y] = new Complex(MathUtil.exp(scale * (ti * ti)), 0);
            sum += cmp[x][y].getReal();
        }

        // Guards the division below. With a zero sum the values are divided by 1 and left as they
        // are.
        if (sum == 0) {
            sum = 1;
        }

        // Every cell is divided by sum in place, so the weights along the line total 1.
        for (int y = 0; y < length; y++) {
            for (int x = 0; x < length; x++) {
                Complex.divideByScalar(cmp[x][y], sum).copyInto(cmp[x][y]);
            }
        }

        return cmp;
    }

    /**
     * Gets odd kernel size.
     *
     * @param length Requested kernel size.
     */
    public static int oddKernelSize(int length) {
        return kernelSize(length, DEFAULT_SIZE);
    }

    /**
     * Gets kernel size.
     *
     * @param length Requested kernel size.
     * @param minLength Minimum kernel length.
     */
    public static int kernelSize(int length, int minLength) {
        // An even length is raised to the next odd value before being clamped to
        // minLength..MAX_SIZE. For example, kernelSize(6, 3) gives 7.
        if (length % 2 == 0) {
            length++;
        }

        return MathUtil.min(MathUtil.max(minLength, length), MAX_SIZE);
    }

    /**
     * Apply function to each matrix element.
     *
     * @param kernel The matrix.
     * @param evalFunc The function.
     */
    public static void applyToEach(double[][] kernel, Func1<Double, Double> evalFunc) {
        // The column bound is kernel[0].length for every row, so all rows must be at least that
        // long.
        for (int x = 0; x < kernel.length; x++) {
            for (int y = 0; y < kernel[0].length; y++) {
                kernel[x][y] = evalFunc.invoke(kernel[x][y]);
            }
        }
    }

    /**
     * Runs an action on each matrix element.
     *
     * @param matrix Matrix.
     * @param evalFunc Function to be run with each element as a parameter.
     */
    public static <T> void forEachElement(T[][] matrix, Action1<T> evalFunc) {
        // Each row is walked to its own length, so rows of different lengths are visited in full.
        for (T[] aMatrix : matrix) {
            for (int y = 0; y < aMatrix.length; y++) {
                evalFunc.invoke(aMatrix[y]);
            }
        }
    }
}
