/*
 * Smooths each pixel of a region with a weighted average of its window neighbours. Each weight is
 * a spatial factor from distance times a range factor from how close the neighbour's channel value
 * is to the centre's, so large value jumps at edges are kept. Both factors are precomputed into
 * lookup tables in the constructor from BilateralFilterOptions. filter then walks the region in
 * row-major order, reading source and writing target, with red, green and blue weighted separately
 * and alpha copied.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.filters.BilateralFilterOptions;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Applies bilateral filtering.
 */
public class BilateralFilter extends FilterProcessor {

    /**
     * Indexed by offset from the window centre plus windowSize / 2.
     */
    private final double[][] spatialKernel;
    /**
     * 256 by 256 table of range weights, one for every pair of 8-bit channel values.
     */
    private final double[][] rangeKernel;
    private final int windowSize;

    /**
     * Creates instance of bilateral filter
     *
     * @param filterOptions Input options for filter.
     */
    public BilateralFilter(FilterOptions filterOptions) {
        super(filterOptions);
        // Options of any other type are rejected with ArgumentException.
        BilateralFilterOptions bilateralOptions = TypeHelper.tryCast(getOptions(), BilateralFilterOptions.class);
        if (bilateralOptions == null)
            throw new ArgumentException("Error filter options");

        windowSize = bilateralOptions.getWindowSize();
        spatialKernel = buildSpatialKernel(windowSize, bilateralOptions.getSpatialSigma(), bilateralOptions.getSpatialExponent());
        rangeKernel = buildRangeTable(bilateralOptions.getRangeSigma(), bilateralOptions.getRangeExponent());
    }

    private static final int TABLE_SIZE = 256;

    private static double[][] buildRangeTable(double sigmaR, double excludeOutliers) {
        double[][] rangeKernel = new double[TABLE_SIZE][TABLE_SIZE];

        for (int rangeR = 0; rangeR < TABLE_SIZE; rangeR++) {
            for (int rangeR1 = 0; rangeR1 < TABLE_SIZE; rangeR1++) {
                // Weight is exp(-0.5 * (|a - b| / sigmaR) ^ exponent); it is 1 for equal values
                // and falls as they differ.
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
                // Weight is exp(-0.5 * sqrt(d² / sigmaS) ^ exponent) for squared distance d² from
                // the centre, so exponent 2 gives exp(-0.5 * d² / sigmaS).
                spatialKernel[y][x] =
                        MathUtil.exp(
                                MathUtil.pow(
                                        MathUtil.sqrt(
                                                (subRes + diffX * diffX) / sigmaS),
                                        excludeOutliers) * -0.5);
            }
        }
        return spatialKernel;
    }

    @Override
    protected void filter(IntStreamCollection source, IntStreamCollection target) {
        RectangleInt rect = getRegion();
        int windowHalf = windowSize / 2;
        // Number of rows in the source, used to stop the window at the bottom edge; resIdx >= 0
        // guards the top, and the x + windowX checks guard the sides.
        int height = source.size() / rect.getWidth();
        int rectHeight = rect.getHeight();
        int rectWidth = rect.getWidth();
        double[][] rangeK = rangeKernel;
        double[][] spaceK = spatialKernel;

        for (int y = 0; y < rectHeight; y++) {
            for (int x = 0; x < rectWidth; x++) {
                int idx = y * rectWidth + x;
                double sumKernR = 0;
                double sumKernG = 0;
                double sumKernB = 0;

                double sumR = 0;
                double sumG = 0;
                double sumB = 0;

                int pixel = source.getAt(idx);

                // Channels are held as signed bytes and masked with 0xff when used as table
                // indexes, so values above 127 stay in 0..255.
                byte aR = (byte) (pixel >> 16 & 0xff);
                byte aG = (byte) (pixel >> 8 & 0xff);
                byte aB = (byte) (pixel & 0xff);

                for (int windowY = -windowHalf; windowY <= windowHalf; windowY++) {
                    int baseWindowY = windowY * rectWidth;
                    for (int windowX = -windowHalf; windowX <= windowHalf; windowX++) {
                        int resIdx = idx + windowX + baseWindowY;
                        if (resIdx >= 0 && x + windowX >= 0 && x + windowX < rectWidth && y + windowY < height) {

                            int resPixel = source.getAt(resIdx);

                            byte rR = (byte) (resPixel >> 16 & 0xff);
                            byte rG = (byte) (resPixel >> 8 & 0xff);
                            byte rB = (byte) (resPixel & 0xff);

                            // The table is filled as [y][x] but read as [x][y]; its values depend
                            // only on squared distance, which is the same for swapped offsets.
                            double spatial = spaceK[windowX + windowHalf][windowY + windowHalf];

                            //filter kernel

                            double weightR = spatial * rangeK[rR & 0xff][aR & 0xff];
                            // Each channel has its own weight, so a neighbour can count fully for
                            // one channel and little for another.
                            double weightG = spatial * rangeK[rG & 0xff][aG & 0xff];
                            double weightB = spatial * rangeK[rB & 0xff][aB & 0xff];

                            sumKernR += weightR;
                            sumKernG += weightG;
                            sumKernB += weightB;

                            sumR += weightR * (rR & 0xff);
                            sumG += weightG * (rG & 0xff);
                            sumB += weightB * (rB & 0xff);
                        }
                    }
                }

                {
                    // A zero weight total would divide by zero; replacing it with 1 makes the
                    // channel fall back to its raw weighted sum.
                    if (sumKernR <= 0)
                        sumKernR = 1;
                    if (sumKernG <= 0)
                        sumKernG = 1;
                    if (sumKernB <= 0)
                        sumKernB = 1;

                    // Alpha bits come from the centre pixel; each averaged channel is truncated
                    // and masked to 8 bits.
                    target.setAt(idx, (pixel & ~0xffffff)
                            | (TypeHelper.toInt(sumR / sumKernR) & 0xff) << 16
                            | (TypeHelper.toInt(sumG / sumKernG) & 0xff) << 8
                            | TypeHelper.toInt(sumB / sumKernB) & 0xff);
                }
            }
        }
    }
}
