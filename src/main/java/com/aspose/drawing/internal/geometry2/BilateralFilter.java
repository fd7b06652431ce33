/*
 * Smooths a packed-pixel image in two stages: apply resamples it with an ImageResampler built on a
 * LanczosKernel, then filterPixels slides a 13-pixel window over the result. For each window,
 * extractWindow samples a 7×7 grid at stride 2 into a SurfacePatch, which supplies cell averages,
 * kernel-based gradient magnitudes and basis-function interpolation. spatialWeights,
 * patchDerivatives and edgeWeights each return ten entries in one shared cell order.
 * computeBlendWeights multiplies these entries and folds them into four normalised weights, and
 * interpolatePixel uses those weights to mix four interpolated samples into one pixel, written at
 * the window's centre cell. Windows read from a copy of the image, so pixels written earlier never
 * feed later windows.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.NamedMethod;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.collections.DoubleList;
import com.aspose.drawing.internal.errors.ArgumentException;
import com.aspose.drawing.internal.errors.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: apply builds a fresh resampler on each call, and every helper is
 * static, with the SurfacePatch passed between them.
 */
public class BilateralFilter implements IntArrayFilter
{
    /**
     * Channels per pixel, matching SurfacePatch.SAMPLE_COUNT; index 0 of every per-channel array
     * is the top byte of the packed int, which interpolatePixel calls red.
     */
    private static final int CHANNELS = 4;
    /**
     * Divisor in exp(−d²/SPATIAL_SCALE) for a cell's squared distance d² from the centre cell; d²
     * = 4 gives exp(−4/1981) ≈ 0.998.
     */
    private static final double SPATIAL_SCALE = 1981.000000001;
    /**
     * A gradient magnitude g becomes exp(−g²/127.5), so g = 0 gives 1 and g² = 127.5 gives about
     * 0.368.
     */
    private static final double RANGE_SCALE = 127.500000001;
    /**
     * Used by edgeWeights: a centre-minus-pair difference d becomes exp(−d²/46), so d² = 46 gives
     * about 0.368.
     */
    private static final double SMOOTH_SCALE = 46.000000001;

    public static String getRegionName() {
        return REGION_NAME;
    }

    private static final String REGION_NAME = "region";

    /**
     * Rewrites image in place, with rows width apart. Each window origin (x, y) with x < width −
     * 13 and y < height − 13 yields one output pixel; when width or height is 13 or less, no
     * window fits and the image is left unchanged.
     */
    private static void filterPixels(int[] image, int width, int height) {
        // A window spans 13 pixels per axis: seven samples taken every second pixel cover offsets
        // 0 to 12.
        int filterExtent = 13;

        int xMax = width - filterExtent;
        int yMax = height - filterExtent;
        // Windows read from this snapshot while results go into image, so each output uses the
        // input values, not pixels already written earlier in the scan.
        final int[] tempImage = new int[image.length];
        System.arraycopy(image, 0, tempImage, 0, image.length);
        for (int y = 0; y < yMax; y++) {
            for (int x = 0; x < xMax; x++) {
                SurfacePatch region = extractWindow(tempImage, width, x, y);
                ChannelBytes pixel = interpolatePixel(region);
                // The target index comes from the rounded centre cell of the window, not from (x,
                // y). Channels are packed red-high and alpha-low, the same layout extractWindow
                // unpacks.
                image[pixel.height * width + pixel.width] =
                        (pixel.red & 0xFF) << 24 | (pixel.green & 0xFF) << 16 | (pixel.blue & 0xFF) << 8 |
                                (pixel.alpha & 0xFF);
            }
        }
    }

