/*
 * Applies the same bilateral smoothing to pixels packed as 64-bit longs with 16 bits per channel:
 * alpha in the top 16 bits, then red, green and blue. The constructor builds the spatial kernel
 * and a range table covering every pair of 16-bit values. filter averages each colour channel over
 * the window with separate weights and copies the alpha bits from the centre pixel.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.LongStreamCollection;
import com.aspose.drawing.internal.filters.BilateralFilterOptions;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Applies bilateral filtering, 16 bit per channel version
 */
public class BilateralFilter16 extends LongFilterStep {
    public BilateralFilter16(FilterOptions filterOptions) {
        super(filterOptions);
        BilateralFilterOptions bilateralOptions = TypeHelper.tryCast(getOptions(), BilateralFilterOptions.class);
        if (bilateralOptions == null)
            throw new ArgumentException("Error filter options");

        windowSize = bilateralOptions.getWindowSize();
        spatialKernel = buildSpatialKernel(windowSize, bilateralOptions.getSpatialSigma(), bilateralOptions.getSpatialExponent());
        rangeKernel = buildRangeTable(bilateralOptions.getRangeSigma(), bilateralOptions.getRangeExponent());
    }

    /**
     * Guards the divisions in filter: a weight total of zero becomes 1, and any other value,
     * negative ones included, is returned unchanged.
     */
    private static double byZeroOrOne(double value) {
        return value == 0 || Math.abs(value) < Double.MIN_VALUE ? 1 : value;
    }

    private static final int MAX_CHANNEL_VALUE = 65535;

    private static double[][] buildRangeTable(double sigmaR, double excludeOutliers) {
        // 65536 by 65536 entries, one per pair of 16-bit channel values.
        double[][] rangeKernel = new double[MAX_CHANNEL_VALUE + 1][MAX_CHANNEL_VALUE + 1];

        for (int rangeR = 0; rangeR <= MAX_CHANNEL_VALUE; rangeR++) {
            for (int rangeR1 = 0; rangeR1 <= MAX_CHANNEL_VALUE; rangeR1++) {
                // Weight is exp(-0.5 * (|a - b| / sigmaR) ^ exponent), 1 for equal values.
                rangeKernel[rangeR][rangeR1] = MathUtil.exp(MathUtil.pow(MathUtil.abs(rangeR - rangeR1) / sigmaR, excludeOutliers) * -0.5);
            }
        }

        return rangeKernel;
    }

    private static double[][] buildSpatialKernel(int sizeKernel, double sigmaS, double excludeOutliers) {

        int halfWindow = sizeKernel >> 1;
        // Sized windowSize + 1 each way; for windowSize 5 the half is 2, and filter reads indexes
        // 0..4.
        double[][] spatialKernel = new double[sizeKernel + 1][sizeKernel + 1];

        for (int y = 0; y < sizeKernel + 1; y++) {
            int diffY = y - halfWindow;
            int subRes = diffY * diffY;
            for (int x = 0; x < sizeKernel + 1; x++) {
                int diffX = x - halfWindow;
                spatialKernel[y][x] =
                        MathUtil.exp(
                                MathUtil.pow(
                                        MathUtil.sqrt((subRes + diffX * diffX) / sigmaS),
                                        excludeOutliers) * -0.5);
            }
        }
        return spatialKernel;
    }

    @Override
    protected void filter(LongStreamCollection source, LongStreamCollection target) {
        RectangleInt rect = getRegion();
        int windowHalf = windowSize / 2;
        // Number of source rows, which stops the window at the bottom edge.
        int height = source.size() / rect.getWidth();
        int rectHeight = rect.getHeight();
        int rectWidth = rect.getWidth();
        double[][] rangeK = rangeKernel;

        for (int y = 0; y < rectHeight; y++) {
            for (int x = 0; x < rectWidth; x++) {
                int idx = y * rectWidth + x;
                double sumKernR = 0;
                double sumKernG = 0;
                double sumKernB = 0;

                double sumR = 0;
                double sumG = 0;
                double sumB = 0;

                long pixel = source.getAt(idx);

                // Red sits at bits 32..47, green at 16..31 and blue at 0..15.
                int aR = (int) (pixel >> 32 & 0xffffL);
                int aG = (int) (pixel >> 16 & 0xffffL);
                int aB = (int) (pixel & 0xffffL);

                for (int windowY = -windowHalf; windowY <= windowHalf; windowY++) {
                    int baseWindowY = windowY * rectWidth;
                    for (int windowX = -windowHalf; windowX <= windowHalf; windowX++) {
                        int resIdx = idx + windowX + baseWindowY;
                        if (resIdx >= 0 && x + windowX >= 0 && x + windowX < rectWidth && y + windowY < height) {

                            long resPixel = source.getAt(resIdx);

                            int rR = (int) (resPixel >> 32 & 0xffffL);
                            int rG = (int) (resPixel >> 16 & 0xffffL);
                            int rB = (int) (resPixel & 0xffffL);

                            // The table is filled as [y][x] but read as [x][y]; its values depend
                            // only on squared distance, so swapped offsets give the same weight.
                            double spatial = spatialKernel[windowX + windowHalf][windowY + windowHalf];

                            //filter kernel

                            double weightR = spatial * rangeK[rR & 0xffff][aR & 0xffff];
                            double weightG = spatial * rangeK[rG & 0xffff][aG & 0xffff];
                            double weightB = spatial * rangeK[rB & 0xffff][aB & 0xffff];

                            sumKernR += weightR;
                            sumKernG += weightG;
                            sumKernB += weightB;

                            sumR += weightR * (rR & 0xffff);
                            sumG += weightG * (rG & 0xffff);
                            sumB += weightB * (rB & 0xffff);
                        }
                    }
                }

                {

                    // pixel >> 48 << 48 clears the low 48 bits and keeps alpha; each channel
                    // average is shifted into its 16-bit slot.
                    target.setAt(idx, (pixel >> 48 << 48)
                            | (long) TypeHelper.toLong(sumR / byZeroOrOne(sumKernR)) << 32
                            | (long) TypeHelper.toLong(sumG / byZeroOrOne(sumKernG)) << 16
                            | (long) TypeHelper.toLong(sumB / byZeroOrOne(sumKernB)));
                }
            }
        }
    }

    /**
     * Window weights by offset, range weights by value pair, and the window width, with the same
     * roles as in the 8-bit filter.
     */
    private final double[][] spatialKernel;
    private final double[][] rangeKernel;
    private final int windowSize;
}
