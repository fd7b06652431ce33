/*
 * Filters an image whose pixels each pack four 16-bit channels into a long, first passing it
 * through a KernelResampler built on a LanczosKernel and then running an edge-aware pass in place
 * over the result. For each window position, extractWindow samples a 7x7 grid at every second
 * pixel into a BicubicSurface, where scaleX and scaleY hold pixel-centre positions and the shear
 * and translate fields hold the four channels. computeDerivatives multiplies spatial,
 * Sobel-gradient and directional-difference weights for the 3x3 cells around one cell into four
 * quadrant coefficients that add up to one. filterPixel blends four interpolated surface values
 * with those coefficients and returns them with the target pixel, which writeFiltered repacks into
 * the image. The three sigma values and the surface epsilon are mutable statics, so their setters
 * change every later call.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.collections.DoubleList;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.InvalidValueException;
import com.aspose.drawing.internal.errors.OutOfRangeException;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

public class PackedImageFilter implements LongArrayFilter {
    /**
     * Divisor of the squared centre distance in computeWeights; a larger value pushes spatial
     * weights toward 1.
     */
    private static double sigmaSpatial = 1981.000000001;

    public static double getSigmaSpatial() {
        return sigmaSpatial;
    }

    public static void setSigmaSpatial(double value) {
        sigmaSpatial = value;
    }

    /**
     * Divisor of the squared Sobel magnitude in computeRangeWeights.
     */
    private static double sigmaRange = 127.500000001;

    public static double getSigmaRange() {
        return sigmaRange;
    }

    public static void setSigmaRange(double value) {
        sigmaRange = value;
    }

    /**
     * Divisor of the squared directional differences in computeGradientWeights.
     */
    private static double sigmaGradient = 46.000000001;

    public static double getSigmaGradient() {
        return sigmaGradient;
    }

    public static void setSigmaGradient(double value) {
        sigmaGradient = value;
    }

    /**
     * Returns the array produced by the resampler, after writeFiltered has changed it in place.
     */
    @Override
    public final long[] apply(long[] packedImage, int width, int height, int numIter) {
        if (packedImage == null) {
            throw new ArgumentNullException("packedImage");
        }

        LanczosKernel kernel = new LanczosKernel();
        KernelResampler resampler = new KernelResampler(kernel);
        long[] resampledImage = resampler.apply(packedImage, width, height, numIter);
        writeFiltered(resampledImage, height, numIter);
        return resampledImage;
    }

    /**
     * Nothing is written when height or width is 13 or less, since the loops then never run. Each
     * window's result lands at the rounded centre filterPixel reports, (x + 5.5, y + 5.5) for
     * 2-pixel cells.
     */
    private static void writeFiltered(long[] packedImage, int width, int height) {
        // Windows read from this copy so that pixels written earlier in the scan never feed later
        // windows.
        long[] snapshot = packedImage.clone();
        // a 7x7 window sampled at every second pixel spans 13 pixels
        for (int y = 0; y < height - 13; y++) {
            for (int x = 0; x < width - 13; x++) {
                BicubicSurface surface = extractWindow(snapshot, width, x, y);
                Bounds bounds = filterPixel(surface);
                // left and top are the rounded centre coordinates, so this is the pixel under that
                // centre.
                int boundsIndex = bounds.getTop() * width + bounds.getLeft();
                // Repacks the channels in the same bit order extractWindow unpacks them: the first
                // channel in bits 48-63 down to the fourth in bits 0-15.
                packedImage[boundsIndex] = ((long) bounds.getRight() & 0xFFFF) << 48 | ((long) bounds.getBottom() & 0xFFFF) << 32 | ((long) bounds.getInnerWidth() & 0xFFFF) << 16 |
                        ((long) bounds.getInnerHeight() & 0xFFFF);
            }
        }

    }

    /**
     * Reads every second pixel from (offsetX, offsetY) up to offsetX + 12 and offsetY + 12;
     * callers must keep both inside the image.
     */
    private static BicubicSurface extractWindow(long[] image, int stride, int offsetX, int offsetY) {
        int radius = 7;
        if (image == null) {
            throw new ArgumentNullException("image");
        }

        AffineTransform[][] soup = new AffineTransform[radius][radius];
        for (int y = 0; y < radius; y++) {
            // Doubling gives the stride-2 sampling: y = 6 reads row offsetY + 12.
            int rawY = offsetY + y + y;
            for (int x = 0; x < radius; x++) {
                int rawX = offsetX + x + x;
                long packed = image[rawY * stride + rawX];

                // The first index follows x, as validateGrid requires scaleX to rise along it; the
                // scale fields get the pixel-centre position (+0.5) and the other four fields get
                // the channels, highest bits first.
                soup[x][y] = new AffineTransform();
                soup[x][y].setScaleX(rawX + 0.5);
                soup[x][y].setScaleY(rawY + 0.5);
                // The cast happens before the mask, so each field ends up as an unsigned value
                // from 0 to 65535.
                soup[x][y].setShearX((int) (packed >> 48) & 0xFFFF);
                soup[x][y].setShearY((int) (packed >> 32) & 0xFFFF);
                soup[x][y].setTranslateX((int) (packed >> 16) & 0xFFFF);
                soup[x][y].setTranslateY((int) packed & 0xFFFF);
            }
        }

        return new BicubicSurface(soup);
    }

    /**
     * Spatial weights for the 3x3 cells around cell (3,3), at positions 1-9 in row-major order
     * with col varying fastest; position 0 is filler so positions match the grid, and position 5
     * is the centre. Cells lie one cellWidth (2 pixels) apart, so with the default sigma an edge
     * neighbour gets exp(-4 / 1981.000000001) ≈ 0.998 and a corner exp(-8 / 1981.000000001) ≈
     * 0.996.
     */
    private static DoubleList computeWeights(BicubicSurface surface) {
        int center = 3;
        int first = center - 1;
        double deltaX = 0;
        double deltaY = 0;
        double prevX = 0;
        double prevY = 0;

        if (surface == null) {
            throw new ArgumentNullException(BilateralFilter.getRegionName());
        }

        DoubleList result = new DoubleList();
        result.add(0.0);

        double[] px = new double[]{deltaX};
        double[] py = new double[]{deltaY};
        // computeCellCenter returns its result through these one-element arrays.
        surface.computeCellCenter(center, center, px, py);
        double centerX = px[0];
        double centerY = py[0];

        px = new double[]{0.0};
        py = new double[]{0.0};
        for (int row = first; row <= center + 1; row++) {
            for (int col = first; col <= center + 1; col++) {
                px[0] = prevX;
                py[0] = prevY;
                surface.computeCellCenter(col, row, px, py);
                prevX = px[0];
                prevY = py[0];
                result.add(MathUtil.exp(-((prevX - centerX) * (prevX - centerX) + (prevY - centerY) * (prevY - centerY)) / sigmaSpatial));
            }
        }

        // entry 5 is the centre cell itself, which gets no weight
        result.set(5, 0.0);
        return result;
    }

    /**
     * Uses the same 10-entry layout as computeWeights, but each entry holds four per-channel
     * weights exp(-g^2 / sigmaRange) from that cell's Sobel magnitude g; g = 0 gives 1, and g ≈
     * 11.3 (the square root of 127.5) gives about 0.37 with the default sigma.
     */
    private static List<double[]> computeRangeWeights(BicubicSurface surface) {
        int center = 3;
        int first = center - 1;

        if (surface == null) {
            throw new ArgumentNullException(BilateralFilter.getRegionName());
        }

        List<double[]> result = new List<double[]>();
        // Filler at position 0 so positions line up with computeWeights.
        result.addItem(new double[4]);

        for (int row = first; row <= center + 1; row++) {
            for (int col = first; col <= center + 1; col++) {
                double[] gradient = surface.gradientMagnitude(col, row);
                for (int i = 0; i < gradient.length; i++) {
                    // Overwrites the fresh array from gradientMagnitude, turning magnitudes into
                    // weights in place.
                    gradient[i] = MathUtil.exp(-(gradient[i] * gradient[i]) / sigmaRange);
                }
                result.addItem(gradient);
            }
        }

        // entry 5 is the centre cell itself, which gets no weight
        result.set_Item(5, new double[4]);
        return result;
    }

    /**
     * Builds per-channel weights for four directions through cell (3,3): each difference is the
     * centre cell average minus the averages of the two opposite neighbours, passed through
     * exp(-d^2 / sigmaGradient). For example, a centre of 10 with neighbours 5 and 5 gives d = 0
     * and weight 1.
     */
    private static List<double[]> computeGradientWeights(BicubicSurface surface) {

        if (surface == null) {
            throw new ArgumentNullException(BilateralFilter.getRegionName());
        }

        double[] next = new double[4];
        double[] middle = new double[4];
        double[] prev = new double[4];
        double[] last = new double[4];

        int centerX = 3;
        int centerY = centerX;

        double[] current = surface.cellAverage(centerX, centerY);
        double[] beforeX = surface.cellAverage(centerX - 1, centerY - 1);
        double[] afterX = surface.cellAverage(centerX + 1, centerY + 1);
        double[] beforeY = surface.cellAverage(centerX, centerY - 1);
        double[] afterY = surface.cellAverage(centerX, centerY + 1);
        double[] beforeXy = surface.cellAverage(centerX + 1, centerY - 1);
        double[] afterXy = surface.cellAverage(centerX - 1, centerY + 1);
        double[] beforeYx = surface.cellAverage(centerX - 1, centerY);
        double[] afterYx = surface.cellAverage(centerX + 1, centerY);

        for (int c = 0; c < 4; c++) {
            next[c] = current[c] - beforeX[c] - afterX[c];
            middle[c] = current[c] - beforeY[c] - afterY[c];
            prev[c] = current[c] - beforeXy[c] - afterXy[c];
            last[c] = current[c] - beforeYx[c] - afterYx[c];

            next[c] = MathUtil.exp(-next[c] * next[c] / sigmaGradient);
            middle[c] = MathUtil.exp(-middle[c] * middle[c] / sigmaGradient);
            prev[c] = MathUtil.exp(-prev[c] * prev[c] / sigmaGradient);
            last[c] = MathUtil.exp(-last[c] * last[c] / sigmaGradient);
        }

        // Each neighbour position gets the weight of the direction through it: positions 1 and 9
        // (cells (2,2) and (4,4)) share next, 2 and 8 share middle, 3 and 7 share prev, 4 and 6
        // share last, and 0 and 5 stay zero as in the other lists.
        List<double[]> result = new List<double[]>();
        result.addItem(new double[4]);
        result.addItem(next);
        result.addItem(middle);
        result.addItem(prev);
        result.addItem(last);
        result.addItem(new double[4]);
        result.addItem(last);
        result.addItem(prev);
        result.addItem(middle);
        result.addItem(next);
        return result;
    }

    /**
     * Multiplies the three weight lists entry by entry and channel by channel. It then forms four
     * overlapping quadrants around the centre, each made of one corner product and its two
     * adjacent edge products, divided by common. Every corner appears in one quadrant and every
     * edge in two, so for each channel the four coefficients add up to 1. Results go into the four
     * caller-supplied arrays of length 4.
     */
    private static void computeDerivatives(BicubicSurface surface, double[] coeffA, double[] coeffB, double[] coeffC, double[] coeffD) {
        if (surface == null) {
            throw new ArgumentNullException(BilateralFilter.getRegionName());
        }

        DoubleList w = computeWeights(surface);
        List<double[]> wR = computeRangeWeights(surface);
        List<double[]> wG = computeGradientWeights(surface);

        List<double[]> products = new List<double[]>();
        for (int i = 0; i < w.size(); i++) {
            double v = w.get(i);
            double[] wr = wR.get_Item(i);
            double[] wg = wG.get_Item(i);

            double[] weighted = new double[4];
            for (int channel = 0; channel < 4; channel++) {
                weighted[channel] = v * wr[channel] * wg[channel];
            }
            products.addItem(weighted);
        }

        for (int channel = 0; channel < 4; channel++) {
            double common = products.get_Item(1)[channel]
                    + products.get_Item(3)[channel]
                    + products.get_Item(7)[channel]
                    + products.get_Item(9)[channel]
                    + 2 * (
                    products.get_Item(2)[channel] +
                            products.get_Item(4)[channel] +
                            products.get_Item(6)[channel] +
                            products.get_Item(8)[channel]);
            // All products are non-negative, so common is 0 only when every numerator is 0, and
            // each coefficient then becomes 0/0, which is NaN.
            coeffA[channel] = (products.get_Item(6)[channel] + products.get_Item(8)[channel] + products.get_Item(9)[channel]) / common;
            coeffB[channel] = (products.get_Item(2)[channel] + products.get_Item(3)[channel] + products.get_Item(6)[channel]) / common;
            coeffC[channel] = (products.get_Item(1)[channel] + products.get_Item(2)[channel] + products.get_Item(4)[channel]) / common;
            coeffD[channel] = (products.get_Item(4)[channel] + products.get_Item(7)[channel] + products.get_Item(8)[channel]) / common;
        }
    }


    /**
     * Evaluates the surface at four points of the cell anchored at samples[3][3]: its centre (u =
     * v = 0.5), and the points one pixel left, up-left and up, which fall on the anchor's edges
     * and corner (u or v = 0). Each channel's output is the coefficient-weighted sum of those
     * values, rounded and clamped to 0..65535. Because the coefficients add up to 1, this is a
     * weighted average.
     */
    private static Bounds filterPixel(BicubicSurface surface) {
        double[] coeffA = new double[4];
        double[] coeffB = new double[4];
        double[] coeffC = new double[4];
        double[] coeffD = new double[4];
        computeDerivatives(surface, coeffA, coeffB, coeffC, coeffD);

        // These work out to overlap 2 and sample indices 3; padded index 3 holds window cell
        // (2,2).
        int overlap = 3 - (8 >> 3);
        int sampleX = (8 >> 3) + overlap;
        int sampleY = (8 >> 3) + overlap;

        double centerX = 0;
        double centerY = 0;

        double[] px = new double[]{centerX};
        double[] py = new double[]{centerY};
        // With 2-pixel cells this centre is offsetX + 5.5, offsetY + 5.5, one pixel past window
        // cell (2,2).
        surface.computeCellCenter(sampleX, sampleY, px, py);
        centerX = px[0];
        centerY = py[0];

        double[] centralValue = surface.interpolate(sampleX, sampleY, centerX, centerY);
        double[] leftValue = surface.interpolate(sampleX, sampleY, centerX - 1, centerY);
        double[] topLeftValue = surface.interpolate(sampleX, sampleY, centerX - 1, centerY - 1);
        double[] topValue = surface.interpolate(sampleX, sampleY, centerX, centerY - 1);

        Bounds bounds = new Bounds();
        // left and top carry the target pixel coordinates; the other four fields carry channel
        // values.
        bounds.setLeft(TypeHelper.toInt32(MathUtil.round(centerX)));
        bounds.setTop(TypeHelper.toInt32(MathUtil.round(centerY)));

        double right = coeffA[0] * centralValue[0]
                + coeffB[0] * leftValue[0]
                + coeffC[0] * topLeftValue[0]
                + coeffD[0] * topValue[0];
        // Clamping before the mask makes out-of-range results saturate rather than wrap: -3
        // becomes 0 and 70000 becomes 65535.
        bounds.setRight(MathUtil.max(MathUtil.min(TypeHelper.toInt32(MathUtil.round(right)), 65535), 0) & 0xFFFF);

        double bottom = coeffA[1] * centralValue[1]
                + coeffB[1] * leftValue[1]
                + coeffC[1] * topLeftValue[1]
                + coeffD[1] * topValue[1];
        bounds.setBottom(MathUtil.max(MathUtil.min(TypeHelper.toInt32(MathUtil.round(bottom)), 65535), 0) & 0xFFFF);

        double innerWidth = coeffA[2] * centralValue[2]
                + coeffB[2] * leftValue[2]
                + coeffC[2] * topLeftValue[2]
                + coeffD[2] * topValue[2];
        bounds.setInnerWidth(MathUtil.max(MathUtil.min(TypeHelper.toInt32(MathUtil.round(innerWidth)), 65535), 0) & 0xFFFF);

        double innerHeight = coeffA[3] * centralValue[3]
                + coeffB[3] * leftValue[3]
                + coeffC[3] * topLeftValue[3]
                + coeffD[3] * topValue[3];
        bounds.setInnerHeight(MathUtil.max(MathUtil.min(TypeHelper.toInt32(MathUtil.round(innerHeight)), 65535), 0) & 0xFFFF);

        return bounds;
    }

    /**
     * Holds the grid copied into an array one larger per axis and offset by one, so index 0 along
     * each axis stays null and usable indices start at 1. The scale fields give positions, and
     * cellAverage, gradientMagnitude and interpolate read the four channels from the shear and
     * translate fields.
     */
    private static class BicubicSurface {
        private final double cellWidth;
        private final double cellHeight;
        private final AffineTransform[][] samples;

        /**
         * These are Sobel kernels, read as [i][j] with i the offset along the first index and j
         * along the second.
         */
        private final double[][] kernelY = {
                {-1, -2, -1},
                {0, 0, 0},
                {1, 2, 1}
        };
        private final double[][] kernelX = {
                {-1, 0, 1},
                {-2, 0, 2},
                {-1, 0, 1}
        };

        /**
         * basis[k][m] weights the sample at offset (k, m) from the anchor in interpolate; the
         * first digit of each name picks the x factor and the second picks the y factor.
         */
        private final BasisFunction[][] basis = {
                {BicubicSurface::basis00, BicubicSurface::basis01, BicubicSurface::basis02},
                {BicubicSurface::basis10, BicubicSurface::basis11, BicubicSurface::basis12},
                {BicubicSurface::basis20, BicubicSurface::basis21, BicubicSurface::basis22}
        };

        private static final int CHANNEL_COUNT = 4;
        private static final int KERNEL_SIZE = 3;
        /**
         * Shared by every surface and read by all nine basis functions; it keeps the x
         * denominators nonzero at x = 0.
         */
        private static double epsilon = 1e-9;

        /**
         * Read only by the basis functions; shapeParamB weights their first term and 1 -
         * shapeParamB their second.
         */
        private static final double shapeParamA = 24688.140000001;
        private static final double shapeParamB = 2.958360001;
        /**
         * Scales each cell average to 3 percent of the raw channel mean; corners of 100, 200, 300
         * and 400 average 250 and give 7.5.
         */
        private static final double averageScale = 3.0 / 100;

        public static double getEpsilon() {
            return epsilon;
        }

        public static void setEpsilon(double value) {
            epsilon = value;
        }

        /**
         * Called with the cell-local u and v.
         */
        private interface BasisFunction {
            double evaluate(double x, double y);
        }

        /**
         * Copies each pixel into a new AffineTransform rather than keeping the caller's objects.
         */
        public BicubicSurface(AffineTransform[][] pixels) {
            if (pixels == null) {
                throw new ArgumentNullException("pixels");
            }

            validateGrid(pixels);
            // Each size is the first step along its axis; validateGrid has already ensured both
            // are positive.
            cellWidth = pixels[1][0].getScaleX() - pixels[0][0].getScaleX();
            cellHeight = pixels[0][1].getScaleY() - pixels[0][0].getScaleY();

            int srcRows = pixels.length;
            int srcCols = pixels[0].length;
            // The extra slot per axis stays null at index 0; the copy fills indices 1 through
            // srcRows.
            samples = new AffineTransform[srcRows + 1][srcCols + 1];
            for (int row = 0; row < srcRows; row++) {
                for (int col = 0; col < srcCols; col++) {
                    AffineTransform pixel = pixels[row][col];
                    samples[row + 1][col + 1] = new AffineTransform();
                    samples[row + 1][col + 1].setScaleX(pixel.getScaleX());
                    samples[row + 1][col + 1].setScaleY(pixel.getScaleY());
                    samples[row + 1][col + 1].setShearX(pixel.getShearX());
                    samples[row + 1][col + 1].setShearY(pixel.getShearY());
                    samples[row + 1][col + 1].setTranslateX(pixel.getTranslateX());
                    samples[row + 1][col + 1].setTranslateY(pixel.getTranslateY());
                }
            }
        }

        /**
         * Averages each channel over the samples at (col, row), (col+1, row), (col, row+1) and
         * (col+1, row+1), then applies averageScale. col and row must lie between 1 and
         * samples.length - 2, because index 0 is null and col + 1 must exist.
         */
        public final double[] cellAverage(int col, int row) {
            double[] avg = new double[CHANNEL_COUNT];
            avg[0] = (samples[col][row].getShearX() + samples[col + 1][row].getShearX() + samples[col][row + 1].getShearX() + samples[col + 1][row + 1].getShearX()) / 4.0;
            avg[1] = (samples[col][row].getShearY() + samples[col + 1][row].getShearY() + samples[col][row + 1].getShearY() + samples[col + 1][row + 1].getShearY()) / 4.0;
            avg[2] = (samples[col][row].getTranslateX() + samples[col + 1][row].getTranslateX() + samples[col][row + 1].getTranslateX() + samples[col + 1][row + 1].getTranslateX()) / 4.0;
            avg[3] = (samples[col][row].getTranslateY() + samples[col + 1][row].getTranslateY() + samples[col][row + 1].getTranslateY() + samples[col + 1][row + 1].getTranslateY()) / 4.0;
            avg[0] *= averageScale;
            avg[1] *= averageScale;
            avg[2] *= averageScale;
            avg[3] *= averageScale;
            return avg;
        }

        /**
         * Gives the centre of the cell whose corner is samples[x][y], half a cell past that
         * position.
         */
        public final void computeCellCenter(int x, int y, double[] centerX, double[] centerY) {
            centerX[0] = samples[x][y].getScaleX() + cellWidth / 2;
            centerY[0] = samples[x][y].getScaleY() + cellHeight / 2;
        }

        /**
         * Applies the two Sobel kernels to the 3x3 block of cell averages around (col, row) and
         * returns sqrt(gx^2 + gy^2) for each channel. Below 2, or at or above getRows() for col
         * and getColumns() for row, it returns zeros, which keeps every read within samples
         * indices 1 to 7.
         */
        public final double[] gradientMagnitude(int col, int row) {
            double[] result = new double[CHANNEL_COUNT];
            if (col < KERNEL_SIZE - 1 || row < KERNEL_SIZE - 1 || col >= getRows() || row >= getColumns()) {
                return result;
            }

            double[] gx = new double[CHANNEL_COUNT];
            double[] gy = new double[CHANNEL_COUNT];
            for (int j = 0; j < kernelY.length; j++) {
                for (int i = 0; i < kernelY[0].length; i++) {
                    double[] avgX = cellAverage(i + col - 1, j + row - 1);
                    double[] avgY = cellAverage(i + col - 1, j + row - 1);
                    double factorY = kernelY[i][j];
                    double factorX = kernelX[i][j];
                    for (int c = 0; c < CHANNEL_COUNT; c++) {
                        gx[c] += avgX[c] * factorY;
                        gy[c] += avgY[c] * factorX;
                    }
                }
            }

            for (int c = 0; c < CHANNEL_COUNT; c++) {
                result[c] = Math.sqrt(gx[c] * gx[c] + gy[c] * gy[c]);
            }
            return result;
        }

        /**
         * Requires at least 3 entries along each axis, taking the second axis length from
         * pixels[0]. For every cell, scaleX must rise strictly along the first index and stay
         * within tolerance along the second, scaleY must do the reverse, and both must rise toward
         * the diagonal neighbour. Any violation throws InvalidValueException.
         */
        private static void validateGrid(AffineTransform[][] pixels) {
            // This local tolerance shadows the static epsilon, so setEpsilon does not change these
            // checks.
            double epsilon = 1e-8;
            int minimalGrid = 3;
            int rows = pixels.length;
            int cols = pixels[0].length;

            if (rows < minimalGrid || cols < minimalGrid) {
                throw new InvalidValueException(StringFormatter.format("The region should be at least {0} points along each axis", new Object[]{minimalGrid}));
            }

            for (int row = 0; row < rows - 1; row++) {
                for (int col = 0; col < cols - 1; col++) {
                    if (!(pixels[row][col].getScaleX() < pixels[row + 1][col].getScaleX()) ||
                            !(MathUtil.abs(pixels[row][col].getScaleY() - pixels[row + 1][col].getScaleY()) <= epsilon) ||
                            !(MathUtil.abs(pixels[row][col].getScaleX() - pixels[row][col + 1].getScaleX()) <= epsilon) ||
                            !(pixels[row][col].getScaleY() < pixels[row][col + 1].getScaleY()) ||
                            !(pixels[row][col].getScaleX() < pixels[row + 1][col + 1].getScaleX()) ||
                            !(pixels[row][col].getScaleY() < pixels[row + 1][col + 1].getScaleY())) {
                        throw new InvalidValueException("Invalid region structure");
                    }

                }
            }
        }

        /**
         * Each basis function blends two rational terms, weighted by shapeParamB and by 1 -
         * shapeParamB. The first term divides by (1 - x) * epsilon + x and the second by (1 - y) *
         * shapeParamA + y; on [0, 1] both stay positive while epsilon is positive.
         */
        private static double basis00(double x, double y) {

            return (1 - x) * (1 - x) * (x + epsilon) * (1 - y) * (1 - y) * (1 + y) * shapeParamB / ((1 - x) * epsilon + x) +
                    (1 + x) * (1 - x) * (1 - x) * (1 - y) * (1 - y) * (y + shapeParamA) * (1 - shapeParamB) / ((1 - y) * shapeParamA + y);
        }

        private static double basis01(double x, double y) {
            return (1 - x) * (1 - x) * (x + epsilon) * y * (1 + 2 * y - 2 * y * y) * shapeParamB / ((1 - x) * epsilon + x) +
                    (1 - x) * (1 - x) * (1 + x) * y * (3 * y - 2 * y * y + (1 - y) * shapeParamA) * (1 - shapeParamB) / ((1 - y) * shapeParamA + y);
        }

        private static double basis02(double x, double y) {
            return -((1 - x) * (1 - x) * (x + epsilon) * y * y * (1 - y) * shapeParamB) / ((1 - x) * epsilon + x) -
                    (1 - x) * (1 - x) * (1 + x) * y * y * (1 - y) * (1 - shapeParamB) / ((1 - y) * shapeParamA + y);
        }

        private static double basis10(double x, double y) {
            return x * (3 * x - 2 * x * x + (1 - x) * epsilon) * (1 - y) * (1 - y) * (1 + y) * shapeParamB / ((1 - x) * epsilon + x) +
                    x * (1 + 2 * x - 2 * x * x) * (1 - y) * (1 - y) * (y + shapeParamA) * (1 - shapeParamB) / ((1 - y) * shapeParamA + y);
        }

        private static double basis11(double x, double y) {
            return x * (3 * x - 2 * x * x + (1 - x) * epsilon) * y * (1 + 2 * y - 2 * y * y) * shapeParamB / ((1 - x) * epsilon + x) +
                    x * (1 + 2 * x - 2 * x * x) * y * (3 * y - 2 * y * y + (1 - y) * shapeParamA) * (1 - shapeParamB) / ((1 - y) * shapeParamA + y);
        }

        private static double basis12(double x, double y) {
            return -(x * (3 * x - 2 * x * x + (1 - x) * epsilon) * y * y * (1 - y) * shapeParamB) / ((1 - x) * epsilon + x) -
                    x * (1 + 2 * x - 2 * x * x) * y * y * (1 - y) * (1 - shapeParamB) / ((1 - y) * shapeParamA + y);
        }

        private static double basis20(double x, double y) {
            return -(x * x * (1 - x) * (1 - y) * (1 - y) * (1 + y) * shapeParamB) / ((1 - x) * epsilon + x) -
                    x * x * (1 - x) * (1 - y) * (1 - y) * (y + shapeParamA) * (1 - shapeParamB) / ((1 - y) * shapeParamA + y);
        }

        private static double basis21(double x, double y) {
            return -(x * x * (1 - x) * y * (1 + 2 * y - 2 * y * y) * shapeParamB) / ((1 - x) * epsilon + x) -
                    x * x * (1 - x) * y * (3 * y - 2 * y * y + (1 - y) * shapeParamA) * (1 - shapeParamB) / ((1 - y) * shapeParamA + y);
        }

        private static double basis22(double x, double y) {
            return x * x * (1 - x) * y * y * (1 - y) * shapeParamB / ((1 - x) * epsilon + x) +
                    x * x * (1 - x) * y * y * (1 - y) * (1 - shapeParamB) / ((1 - y) * shapeParamA + y);
        }

        /**
         * Sums the nine samples from (i, j) to (i+2, j+2), each weighted per channel by its basis
         * at the local position u, v, then clamps each channel to 0..65535. i and j must lie
         * between 1 and length - 3, which is 1..5 for an 8x8 array.
         */
        public final double[] interpolate(int i, int j, double x, double y) {
            if (i < 1 || j < 1 || i + 3 > samples.length || j + 3 > samples[0].length) {
                throw new OutOfRangeException(StringFormatter.format("Indices i = {0}, j = {1} are out of range", new Object[]{i, j}));
            }

            // Only the upper side is checked: a point more than one cell past the anchor throws,
            // while a point before it passes with a negative u or v.
            if (x - samples[i][j].getScaleX() > cellWidth || y - samples[i][j].getScaleY() > cellHeight) {
                throw new InvalidValueException("Invalid point value");
            }

            // For example, an anchor at 4.5 with cellWidth 2 and x = 5.5 gives u = 0.5.
            double u = (x - samples[i][j].getScaleX()) / cellWidth;
            double v = (y - samples[i][j].getScaleY()) / cellHeight;

            double[] result = new double[CHANNEL_COUNT];
            for (int k = 0; k < KERNEL_SIZE; k++) {
                for (int m = 0; m < KERNEL_SIZE; m++) {
                    AffineTransform pixel = samples[i + k][j + m];
                    double basisVal = basis[k][m].evaluate(u, v);
                    result[0] += basisVal * pixel.getShearX();
                    result[1] += basisVal * pixel.getShearY();
                    result[2] += basisVal * pixel.getTranslateX();
                    result[3] += basisVal * pixel.getTranslateY();
                }
            }

            for (int c = 0; c < CHANNEL_COUNT; c++) {
                result[c] = MathUtil.max(MathUtil.min(result[c], (double) 0xFFFF), (double) 0);
            }

            return result;
        }

        /**
         * The padded length minus two, which is 6 for the 8x8 array built from a 7x7 grid;
         * gradientMagnitude uses it as an exclusive upper bound for col.
         */
        public final int getRows() {
            return samples.length - 2;
        }

        /**
         * Same as getRows for the second index; gradientMagnitude compares row against it.
         */
        public final int getColumns() {
            return samples[0].length - 2;
        }
    }
}