    /**
     * Builds a 7×7 SurfacePatch from pixels (x + 2·xi, y + 2·yi). The caller must keep x + 12 and
     * y + 12 inside the image, which filterPixels does through its loop bounds.
     */
    private static SurfacePatch extractWindow(int[] image, int width, int x, int y) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }

        int filterExtent = 13;
        int patchExtent = 7;

        // Samples every second pixel, starting at (x, y)
        AffineTransform[][] pixelPoints = new AffineTransform[patchExtent][patchExtent];
        for (int yi = 0; yi < patchExtent; yi++) {
            int pixelY = y + yi + yi;
            for (int xi = 0; xi < patchExtent; xi++) {
                int pixelX = x + xi + xi;
                int pixelARGB = image[pixelY * width + pixelX];

                AffineTransform pixelPoint = new AffineTransform();
                // Coordinates are pixel centres, so neighbouring samples lie 2 apart; SurfacePatch
                // takes this as stepX and stepY.
                pixelPoint.setScaleX(pixelX + 0.5);
                pixelPoint.setScaleY(pixelY + 0.5);
                // The AffineTransform only carries data here. Its four shear and translate fields
                // hold the four bytes of the packed pixel, top byte first, and the mask after the
                // byte cast keeps each in 0..255, so a top byte of 0x80 is stored as 128, not
                // −128.
                pixelPoint.setShearX((byte) (pixelARGB >> 24) & 0xFF);
                pixelPoint.setShearY((byte) (pixelARGB >> 16) & 0xFF);
                pixelPoint.setTranslateX((byte) (pixelARGB >> 8) & 0xFF);
                pixelPoint.setTranslateY((byte) pixelARGB & 0xFF);
                // Indexed [x][y], the layout validateGrid checks: x grows with the first index and
                // y with the second.
                pixelPoints[xi][yi] = pixelPoint;
            }
        }
        return new SurfacePatch(pixelPoints);
    }

    /**
     * Returns ten entries. Index 0 is a zero placeholder, followed by cells (2,2), (3,2), (4,2),
     * (2,3), (3,3), (4,3), (2,4), (3,4), (4,4) as (x, y). Each cell is weighted by its squared
     * distance from the centre of cell (3,3); patchDerivatives and edgeWeights use the same order.
     */
    private static DoubleList spatialWeights(SurfacePatch region) {
        if (region == null) {
            throw new ArgumentNullException("region");
        }

        final int regionSize = 3;
        final int regionStart = 2;
        double regionCenterX = 0;
        double regionCenterY = 0;
        double cellX = 0;
        double cellY = 0;
        double squaredDistance = 0;
        DoubleList regionWeigths = new DoubleList(10);
        regionWeigths.add(0.0);
        double[] cellCenterX = new double[]{regionCenterX};
        double[] cellCenterY = new double[]{regionCenterY};
        // The reference point is the centre of cell (3,3), the middle of the 3×3 block of cells
        // 2..4 that all three weight lists cover.
        region.computeCellCenter(regionSize, regionSize, cellCenterX, cellCenterY);
        regionCenterX = cellCenterX[0];
        regionCenterY = cellCenterY[0];
        for (int y = regionStart; y < regionStart + regionSize; y++) {
            for (int x = regionStart; x < regionStart + regionSize; x++) {

                cellCenterX[0] = cellX;
                cellCenterY[0] = cellY;
                region.computeCellCenter(x, y, cellCenterX, cellCenterY);
                cellX = cellCenterX[0];
                cellY = cellCenterY[0];
                // Cell centres are one step (2 pixels) apart. Side neighbours therefore have d² =
                // 4 and weight ≈ 0.998, and diagonal neighbours have d² = 8 and weight ≈ 0.996.
                squaredDistance = (cellX - regionCenterX) * (cellX - regionCenterX)
                        + (cellY - regionCenterY) * (cellY - regionCenterY);

                double dSpatialWeight = MathUtil.exp(-squaredDistance / SPATIAL_SCALE);
                regionWeigths.add(dSpatialWeight);
            }
        }
        // Index 5 is the centre cell itself. With a zero here, its products in computeBlendWeights
        // are zero too.
        regionWeigths.set(5, 0.0);
        return regionWeigths;
    }

    /**
     * Uses the ten-entry layout of spatialWeights, with one per-channel array per cell. The
     * gradient magnitude g of each cell is mapped to exp(−g²/RANGE_SCALE), so flat areas get 1 and
     * strong changes approach 0.
     */
    private static List<double[]> patchDerivatives(SurfacePatch region) {
        if (region == null) {
            throw new ArgumentNullException("region");
        }

        final int regionSize = 3;
        final int regionStart = 2;
        List<double[]> regionDerivatives = new ArrayList<double[]>(6);
        regionDerivatives.add(new double[CHANNELS]);
        for (int y = regionStart; y < regionStart + regionSize; y++) {
            for (int x = regionStart; x < regionStart + regionSize; x++) {
                // gradientMagnitude allocates its result on each call, so overwriting it here
                // leaves the patch untouched. Cells 2..4 never hit its all-zero early return,
                // which starts at index 6 for this patch.
                double[] gradient = region.gradientMagnitude(x, y);
                for (int i = 0; i < gradient.length; i++) {
                    gradient[i] =
                            MathUtil.exp(-(gradient[i] * gradient[i]) / RANGE_SCALE);
                }
                regionDerivatives.add(gradient);
            }
        }
        // Zero placeholder for the centre cell, matching index 5 of spatialWeights.
        regionDerivatives.set(5, new double[CHANNELS]);
        return regionDerivatives;
    }

    /**
     * Compares the centre cell (3,3) with each opposite pair of neighbours, using the GAIN-scaled
     * cell averages. The pairs are the diagonal (2,2)/(4,4), the vertical (3,2)/(3,4), the other
     * diagonal (4,2)/(2,4) and the horizontal (2,3)/(4,3).
     */
    private static List<double[]> edgeWeights(SurfacePatch region) {
        if (region == null) {
            throw new ArgumentNullException("region");
        }

        double[] w1 = new double[CHANNELS];
        double[] w2 = new double[CHANNELS];
        double[] w3 = new double[CHANNELS];
        double[] w4 = new double[CHANNELS];
        double[] pixelValue = region.sampleAverage(3, 3);
        double[] pixel1 = region.sampleAverage(2, 2);
        double[] pixel2 = region.sampleAverage(4, 4);
        double[] pixel3 = region.sampleAverage(3, 2);
        double[] pixel4 = region.sampleAverage(3, 4);
        double[] pixel5 = region.sampleAverage(4, 2);
        double[] pixel6 = region.sampleAverage(2, 4);
        double[] pixel7 = region.sampleAverage(2, 3);
        double[] pixel8 = region.sampleAverage(4, 3);

        for (int i = 0; i < CHANNELS; i++) {
            // Each difference is the centre minus both ends of the pair. A centre of 6 with ends
            // of 3 and 3 gives 0 and a weight of 1, while 6, 6 and 6 give −6 and exp(−36/46) ≈
            // 0.457.
            w1[i] = pixelValue[i] - pixel1[i] - pixel2[i];
            w2[i] = pixelValue[i] - pixel3[i] - pixel4[i];
            w3[i] = pixelValue[i] - pixel5[i] - pixel6[i];
            w4[i] = pixelValue[i] - pixel7[i] - pixel8[i];

            w1[i] = MathUtil.exp(-w1[i] * w1[i] / SMOOTH_SCALE);
            w2[i] = MathUtil.exp(-w2[i] * w2[i] / SMOOTH_SCALE);
            w3[i] = MathUtil.exp(-w3[i] * w3[i] / SMOOTH_SCALE);
            w4[i] = MathUtil.exp(-w4[i] * w4[i] / SMOOTH_SCALE);
        }
        List<double[]> regionWeights = new ArrayList<double[]>(10);

        // Listed in the shared cell order, so both cells of a pair get the same weight: indices 1
        // and 9 take w1, 2 and 8 take w2, 3 and 7 take w3, 4 and 6 take w4, and 0 and 5 stay zero.
        regionWeights.add(new double[CHANNELS]);
        regionWeights.add(w1);
        regionWeights.add(w2);
        regionWeights.add(w3);
        regionWeights.add(w4);
        regionWeights.add(new double[CHANNELS]);
        regionWeights.add(w4);
        regionWeights.add(w3);
        regionWeights.add(w2);
        regionWeights.add(w1);
        return regionWeights;
    }

    /**
     * Fills the caller's arrays w1..w4 with one weight per channel each. It relies on all three
     * lists sharing the same ten-entry cell order.
     */
    private static void computeBlendWeights(SurfacePatch region, double[] w1, double[] w2, double[] w3,
                                            double[] w4) {
        if (region == null) {
            throw new ArgumentNullException("region");
        }

        DoubleList regionDistanceWeights = spatialWeights(region);
        List<double[]> regionDerivatives = patchDerivatives(region);
        List<double[]> regionInterpolators = edgeWeights(region);
        List<double[]> blendWeights = new ArrayList<double[]>();
        int regionSize = regionDistanceWeights.size();
        // Per cell and channel, the weight is spatial × gradient term × edge term. All three are
        // exp values and so non-negative; entries 0 and 5 come out zero.
        for (int i = 0; i < regionSize; i++) {
            double tw = regionDistanceWeights.get(i);
            double[] w = regionDerivatives.get(i);
            double[] ww = regionInterpolators.get(i);
            double[] wp = new double[CHANNELS];
            for (int j = 0; j < CHANNELS; j++) {
                wp[j] = tw * w[j] * ww[j];
            }
            blendWeights.add(wp);
        }

        for (int i = 0; i < CHANNELS; i++) {
            // Corner cells (indices 1, 3, 7, 9) count once and side cells (2, 4, 6, 8) twice,
            // because each side cell belongs to two of the four groups below and each corner to
            // one. Hence w1 + w2 + w3 + w4 = 1 per channel. If every neighbour weight is zero, tw
            // is zero and the quotients are NaN.
            double tw = (blendWeights.get(1)[i] + blendWeights.get(3)[i] + blendWeights.get(7)[i] +
                    blendWeights.get(9)[i]) + 2.0 *
                    (blendWeights.get(2)[i] + blendWeights.get(4)[i] + blendWeights.get(6)[i] +
                            blendWeights.get(8)[i]);
            // Each group is one corner plus its two adjacent sides: w1 is (4,3), (3,4), (4,4); w2
            // is (3,2), (4,2), (4,3); w3 is (2,2), (3,2), (2,3); w4 is (2,3), (2,4), (3,4). With
            // all eight neighbours at weight 1, tw = 12 and each group gets 3/12 = 0.25.
            w1[i] = (blendWeights.get(6)[i] + blendWeights.get(8)[i] +
                    blendWeights.get(9)[i]) / tw;
            w2[i] = (blendWeights.get(2)[i] + blendWeights.get(3)[i] +
                    blendWeights.get(6)[i]) / tw;
            w3[i] = (blendWeights.get(1)[i] + blendWeights.get(2)[i] +
                    blendWeights.get(4)[i]) / tw;
            w4[i] = (blendWeights.get(4)[i] + blendWeights.get(7)[i] +
                    blendWeights.get(8)[i]) / tw;
        }
    }

    /**
     * Produces one output pixel per window. Each channel is the w-weighted sum of four samples,
     * interpolated at the centre of cell (3,3) and one pixel back along x, y or both, then rounded
     * and clamped to 0..255.
     */
    private static ChannelBytes interpolatePixel(SurfacePatch region) {
        final int i = 3, j = 3;

        double[] w1 = new double[CHANNELS];
        double[] w2 = new double[CHANNELS];
        double[] w3 = new double[CHANNELS];
        double[] w4 = new double[CHANNELS];

        computeBlendWeights(region, w1, w2, w3, w4); //weights

        double cellCenterX = 0;
        double cellCenterY = 0;
        double[] config3 = new double[]{cellCenterX};
        double[] config32 = new double[]{cellCenterY};
        // For a window at (x, y), node (3,3) is sample (2,2) at x + 4.5, so the cell centre lands
        // at (x + 5.5, y + 5.5).
        region.computeCellCenter(i, j, config3, config32);
        cellCenterX = config3[0];
        cellCenterY = config32[0];

        // Offsets from node (3,3) are 1 or 0 pixels, i.e. normalised 0.5 or 0. At normalised (0,
        // 0), as for icv3, only the first basis function is non-zero and equals 1, so icv3 is node
        // (3,3)'s own channel values.
        double[] icv1 = region.interpolate(i, j, cellCenterX, cellCenterY);
        double[] icv2 = region.interpolate(i, j, cellCenterX - 1, cellCenterY);
        double[] icv3 = region.interpolate(i, j, cellCenterX - 1, cellCenterY - 1);
        double[] icv4 = region.interpolate(i, j, cellCenterX, cellCenterY - 1);

        ChannelBytes interpolatedColorValue = new ChannelBytes();
        // filterPixels uses the rounded cell centre as the write position.
        interpolatedColorValue.width = (int) MathUtil.round(cellCenterX);
        interpolatedColorValue.height = (int) MathUtil.round(cellCenterY);

        // The weights are non-negative and sum to 1, and each interpolated value lies in 0..255,
        // so the sum is a weighted mean; four samples at 100 give 100. The min/max keeps the int
        // in 0..255 before the byte cast, which filterPixels reverses with & 0xFF.
        interpolatedColorValue.red = (byte) MathUtil.max(
                MathUtil.min(TypeHelper.toInt(MathUtil.round(w1[0] * icv1[0] + w2[0] * icv2[0] + w3[0] * icv3[0] + w4[0] * icv4[0])), 255),
                0);
        interpolatedColorValue.green = (byte) MathUtil.max(MathUtil.min(TypeHelper.toInt(MathUtil.round(
                w1[1] * icv1[1] + w2[1] * icv2[1] + w3[1] * icv3[1] + w4[1] * icv4[1])), 255), 0);
        interpolatedColorValue.blue = (byte) MathUtil.max(MathUtil.min(TypeHelper.toInt(MathUtil.round(
                w1[2] * icv1[2] + w2[2] * icv2[2] + w3[2] * icv3[2] + w4[2] * icv4[2])), 255), 0);
        interpolatedColorValue.alpha =
                (byte) MathUtil.max(MathUtil.min(TypeHelper.toInt(MathUtil.round(
                        w1[3] * icv1[3] + w2[3] * icv2[3] + w3[3] * icv3[3] + w4[3] * icv4[3])), 255), 0);
        return interpolatedColorValue;
    }

    /**
     * Resamples packedImage, filters the resampled array in place through filterPixels and returns
     * that array. A null packedImage throws ArgumentNullException.
     */
    @Override
    public int[] apply(int[] packedImage, int width, int height, int channels) {
        if (packedImage == null) {
            throw new ArgumentNullException("packedImage");
        }

        LanczosKernel hermiteKernel = new LanczosKernel();
        ImageResampler hermiteScaler = new ImageResampler(hermiteKernel);
        int[] resImages = hermiteScaler.apply(packedImage, width, height, channels);
        filterPixels(resImages, height, channels);
        return resImages;
    }

    /**
     * A grid of four-channel samples with pixel-centre coordinates, padded with an empty first row
     * and column so that indices from 1 address the samples. It provides 2×2 node averages,
     * 3×3-cell gradient magnitudes and interpolation at a point inside a cell.
     */
    private static class SurfacePatch
    {
        private static final int SAMPLE_COUNT = 4;
        private static final int PATCH_SIZE = 3;
        /**
         * At normalised (0, 0), EPSILON and BASIS_SCALE cancel in the first basis function, and
         * its two MIX_FACTOR terms sum to 1.
         */
        private static final double EPSILON = 1e-09;
        private static final double BASIS_SCALE = 24688.140000001;
        private static final double MIX_FACTOR = 2.958360001;
        /**
         * Scales every average from sampleAverage, so four nodes at 200 yield 6.0. The divisors in
         * the outer class apply to these scaled values.
         */
        private static final double GAIN = 0.03;

        /**
         * Spacing between neighbouring samples, taken from the first two samples; 2 for patches
         * built by extractWindow.
         */
        private final double stepX;
        private final double stepY;
        /**
         * Indexed [x][y]. Row 0 and column 0 stay null, so every reader must use indices from 1
         * upward.
         */
        private final AffineTransform[][] nodes;
        /**
         * Two 3×3 kernels, read as [xi][yi] in gradientMagnitude and combined into one magnitude
         * per channel.
         */
        private final double[][] sobelY = new double[][]{new double[]{-1, -2, -1}, new double[]{0, 0, 0},
                new double[]{1, 2, 1},
        };
        private final double[][] sobelX = new double[][]{new double[]{-1, 0, 1}, new double[]{-2, 0, 2},
                new double[]{-1, 0, 1},
        };
        /**
         * Nine basis functions, indexed [y0][x0] in interpolate and called with the point's
         * normalised offsets within a cell.
         */
        private final BasisFunction[][] basisFunctions = new BasisFunction[][]{
                new BasisFunction[]{
                        new BasisFunction()
                        {
                            public double evaluate(double x, double y) {
                                return hermiteH00(x, y);
                            }
                        },
                        new BasisFunction()
                        {
                            public double evaluate(double x, double y) {
                                return hermiteH01(x, y);
                            }
                        },
                        new BasisFunction()
                        {
                            public double evaluate(double x, double y) {
                                return hermiteH02(x, y);
                            }
                        },
                },
                new BasisFunction[]{
                        new BasisFunction()
                        {
                            public double evaluate(double x, double y) {
                                return hermiteH10(x, y);
                            }
                        },
                        new BasisFunction()
                        {
                            public double evaluate(double x, double y) {
                                return hermiteH11(x, y);
                            }
                        },
                        new BasisFunction()
                        {
                            public double evaluate(double x, double y) {
                                return hermiteH12(x, y);
                            }
                        },
                },
                new BasisFunction[]{
                        new BasisFunction()
                        {
                            public double evaluate(double x, double y) {
                                return hermiteH20(x, y);
                            }
                        },
                        new BasisFunction()
                        {
                            public double evaluate(double x, double y) {
                                return hermiteH21(x, y);
                            }
                        },
                        new BasisFunction()
                        {
                            public double evaluate(double x, double y) {
                                return hermiteH22(x, y);
                            }
                        },
                },
        };

        /**
         * Validates the grid, then copies each sample into nodes shifted by one on both axes. The
         * stored objects are new, so later changes to p do not reach the patch.
         */
        public SurfacePatch(AffineTransform[][] p) {
            if (p == null) {
                throw new ArgumentNullException("pixels");
            }
            validateGrid(p);

            // validateGrid checks p[0][0] against p[1][0] and p[0][1], so both steps are positive.
            this.stepX = p[1][0].scaleX - p[0][0].scaleX;
            this.stepY = p[0][1].scaleY - p[0][0].scaleY;

            int numSegX = p.length;
            int numSegY = p[0].length;
            this.nodes = new AffineTransform[numSegX + 1][numSegY + 1];

            for (int xi = 0; xi < numSegX; xi++) {
                for (int yi = 0; yi < numSegY; yi++) {
                    AffineTransform rsSrc = p[xi][yi];
                    AffineTransform rsDst = new AffineTransform();
                    nodes[xi + 1][yi + 1] = rsDst;
                    rsDst.setScaleX(rsSrc.getScaleX());
                    rsDst.setScaleY(rsSrc.getScaleY());
                    rsDst.setShearX(rsSrc.getShearX());
                    rsDst.setShearY(rsSrc.getShearY());
                    rsDst.setTranslateX(rsSrc.getTranslateX());
                    rsDst.setTranslateY(rsSrc.getTranslateY());
                }
            }
        }

        /**
         * Requires at least PATCH_SIZE samples per axis. For each sample that has a next sample on
         * both axes, x must rise strictly along the first index with y equal within 1e-8, y must
         * rise strictly along the second index with x equal within 1e-8, and the diagonal
         * neighbour must be larger in both. Anything else throws ArgumentException.
         */
        private static void validateGrid(AffineTransform[][] pixels) {
            double roundingExtreme = 1e-8;

            int numSegX = pixels.length;
            int numSegY = pixels[0].length;
            if (numSegX < PATCH_SIZE || numSegY < PATCH_SIZE) {
                throw new ArgumentException(StringFormatter.format(
                        "The region should be at least {0} points along each axis", new Object[]{PATCH_SIZE}));
            }
            for (int xi = 0; xi < numSegX - 1; xi++) {
                for (int yi = 0; yi < numSegY - 1; yi++) {
                    if (!(pixels[xi][yi].scaleX < pixels[xi + 1][yi].scaleX &&
                            MathUtil.abs(pixels[xi][yi].scaleY - pixels[xi + 1][yi].scaleY) <=
                                    roundingExtreme &&
                            MathUtil.abs(pixels[xi][yi].scaleX - pixels[xi][yi + 1].scaleX) <=
                                    roundingExtreme &&
                            pixels[xi][yi].scaleY < pixels[xi][yi + 1].scaleY &&
                            pixels[xi][yi].scaleX < pixels[xi + 1][yi + 1].scaleX &&
                            pixels[xi][yi].scaleY < pixels[xi + 1][yi + 1].scaleY)) {
                        throw new ArgumentException("Invalid region structure");
                    }
                }
            }
        }

        /**
         * Each basis function mixes two products with MIX_FACTOR and 1 − MIX_FACTOR. At (0, 0)
         * this one gives MIX_FACTOR + (1 − MIX_FACTOR) = 1 and the other eight give 0, so
         * interpolation at a node's own corner returns that node.
         */
        private static double hermiteH00(double x, double y) {
            return
                    (1.0 - x) * (1.0 - x) * (x + EPSILON) * (1.0 - y) * (1.0 - y) * (1.0 + y) * MIX_FACTOR /
                            ((1.0 - x) * EPSILON + x) +
                            (1.0 + x) * (1.0 - x) * (1.0 - x) * (1.0 - y) * (1.0 - y) * (y + BASIS_SCALE) *
                                    (1.0 - MIX_FACTOR) / ((1.0 - y) * BASIS_SCALE + y);
        }

        private static double hermiteH01(double x, double y) {
            return
                    (1.0 - x) * (1.0 - x) * (x + EPSILON) * y * (1.0 + 2.0 * y - 2.0 * y * y) * MIX_FACTOR /
                            ((1.0 - x) * EPSILON + x) +
                            (1.0 - x) * (1.0 - x) * (1.0 + x) * y *
                                    (3.0 * y - 2.0 * y * y + (1.0 - y) * BASIS_SCALE) *
                                    (1.0 - MIX_FACTOR) / ((1.0 - y) * BASIS_SCALE + y);
        }

        /**
         * H02, H12, H20 and H21 return the negated sum of their two terms, so these weights enter
         * interpolate with the opposite sign.
         */
        private static double hermiteH02(double x, double y) {
            return
                    -(
                            (1.0 - x) * (1.0 - x) * (x + EPSILON) * y * y * (1.0 - y) * MIX_FACTOR /
                                    ((1.0 - x) * EPSILON + x) +
                                    (1.0 - x) * (1.0 - x) * (1.0 + x) * y * y * (1.0 - y) * (1.0 - MIX_FACTOR) /
                                            ((1.0 - y) * BASIS_SCALE + y));
        }

        /**
         * At x = 0 the leading x makes both terms zero; the first denominator is then EPSILON
         * rather than 0.
         */
        private static double hermiteH10(double x, double y) {
            return
                    x * (3.0 * x - 2.0 * x * x + (1.0 - x) * EPSILON) * (1.0 - y) * (1.0 - y) * (1.0 + y) *
                            MIX_FACTOR /
                            ((1.0 - x) * EPSILON + x) +
                            x * (1.0 + 2.0 * x - 2.0 * x * x) * (1.0 - y) * (1.0 - y) * (y + BASIS_SCALE) *
                                    (1.0 - MIX_FACTOR) / ((1.0 - y) * BASIS_SCALE + y);
        }

        private static double hermiteH11(double x, double y) {
            return
                    x * (3.0 * x - 2.0 * x * x + (1.0 - x) * EPSILON) * y * (1.0 + 2.0 * y - 2.0 * y * y) *
                            MIX_FACTOR /
                            ((1.0 - x) * EPSILON + x) +
                            x * (1.0 + 2.0 * x - 2.0 * x * x) * y *
                                    (3.0 * y - 2.0 * y * y + (1.0 - y) * BASIS_SCALE) *
                                    (1.0 - MIX_FACTOR) / ((1.0 - y) * BASIS_SCALE + y);
        }

        private static double hermiteH12(double x, double y) {
            return
                    -(
                            x * (3.0 * x - 2.0 * x * x + (1.0 - x) * EPSILON) * y * y * (1.0 - y) * MIX_FACTOR /
                                    ((1.0 - x) * EPSILON + x) +
                                    x * (1.0 + 2.0 * x - 2.0 * x * x) * y * y * (1.0 - y) *
                                            (1.0 - MIX_FACTOR) / ((1.0 - y) * BASIS_SCALE + y));
        }

        private static double hermiteH20(double x, double y) {
            return
                    -(
                            x * x * (1.0 - x) * (1.0 - y) * (1.0 - y) * (1.0 + y) * MIX_FACTOR /
                                    ((1.0 - x) * EPSILON + x) +
                                    x * x * (1.0 - x) * (1.0 - y) * (1.0 - y) * (y + BASIS_SCALE) *
                                            (1.0 - MIX_FACTOR) / ((1.0 - y) * BASIS_SCALE + y));
        }

        private static double hermiteH21(double x, double y) {
            return
                    -(x * x * (1.0 - x) * y * (1.0 + 2.0 * y - 2.0 * y * y) * MIX_FACTOR /
                            ((1.0 - x) * EPSILON + x) +
                            x * x * (1.0 - x) * y *
                                    (3.0 * y - 2.0 * y * y + (1.0 - y) * BASIS_SCALE) *
                                    (1.0 - MIX_FACTOR) / ((1.0 - y) * BASIS_SCALE + y));
        }

        /**
         * Both terms carry x²(1−x)y²(1−y), so this function is zero whenever x or y is 0 or 1.
         */
        private static double hermiteH22(double x, double y) {
            return
                    x * x * (1.0 - x) * y * y * (1.0 - y) * MIX_FACTOR / ((1.0 - x) * EPSILON + x) +
                            x * x * (1.0 - x) * y * y * (1.0 - y) * (1.0 - MIX_FACTOR) /
                                    ((1.0 - y) * BASIS_SCALE + y);
        }

        /**
         * Per channel, takes the mean of the four nodes at the corners of cell (i, j): (i, j),
         * (i+1, j), (i, j+1) and (i+1, j+1), times GAIN. i and j must lie in 1..6 for a 7×7 patch
         * so that all four nodes exist.
         */
        public final double[] sampleAverage(int i, int j) {
            double sampleCount = SAMPLE_COUNT;
            double[] res = new double[SAMPLE_COUNT];
            res[0] = (
                    nodes[i][j].getShearX() +
                            nodes[i + 1][j].getShearX() +
                            nodes[i][j + 1].getShearX() +
                            nodes[i + 1][j + 1].getShearX()
            ) / sampleCount * GAIN;
            res[1] = (
                    nodes[i][j].getShearY() +
                            nodes[i + 1][j].getShearY() +
                            nodes[i][j + 1].getShearY() +
                            nodes[i + 1][j + 1].getShearY()
            ) / sampleCount * GAIN;
            res[2] = (
                    nodes[i][j].getTranslateX() +
                            nodes[i + 1][j].getTranslateX() +
                            nodes[i][j + 1].getTranslateX() +
                            nodes[i + 1][j + 1].getTranslateX()
            ) / sampleCount * GAIN;
            res[3] = (
                    nodes[i][j].getTranslateY() +
                            nodes[i + 1][j].getTranslateY() +
                            nodes[i][j + 1].getTranslateY() +
                            nodes[i + 1][j + 1].getTranslateY()
            ) / sampleCount * GAIN;
            return res;
        }

        /**
         * Writes the point half a step past node (i, j) on both axes into x[0] and y[0], i.e. the
         * middle between nodes (i, j) and (i+1, j+1). The one-element arrays act as out
         * parameters, so their prior contents are ignored.
         */
        public void computeCellCenter(int i, int j, double[] x, double[] y) {
            x[0] = nodes[i][j].scaleX + stepX / 2.0;
            y[0] = nodes[i][j].scaleY + stepY / 2.0;
        }

        /**
         * Returns zeros for cells with an index below 2 or at cellCountX()/cellCountY() and
         * beyond, so every cell i−1..i+1 it averages has all four nodes. Otherwise it applies both
         * kernels to the 3×3 cell averages around (i, j).
         */
        public final double[] gradientMagnitude(int i, int j) {
            double[] res = new double[SAMPLE_COUNT];
            if (i < PATCH_SIZE - 1 || j < PATCH_SIZE - 1 || i >= cellCountX() || j >= cellCountY()) {
                return res;
            }
            double[] gy = new double[SAMPLE_COUNT];
            double[] gx = new double[SAMPLE_COUNT];

            for (int yi = 0; yi < sobelY.length; yi++) {
                for (int xi = 0; xi < sobelY.length; xi++) {
                    // Both kernels read the same cell average; only their weights differ.
                    double[] xColorValue = sampleAverage(xi + i - 1, yi + j - 1);
                    double[] yColorValue = sampleAverage(xi + i - 1, yi + j - 1);
                    double wy = sobelY[xi][yi];
                    double wx = sobelX[xi][yi];

                    for (int k = 0; k < SAMPLE_COUNT; k++) {
                        gy[k] += xColorValue[k] * wy;
                        gx[k] += yColorValue[k] * wx;
                    }
                }
            }
            for (int k = 0; k < SAMPLE_COUNT; k++) {
                // Per-channel Euclidean length of the two kernel responses; responses 3 and 4 give
                // 5.
                res[k] = MathUtil.sqrt(gy[k] * gy[k] + gx[k] * gx[k]);
            }
            return res;
        }

        /**
         * Because nodes has one padding entry in front, this is the sample count minus one, the
         * number of cells; 6 for a 7×7 patch.
         */
        public int cellCountX() {
            return this.nodes.length - 2;
        }

        public int cellCountY() {
            return this.nodes[0].length - 2;
        }

        /**
         * Divides the offset of (xt, yt) from node (i, j) by the step, weights the nine nodes from
         * (i, j) to (i+2, j+2) with the basis table, and clamps each channel. i and j must be 1..5
         * for a 7×7 patch, and an offset larger than one step throws ArgumentException.
         */
        @NamedMethod(name = "Item")
        public final double[] interpolate(int i, int j, double xt, double yt) {
            if (i < 1 || j < 1 || i + PATCH_SIZE > nodes.length || j + PATCH_SIZE > nodes[0].length) {
                throw new ArgumentOutOfRangeException(StringFormatter.format(
                        "Indices i = {0}, j = {1} are out of range", new Object[]{i, j}));
            }
            if (xt - nodes[i][j].scaleX > stepX || yt - nodes[i][j].scaleY > stepY) {
                throw new ArgumentException("Invalid point value");
            }
            double x = (xt - nodes[i][j].scaleX) / stepX;
            double y = (yt - nodes[i][j].scaleY) / stepY;

            double[] res = new double[SAMPLE_COUNT];
            for (int y0 = 0; y0 < PATCH_SIZE; y0++) {
                for (int x0 = 0; x0 < PATCH_SIZE; x0++) {
                    // The variable chosen by y0 advances the first (x) node index, so
                    // basisFunctions[y0][x0] is paired with node (i + y0, j + x0).
                    AffineTransform rs = nodes[i + y0][j + x0];
                    double blendFactor = basisFunctions[y0][x0].evaluate(x, y);
                    res[0] += blendFactor * rs.getShearX();
                    res[1] += blendFactor * rs.getShearY();
                    res[2] += blendFactor * rs.getTranslateX();
                    res[3] += blendFactor * rs.getTranslateY();
                }
            }
            for (int k = 0; k < SAMPLE_COUNT; k++) {
                // Bounds each channel to 0..255, whatever the basis weights sum to.
                res[k] = MathUtil.max(MathUtil.min(res[k], 255.0), 0.0);
            }
            return res;
        }

        /**
         * One weight function of the normalised offsets (x, y) within a cell.
         */
        private interface BasisFunction
        {
            double evaluate(double x, double y);
        }
    }
}
