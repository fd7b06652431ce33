/*
 * Resizes an ARGB pixel block with a separable cubic-family filter chosen by the kernel type.
 * resample splits the pixels into four padded channel planes. resamplePlanes filters first along
 * rows into intermediate planes, then along columns into output planes. packPlanesToPixels crops
 * the centre and repacks ARGB for the next writer. Colour channels treat zero-alpha pixels
 * specially wherever a filter window mixes them with visible pixels, so transparent colour does
 * not bleed into edges; the weights are precomputed once per axis as WeightRow lists of source
 * index and weight.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.cubicfilter.CubicFilter;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.matrices.ChannelMatrix;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.SystemArray;

public class ResamplingFilter extends Resampler {
    static {
        // Registers factories so that TypeHelper can produce instances of the two private weight
        // classes when SystemArray builds typed arrays of them below.
        TypeHelper.register(WeightRow.class, new Provider() {
            public WeightRow create() {
                return new WeightRow();
            }

            @Override
            public Object provide() {
                return create();
            }
        });
        TypeHelper.register(WeightEntry.class, new Provider() {
            public WeightEntry create() {
                return new WeightEntry();
            }

            @Override
            public Object provide() {
                return create();
            }
        });
    }

    /**
     * Selects the CubicFilter that resample creates through CubicFilter.create.
     */
    private final int kernelType;

    public ResamplingFilter(int srcWidth, int srcHeight, int destWidth, int destHeight, PixelWriter writer,
            int kernelType,
            MemoryScope memory) {
        super(srcWidth, srcHeight, destWidth, destHeight, writer, memory);
        this.kernelType = kernelType;
    }

    private static ChannelMatrix[] resamplePlanes(ChannelMatrix[] planes, int newWidth, int newHeight,
            CubicFilter filter) {
        // Null or empty input, or a target size below 1, yields an empty array instead of
        // throwing.
        if (planes == null || planes.length == 0 || newWidth < 1 || newHeight < 1) {
            return new ChannelMatrix[0];
        }
        // Only the first plane's width and height are read, so every plane must have that size.
        int srcWidth = planes[0].getWidth();
        int srcHeight = planes[0].getHeight();
        int planeCount = planes.length;
        ChannelMatrix[] outPlanes = new ChannelMatrix[planeCount];
        // The horizontal pass writes tempPlanes, sized newWidth by srcHeight, and the vertical
        // pass reads them to fill outPlanes.
        ChannelMatrix[] tempPlanes = new ChannelMatrix[planeCount];
        for (int plane = 0; plane < planeCount; plane++) {
            tempPlanes[plane] = new ChannelMatrix(newWidth, srcHeight);
            outPlanes[plane] = new ChannelMatrix(newWidth, newHeight);
        }
        // A ratio below 1 means that axis shrinks, and 1 or above means it grows; each axis picks
        // its weight branch independently.
        double ratioX = newWidth / (double) srcWidth;
        double ratioY = newHeight / (double) srcHeight;
        // Horizontal weights
        WeightRow[] weightsX = (WeightRow[]) SystemArray.toJavaArray(
                SystemArray.createInstance(TypeHelper.getType(WeightRow.class), newWidth));
        // When shrinking, the kernel is stretched by 1/ratioX so that every source pixel under a
        // destination pixel contributes; with support 2 and ratioX 0.5 the reach becomes 4, and
        // each row gets floor(2 * 4 + 1) = 9 entries.
        if (ratioX < 1.0d) {
            double support = filter.getSupport() / ratioX;
            for (int dest = 0; dest < newWidth; dest++) {
                weightsX[dest].count = 0;
                weightsX[dest].entries = (WeightEntry[]) SystemArray.toJavaArray(SystemArray
                        .createInstance(TypeHelper.getType(WeightEntry.class),
                                TypeHelper.toInt(MathUtil.floor((2.0d * support) + 1.0d))));
                weightsX[dest].weightSum = 0.0d;
                // center maps the destination pixel centre into source coordinates; for dest 0 and
                // ratioX 0.5 it is 1.0, so taps run from toInt(-3) = -3 to 5, and each distance
                // (center - src - 0.5) is scaled back by ratioX before weighting.
                double center = (dest + 0.5d) / ratioX;
                int start = TypeHelper.toInt(center - support);
                int end = TypeHelper.toInt(center + support);
                double remainder = 0.0d;
                for (int src = start; src <= end; src++) {
                    double value = filter.weight((center - src - 0.5d) * ratioX);
                    // Taps with negligible weight or outside the source row are not stored; their
                    // weight goes into remainder and is later spread over the stored taps, so
                    // weightSum still counts every tap.
                    if (MathUtil.abs(value) < 1.0E-8d || src < 0 || src >= srcWidth) {
                        remainder += value;
                    } else {
                        weightsX[dest].entries[weightsX[dest].count].index = src;
                        weightsX[dest].entries[weightsX[dest].count].weight = value;
                        weightsX[dest].weightSum += value;
                        weightsX[dest].count++;
                    }
                }
                // addWeightRemainder works on the first element of an array; single[0] is the same
                // object as weightsX[dest], so the write-back copies the row onto itself.
                WeightRow[] single = { weightsX[dest] };
                addWeightRemainder(single, remainder);
                single[0].copyInto(weightsX[dest]);
            }
        } else {
            // When enlarging, the kernel keeps its own support in source pixels; for ratioX 2 and
            // dest 3, center is 3.5 / 2 = 1.75, taps run from floor(-0.25) = -1 to ceiling(3.75) =
            // 4, and src 1 is weighted at distance 0.25.
            for (int dest = 0; dest < newWidth; dest++) {
                weightsX[dest].count = 0;
                weightsX[dest].entries = (WeightEntry[]) SystemArray.toJavaArray(SystemArray
                        .createInstance(TypeHelper.getType(WeightEntry.class),
                                TypeHelper.toInt(MathUtil.floor((2.0d * filter.getSupport()) + 1.0d))));
                weightsX[dest].weightSum = 0.0d;
                double center = (dest + 0.5d) / ratioX;
                int start = TypeHelper.toInt(MathUtil.floor(center - filter.getSupport()));
                int end = TypeHelper.toInt(MathUtil.ceiling(center + filter.getSupport()));
                double remainder = 0.0d;
                for (int src = start; src <= end; src++) {
                    double value = filter.weight(center - src - 0.5d);
                    if (MathUtil.abs(value) < 1.0E-8d || src < 0 || src >= srcWidth) {
                        remainder += value;
                    } else {
                        weightsX[dest].entries[weightsX[dest].count].index = src;
                        weightsX[dest].entries[weightsX[dest].count].weight = value;
                        weightsX[dest].weightSum += value;
                        weightsX[dest].count++;
                    }
                }
                WeightRow[] single = { weightsX[dest] };
                addWeightRemainder(single, remainder);
                single[0].copyInto(weightsX[dest]);
            }
        }
        // Horizontal pass into the intermediate planes
        double[] rowSum = { 0.0d };
        double[] nonOpaqueSum = { 0.0d };
        // rowSum and nonOpaqueSum are single-element out parameters for accumulateRowWeights and
        // are reset to zero before each destination pixel.
        for (int plane = 0; plane < planeCount; plane++) {
            for (int row = 0; row < srcHeight; row++) {
                for (int x = 0; x < newWidth; x++) {
                    boolean partOfVisibleColourOnly = false;
                    double rowSum2 = 0.0d;
                    double nonOpaqueSum2 = 0.0d;
                    // copy shares the entries array with the precomputed row, so weights changed
                    // through contrib would change weightsX as well.
                    WeightRow contrib = weightsX[x].copy();
                    // Only colour planes 0 to 2 test alpha; plane 3 is alpha itself and is always
                    // filtered over every tap, and this pass reads alpha from the source planes,
                    // so plane order does not matter here.
                    if (plane < 3) {
                        partOfVisibleColourOnly = hasMixedAlpha(planes, contrib, row, true);
                    }
                    rowSum[0] = rowSum2;
                    nonOpaqueSum[0] = nonOpaqueSum2;
                    accumulateRowWeights(planes, contrib, plane, row, partOfVisibleColourOnly, rowSum, nonOpaqueSum);
                    double rowSum3 = rowSum[0];
                    double nonOpaqueSum3 = nonOpaqueSum[0];
                    // In a mixed window the transparent taps are dropped and the visible taps are
                    // renormalised by their own weight sum. For example, weights 0.25, 0.5, 0.25
                    // over values 100, 200 and a zero-alpha 50 give (25 + 100) / 0.75 = 166.67,
                    // stored as 167. Otherwise the full row weight sum normalises the result.
                    double normaliser = partOfVisibleColourOnly ? rowSum3 : contrib.weightSum;
                    // Adding 0.5 before the int conversion rounds non-negative totals to the
                    // nearest integer, and the clamp keeps the value within 16 bits.
                    tempPlanes[plane].set(x, row, clampToRange(TypeHelper.toInt((nonOpaqueSum3 / normaliser) + 0.5d), 0,
                            65535) & 65535);
                }
            }
        }
        // Vertical weights
        WeightRow[] weightsY = (WeightRow[]) SystemArray.toJavaArray(
                SystemArray.createInstance(TypeHelper.getType(WeightRow.class), newHeight));
        // Vertical weights follow the same rules as the horizontal ones, but over source rows and
        // srcHeight; the enlarging branch sets start and end with toInt rather than floor and
        // ceiling.
        if (ratioY < 1.0d) {
            double halfKernel = filter.getSupport() / ratioY;
            for (int dest = 0; dest < newHeight; dest++) {
                weightsY[dest].count = 0;
                weightsY[dest].entries = (WeightEntry[]) SystemArray.toJavaArray(SystemArray
                        .createInstance(TypeHelper.getType(WeightEntry.class),
                                TypeHelper.toInt(MathUtil.floor((2.0d * halfKernel) + 1.0d))));
                weightsY[dest].weightSum = 0.0d;
                double center = (dest + 0.5d) / ratioY;
                int start = TypeHelper.toInt(center - halfKernel);
                int end = TypeHelper.toInt(center + halfKernel);
                double remainder = 0.0d;
                for (int src = start; src <= end; src++) {
                    double value = filter.weight((center - src - 0.5d) * ratioY);
                    if (MathUtil.abs(value) < 1.0E-8d || src < 0 || src >= srcHeight) {
                        remainder += value;
                    } else {
                        weightsY[dest].entries[weightsY[dest].count].index = src;
                        weightsY[dest].entries[weightsY[dest].count].weight = value;
                        weightsY[dest].weightSum += value;
                        weightsY[dest].count++;
                    }
                }
                WeightRow[] single = { weightsY[dest] };
                addWeightRemainder(single, remainder);
                single[0].copyInto(weightsY[dest]);
            }
        } else {
            for (int dest = 0; dest < newHeight; dest++) {
                weightsY[dest].count = 0;
                weightsY[dest].entries = (WeightEntry[]) SystemArray.toJavaArray(SystemArray
                        .createInstance(TypeHelper.getType(WeightEntry.class),
                                TypeHelper.toInt(MathUtil.floor((2.0d * filter.getSupport()) + 1.0d))));
                weightsY[dest].weightSum = 0.0d;
                double center = (dest + 0.5d) / ratioY;
                int start = TypeHelper.toInt(center - filter.getSupport());
                int end = TypeHelper.toInt(center + filter.getSupport());
                double remainder = 0.0d;
                for (int src = start; src <= end; src++) {
                    double value = filter.weight(center - src - 0.5d);
                    if (MathUtil.abs(value) < 1.0E-8d || src < 0 || src >= srcHeight) {
                        remainder += value;
                    } else {
                        weightsY[dest].entries[weightsY[dest].count].index = src;
                        weightsY[dest].entries[weightsY[dest].count].weight = value;
                        weightsY[dest].weightSum += value;
                        weightsY[dest].count++;
                    }
                }
                WeightRow[] single = { weightsY[dest] };
                addWeightRemainder(single, remainder);
                single[0].copyInto(weightsY[dest]);
            }
        }
        // Vertical pass from the intermediate planes into the output planes
        double clamp = ratioY < 1.0d ? ratioY : 1.0d;
        // clamp is min(ratioY, 1): this pass does not divide by the weight sum, and when shrinking
        // the taps come from a kernel stretched by 1/ratioY, so the total is scaled by ratioY
        // instead. The arrays are out parameters for accumulateWeights, with nonOpaqueSum reused
        // as its weighted sum.
        int[] visibleCount = { 0 };
        int[] visibleSum = { 0 };
        int[] transparentCount = { 0 };
        for (int plane = 0; plane < planeCount; plane++) {
            for (int x = 0; x < newWidth; x++) {
                for (int y = 0; y < newHeight; y++) {
                    double weightedSum2 = 0.0d;
                    WeightRow contrib = weightsY[y].copy();
                    boolean partOfVisibleColourOnly = false;
                    int transparentCount2 = 0;
                    int visibleCount2 = 0;
                    int visibleSum2 = 0;
                    if (plane < 3) {
                        // The alpha plane of tempPlanes is complete here because the horizontal
                        // pass finished every plane first; the window is tested down column x.
                        partOfVisibleColourOnly = hasMixedAlpha(tempPlanes, contrib, x, false);
                    }
                    visibleCount[0] = visibleCount2;
                    nonOpaqueSum[0] = weightedSum2;
                    visibleSum[0] = visibleSum2;
                    transparentCount[0] = transparentCount2;
                    accumulateWeights(contrib, tempPlanes, plane, x, partOfVisibleColourOnly, visibleCount,
                            nonOpaqueSum, visibleSum, transparentCount);
                    int visibleCount3 = visibleCount[0];
                    double weightedSum3 = nonOpaqueSum[0];
                    int visibleSum3 = visibleSum[0];
                    // Unlike the horizontal pass, a mixed window does not drop its transparent
                    // taps; it values them at the integer average of the visible taps.
                    double correctedTotal = correctForOpaqueNeighbors(partOfVisibleColourOnly, transparentCount[0],
                            visibleCount3, visibleSum3, contrib, tempPlanes, x, weightedSum3);
                    // The corrected total is scaled by clamp, rounded by adding 0.5, and limited
                    // to 0..65535.
                    outPlanes[plane].set(x, y, clampToRange(TypeHelper.toInt((correctedTotal * clamp) + 0.5d), 0, 65535)
                            & 65535);
                }
            }
        }
        return outPlanes;
    }

    /**
     * Spreads remainder evenly over the stored taps of rows[0] and adds it to weightSum; with 3
     * stored taps and a remainder of 0.3, each weight grows by 0.1. With no stored taps, only
     * weightSum changes.
     */
    private static void addWeightRemainder(WeightRow[] rows, double remainder) {
        if (remainder == 0.0d) {
            return;
        }
        for (int k = 0; k < rows[0].count; k++) {
            WeightEntry weightEntry = rows[0].entries[k];
            weightEntry.weight += remainder / rows[0].count;
        }
        rows[0].weightSum += remainder;
    }

    /**
     * Column-wise accumulation for the vertical pass, reading pixel (value, index). In a mixed
     * window, visible taps add their weighted value, their count and their plain value sum, while
     * zero-alpha taps are only counted for correctForOpaqueNeighbors; otherwise every tap adds its
     * weighted value. Taps weighing under 1e-8 are skipped, and the results go back through the
     * single-element arrays.
     */
    private static void accumulateWeights(WeightRow contrib, ChannelMatrix[] planes, int plane, int value,
            boolean partOfVisibleColourOnly, int[] visibleCount, double[] weightedSum, int[] visibleSum,
            int[] transparentCount) {
        int localVisibleCount = visibleCount[0];
        double localWeightedSum = weightedSum[0];
        int localVisibleSum = visibleSum[0];
        int localTransparentCount = transparentCount[0];
        for (int k = 0; k < contrib.count; k++) {
            double weight = contrib.entries[k].weight;
            if (!(MathUtil.abs(weight) < 1.0E-8d)) {
                int x = contrib.entries[k].index;
                int pixelValue = planes[plane].get(value, x);
                int alpha = planes[3].get(value, x);
                if (partOfVisibleColourOnly) {
                    if ((alpha & 65535) > 0) {
                        localVisibleCount++;
                        localWeightedSum += (pixelValue & 65535) * weight;
                        localVisibleSum += pixelValue & 65535;
                    } else {
                        localTransparentCount++;
                    }
                } else {
                    localWeightedSum += (pixelValue & 65535) * weight;
                }
            }
        }
        visibleCount[0] = localVisibleCount;
        weightedSum[0] = localWeightedSum;
        visibleSum[0] = localVisibleSum;
        transparentCount[0] = localTransparentCount;
    }

    /**
     * Row-wise accumulation for the horizontal pass, reading pixel (index, value). In a mixed
     * window, only taps with positive alpha add to both the weighted sum and rowSum, which then
     * serves as the normaliser; otherwise all taps add to the weighted sum and rowSum is
     * unchanged.
     */
    private static void accumulateRowWeights(ChannelMatrix[] planes, WeightRow contribs, int plane, int value,
            boolean partOfVisibleColorOnly, double[] rowSum, double[] nonOpaqueSum) {
        double localRowSum = rowSum[0];
        double localNonOpaqueSum = nonOpaqueSum[0];
        for (int k = 0; k < contribs.count; k++) {
            double weight = contribs.entries[k].weight;
            if (!(MathUtil.abs(weight) < 1.0E-8d)) {
                int pixelValue = planes[plane].get(contribs.entries[k].index, value);
                if (partOfVisibleColorOnly) {
                    if (planes[3].get(contribs.entries[k].index, value) > 0) {
                        localRowSum += weight;
                        localNonOpaqueSum += (pixelValue & 65535) * weight;
                    }
                } else {
                    localNonOpaqueSum += (pixelValue & 65535) * weight;
                }
            }
        }
        rowSum[0] = localRowSum;
        nonOpaqueSum[0] = localNonOpaqueSum;
    }

    // Transparent contributors take the average value of the visible ones
    private static double correctForOpaqueNeighbors(boolean partOfVisibleColourOnly, int transparentCount,
            int visibleCount, int visibleSum, WeightRow contrib, ChannelMatrix[] planes, int value, double total) {
        if (partOfVisibleColourOnly && transparentCount > 0 && visibleCount > 0) {
            // The average uses integer division: for example, 301 over 2 visible taps gives 150,
            // and each zero-alpha tap with non-negligible weight then adds 150 times its weight.
            // Nothing changes unless the window is mixed and has taps of both kinds.
            int averageValue = visibleSum / visibleCount;
            for (int k = 0; k < contrib.count; k++) {
                double weight = contrib.entries[k].weight;
                if (!(MathUtil.abs(weight) < 1.0E-8d)) {
                    int x = contrib.entries[k].index;
                    int alpha = planes[3].get(value, x);
                    if (partOfVisibleColourOnly && (alpha & 65535) <= 0) {
                        total += averageValue * weight;
                    }
                }
            }
        }
        return total;
    }

    /**
     * Reports whether the taps of one window include both a positive-alpha pixel and a zero-alpha
     * pixel, stopping at the first such pair. With isVertical true the entry index is the column
     * and value the row; otherwise it is the reverse. Unlike the accumulators, this also checks
     * taps of negligible weight.
     */
    private static boolean hasMixedAlpha(ChannelMatrix[] planes, WeightRow contribs, int value, boolean isVertical) {
        boolean opaqueFound = false;
        boolean visibleFound = false;
        boolean isMixed = false;
        for (int i = 0; i < contribs.count; i++) {
            int alpha;
            if (isVertical) {
                alpha = planes[3].get(contribs.entries[i].index, value);
            } else {
                alpha = planes[3].get(value, contribs.entries[i].index);
            }
            if ((alpha & 65535) > 0) {
                visibleFound = true;
            } else {
                opaqueFound = true;
            }
            if (opaqueFound && visibleFound) {
                isMixed = true;
                break;
            }
        }
        return isMixed;
    }

    /**
     * Splits packed ARGB ints, stored row-major with stride width, into planes 0 to 3 holding
     * blue, green, red and alpha, padded by pixel on every side. Padding repeats the nearest edge
     * pixel: with pixel 2, destination x 0 and 1 both read source x 0.
     */
    private static ChannelMatrix[] expandToPlanes(int[] sourcePixels, int width, int height, int pixel) {
        int dstWidth = width + (pixel * 2);
        int dstHeight = height + (pixel * 2);
        ChannelMatrix[] planes = new ChannelMatrix[4];
        for (int plane = 0; plane < 4; plane++) {
            planes[plane] = new ChannelMatrix(dstWidth, dstHeight);
        }
        for (int y = 0; y < dstHeight; y++) {
            int sy = y - pixel;
            if (sy < 0) {
                sy = 0;
            }
            if (sy >= height) {
                sy = height - 1;
            }
            for (int x = 0; x < dstWidth; x++) {
                int sx = x - pixel;
                if (sx < 0) {
                    sx = 0;
                }
                if (sx >= width) {
                    sx = width - 1;
                }
                int pixelValue = sourcePixels[(sy * width) + sx];
                int red = (pixelValue >> 16) & 255;
                int green = (pixelValue >> 8) & 255;
                int blue = pixelValue & 255;
                planes[3].set(x, y, (pixelValue >> 24) & 255);
                planes[2].set(x, y, red);
                planes[1].set(x, y, green);
                planes[0].set(x, y, blue);
            }
        }
        return planes;
    }

    /**
     * Crops a width by height window centred in the planes and packs it back to ARGB, clamping
     * each channel to 0..255 because filtering can push values past the 8-bit range. For
     * 28-pixel-wide planes and width 20, the offset is round(8 / 2) = 4.
     */
    private static int[] packPlanesToPixels(ChannelMatrix[] planes, int width, int height) {
        int srcWidth = planes[0].getWidth();
        int srcHeight = planes[0].getHeight();
        int xoff = TypeHelper.toInt(MathUtil.round((srcWidth - width) / 2.0d));
        int yoff = TypeHelper.toInt(MathUtil.round((srcHeight - height) / 2.0d));
        int[] pixels = new int[width * height];
        int idx = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sx = x + xoff;
                int sy = y + yoff;
                int a = clampToRange(planes[3].get(sx, sy) & 65535, 0, 255);
                int r = clampToRange(planes[2].get(sx, sy) & 65535, 0, 255);
                int g = clampToRange(planes[1].get(sx, sy) & 65535, 0, 255);
                int b = clampToRange(planes[0].get(sx, sy) & 65535, 0, 255);
                pixels[idx++] = ((a & 255) << 24) | ((r & 255) << 16) | ((g & 255) << 8) | (b & 255);
            }
        }
        return pixels;
    }

    /**
     * Returns maxVal above the range, minVal below it, and otherwise value; for example, 70000
     * with bounds 0 and 65535 gives 65535.
     */
    private static int clampToRange(int value, int minVal, int maxVal) {
        if (value > maxVal) {
            return maxVal;
        }
        return Math.max(value, minVal);
    }

    @Override
    public void resample(RectangleInt rect, int[] pixels, IntPoint srcOffset, IntPoint dstSize) {
        RectangleInt mapped = mapRect(rect);
        // An empty mapped rectangle produces no output, and the next writer is not called.
        if (mapped.getWidth() <= 0 || mapped.getHeight() <= 0) {
            return;
        }
        int originX = mapped.getLeftEdge();
        int originY = mapped.getTopEdge();
        PixelWriter next = getNext();
        CubicFilter cubic = CubicFilter.create(this.kernelType);
        int srcWidth = rect.getWidth();
        int srcHeight = rect.getHeight();
        int mappedWidth = mapped.getWidth();
        int mappedHeight = mapped.getHeight();
        // When enlarging, the source is padded by the filter support on every side
        boolean needsGuardBand = mappedWidth > srcWidth || mappedHeight > srcHeight;
        // The pad is the filter support rounded up, and it applies only when either axis grows.
        int pixelOffset = needsGuardBand ? TypeHelper.toInt(MathUtil.ceiling(cubic.getSupport())) : 0;
        double renderScaleX = (double) mappedWidth / srcWidth;
        double renderScaleY = (double) mappedHeight / srcHeight;
        // The padded source is scaled by the same ratios, so the pad stays on both sides of the
        // result. For example, 10x10 to 20x20 with support 2 pads to 14x14, resamples to round(14
        // * 2) = 28 square, and packPlanesToPixels crops the centre 20x20 from offset 4, the
        // scaled pad.
        int internalWidth = TypeHelper.toInt(MathUtil.round((srcWidth + (pixelOffset * 2)) * renderScaleX));
        int internalHeight = TypeHelper.toInt(MathUtil.round((srcHeight + (pixelOffset * 2)) * renderScaleY));
        ChannelMatrix[] expanded = expandToPlanes(pixels, srcWidth, srcHeight, pixelOffset);
        ChannelMatrix[] resampled = resamplePlanes(expanded, internalWidth, internalHeight, cubic);
        int[] resultPixels = packPlanesToPixels(resampled, mappedWidth, mappedHeight);
        RectangleInt resultRect = new RectangleInt(originX, originY, mappedWidth, mappedHeight);
        // The output goes to the mapped origin, with the rectangle's right-bottom corner as the
        // last argument.
        next.write(resultRect, resultPixels, resultRect.getLocation(),
                new IntPoint(resultRect.getRight(), resultRect.getBottom()));
    }

    /**
     * One destination pixel's filter taps along an axis: count tells how many leading entries are
     * in use, and weightSum is their total plus any spread remainder.
     */
    private static class WeightRow extends SerializableBase {
        int count;
        private WeightEntry[] entries;
        private double weightSum;

        public WeightRow() {
        }

        public void copyInto(WeightRow target) {
            target.count = this.count;
            // Only the reference is copied, so the copy and the original share one entries array.
            target.entries = this.entries;
            target.weightSum = this.weightSum;
        }

        public WeightRow copy() {
            WeightRow target = new WeightRow();
            copyInto(target);
            return target;
        }

        private boolean sameAs(WeightRow other) {
            return other.count == this.count && ObjectUtils.areEqual(other.entries, this.entries)
                    && other.weightSum == this.weightSum;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WeightRow)) {
                return false;
            }
            return sameAs((WeightRow) other);
        }

        @Override
        public int hashCode() {
            // Mixes count with bits 24 to 55 of the IEEE bit pattern of weightSum.
            return this.count ^ (int) (Double.doubleToLongBits(this.weightSum) >> 24);
        }

        /**
         * Clone and CloneTo, the SerializableBase copy hooks, delegate to copy and copyInto and
         * share the entries array in the same way.
         */
        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyInto((WeightRow) target);
        }

    }

    /**
     * One tap: a source index along the axis and the weight given to that pixel.
     */
    private static class WeightEntry extends SerializableBase {
        private int index;
        private double weight;

        public WeightEntry() {
        }

        public void copyInto(WeightEntry target) {
            target.index = this.index;
            target.weight = this.weight;
        }

        public WeightEntry copy() {
            WeightEntry target = new WeightEntry();
            copyInto(target);
            return target;
        }

        private boolean sameAs(WeightEntry other) {
            return other.index == this.index && other.weight == this.weight;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WeightEntry)) {
                return false;
            }
            return sameAs((WeightEntry) other);
        }

        @Override
        public int hashCode() {
            // Mixes the index with bits 24 to 55 of the IEEE bit pattern of the weight.
            return this.index ^ (int) (Double.doubleToLongBits(this.weight) >> 24);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyInto((WeightEntry) target);
        }

    }
}
