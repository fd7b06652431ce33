/*
 * Resamples a packed ARGB image with 16 bits per channel using a separable kernel. apply splits
 * the pixels into alpha, red, green and blue planes and mirror-pads each plane vertically. It then
 * runs a horizontal pass into the intermediate planes and a vertical pass into the output planes,
 * and finally crops and repacks. Both passes use precomputed Contributions lists that pair a
 * source index with a weight for each output sample. Alpha (plane 0) is filtered plainly, while
 * colour planes skip zero-alpha samples whenever a window mixes zero and non-zero alpha, so colour
 * from transparent pixels does not bleed into visible ones.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.ProcessingException;
import com.aspose.drawing.internal.matrices.ChannelMatrix;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

public class KernelResampler implements LongArrayFilter {
    private final DoubleFunction kernelStrategy;
    /**
     * Mirror-padded source planes in alpha, red, green, blue order; index 0 is the alpha reference
     * read by the pass helpers.
     */
    private ChannelMatrix[] channels;
    /**
     * Horizontal pass result: output width by padded height, rebuilt on every apply call.
     */
    private ChannelMatrix[] intermediate;
    /**
     * Vertical pass result: output width by scaled padded height, cropped to the final height in
     * packPixels.
     */
    private ChannelMatrix[] output;

    public KernelResampler(DoubleFunction kernelStrategy) {
        this.kernelStrategy = kernelStrategy;
        if (this.kernelStrategy == null) {
            throw new ArgumentNullException("kernelStrategy");
        }
        // Presized to four planes; apply replaces it with one plane per channel.
        this.output = new ChannelMatrix[4];
    }

    /**
     * Adds one weighted sample to sum and uses the single-element arrays as out-parameters. With
     * clampNegatives set, a sample counts only when the low 16 bits of its alpha reference are
     * non-zero. In that case its weight and raw value go into the running weight and value totals,
     * and the positive count rises. Otherwise only the zero count rises and sum is unchanged.
     * Without clamping, every sample is added.
     */
    private static double accumulate(boolean clampNegatives, int reference, double sum, int sample, double weight,
                                     double[] weightSumHolder, double[] absSumHolder, int[] positiveHolder,
                                     int[] zeroHolder) {
        if (clampNegatives) {
            if ((reference & 0xffff) > 0) {
                int s = sample & 0xffff;
                sum += s * weight;
                weightSumHolder[0] += weight;
                absSumHolder[0] += s;
                positiveHolder[0]++;
            } else {
                zeroHolder[0]++;
            }
        } else {
            sum += (sample & 0xffff) * weight;
        }
        return sum;
    }

    /**
     * Picks the divisor: the weight of the accepted samples when clamping, otherwise the whole
     * window's weightSum. A zero divisor becomes 1, so the sum passes through unscaled instead of
     * being divided by zero.
     */
    private static double sanitizeDivisor(boolean clampNegatives, double inWeightSum, Contributions laneGroup) {
        double div = clampNegatives ? inWeightSum : laneGroup.weightSum;
        if ((div == 0) || (Math.abs(div) < Double.MIN_VALUE)) {
            div = 1;
        }
        return div;
    }

    // Adds padH rows above and below, filled by mirroring the edge rows.
    private static ChannelMatrix padImage(ChannelMatrix srcImage, int padH) {
        int width = srcImage.getWidth();
        int height = srcImage.getHeight();
        // Original rows land at offset padH, leaving padH empty rows at each end to be filled
        // below.
        ChannelMatrix res = new ChannelMatrix(width, height + 2 * padH);
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                res.set(x, y + padH, srcImage.get(x, y));
            }
        }

        int diff = padH;
        int nOffset = 1;
        int j = 0;

        // Each step copies rows outward in pairs. With padH 5, step 0 copies row 5 to row 4 and
        // row height+4 to row height+5, and step 1 copies row 6 to row 3, so the edge row is
        // duplicated and the reflection moves inward. The sources are original rows only when
        // height is at least padH.
        while (j < diff) {
            int ni1 = j + padH;
            int ti1 = ni1 - nOffset;
            int ni2 = j + height + padH;
            int ti2 = ni2 - nOffset;
            for (int x = 0; x < width; ++x) {
                res.set(x, ti1, res.get(x, ni1));
                res.set(x, ni2, res.get(x, ti2));
            }

            ++j;
            nOffset += 2;
        }

        return res;
    }

    // Keeps the centered outHeight rows of the plane.
    private static ChannelMatrix cropToHeight(ChannelMatrix plane, int outHeight) {
        int width = plane.getWidth();
        int height = plane.getHeight();
        if (height < outHeight) {
            // Throws instead of reading past the plane when more rows are requested than it holds.
            throw new ProcessingException(StringFormatter.format("Invalid image height", new Object[0]));
        } else {
            int diff = height - outHeight;
            // An odd difference drops the extra row at the top: diff 3 gives startH 2, so two rows
            // are skipped above and one below. In apply, height 10 padded to 20 and scaled by 2
            // gives 40 rows, and cropping to 20 starts at row 10, exactly the scaled padding.
            int startH = diff % 2 == 0 ? diff / 2 : diff / 2 + 1;
            ChannelMatrix res = new ChannelMatrix(width, outHeight);

            for (int y = 0; y < outHeight; ++y) {
                int sy = y + startH;

                for (int x = 0; x < width; ++x) {
                    res.set(x, y, plane.get(x, sy));
                }
            }

            return res;
        }
    }

    @Override
    public final long[] apply(long[] pixels, final int iw, final int ih, final int oh) {
        PackedImageChannels unpackedPixels = new PackedImageChannels(pixels, iw);
        int channelCount = unpackedPixels.getChannelCount();
        this.intermediate = new ChannelMatrix[channelCount];
        this.output = new ChannelMatrix[channelCount];
        // Five mirrored rows at each edge give the vertical kernel real data near the top and
        // bottom; the scaled padding is cropped off again in packPixels.
        int padH = 5;
        int heightPadded = unpackedPixels.getHeight() + 2 * padH;
        // Scales are output size over input size, so a value above 1 enlarges.
        double yScale = ((double) oh / unpackedPixels.getHeight());
        double xScale = ((double) ih / unpackedPixels.getWidth());
        // The vertical output covers the padded height, rounded up: height 10 and oh 15 give
        // yScale 1.5 and colH ceil(1.5 * 20) = 30.
        int colH = TypeHelper.toInt(MathUtil.ceil(yScale * heightPadded));
        // Planes are always built in alpha, red, green, blue order; the helpers rely on this for
        // alpha at index 0, and packPixels relies on it for bit positions.
        this.channels = new ChannelMatrix[]{padImage(unpackedPixels.getAlphaChannel(), padH),
                padImage(unpackedPixels.getRedChannel(), padH), padImage(unpackedPixels.getGreenChannel(), padH),
                padImage(unpackedPixels.getBlueChannel(), padH),};

        for (int cx = 0; cx < channelCount; ++cx) {
            this.intermediate[cx] = new ChannelMatrix(ih, heightPadded);
            this.output[cx] = new ChannelMatrix(ih, colH);
        }

        // The horizontal pass changes only the width and keeps every padded row. The vertical pass
        // then resamples those rows from the intermediate planes, so the two passes must run in
        // this order.
        Contributions[] horizontalContributions =
                this.computeContributions(unpackedPixels.getWidth(), ih, xScale);
        this.applyPass(ih, heightPadded, channelCount, horizontalContributions, true);
        Contributions[] verticalContributions = this.computeContributions(heightPadded, colH, yScale);
        this.applyPass(ih, colH, channelCount, verticalContributions, false);
        return this.packPixels(ih, oh);
    }

    /**
     * For each of the ih output samples, lists every in-range source index with a non-zero kernel
     * weight, plus the total of those weights. Output sample x is centred at (x + 0.5) / scale in
     * source coordinates, and when downsampling the getValue radius is widened by 1 / scale. With
     * scale 2 and radius 1, x = 3 gives centre 1.75, candidates 0 to 3 and kernel arguments 1.25,
     * 0.25, -0.75 and -1.75. Indices outside 0 to iw-1 are dropped, so edge windows carry smaller
     * weight sums.
     */
    private Contributions[] computeContributions(int iw, int ih, double scale) {
        Contributions[] ret = (Contributions[]) SystemArray.castArray(
                SystemArray.newArray(TypeHelper.typeOf(Contributions.class), ih));
        double radius = scale < 1.0 ? kernelStrategy.getValue() / scale : kernelStrategy.getValue();

        for (int x = 0; x < ih; ++x) {
            ret[x].entries = new List<>();
            ret[x].weightSum = 0.0D;
            double center = (x + 0.5D) / scale;
            int begin = TypeHelper.toInt(MathUtil.floor(center - radius));
            int end = TypeHelper.toInt(MathUtil.ceil(center + radius));

            for (int i = begin; i <= end; ++i) {
                double win = kernelStrategy.apply(center - i - 0.5D);
                if ((win != 0.0D) && (i >= 0) && (i < iw)) {
                    Contribution cb = new Contribution();
                    cb.index = i;
                    cb.weight = win;
                    ret[x].entries.addItem(cb.copy());
                    ret[x].weightSum += win;
                }
            }
        }

        return ret;
    }

    /**
     * Runs one 1-D pass per channel. Horizontally it computes N output columns for each outer row,
     * reading channels and writing intermediate. Vertically it computes N output rows for each
     * outer column, reading intermediate and writing output.
     */
    private void applyPass(
            final int width, final int height, final int channelCount,
            final Contributions[] cons, final boolean isHorizontalPass) {
        final int N = isHorizontalPass ? width : height;
        final int outerRange = isHorizontalPass ? height : width;

        // Scratch objects allocated once per pass, reused across all pixels.
        final double[] flatWeightSum = new double[]{0.0};
        final double[]     flatAbsSum = new double[]{0.0};
        final int[]     flatPositives = new int[]{0};
        final int[]   flatZeroWeights = new int[]{0};

        for (int c = 0; c < channelCount; ++c) {
            for (int outer = 0; outer < outerRange; ++outer) {
                for (int i = 0; i < N; ++i) {
                    // All accumulators restart for every output sample.
                    double sum = 0.0D;
                    boolean clampNeg = false;
                    double weightSumNoClamp = 0.0D;
                    double absSum = 0.0D;
                    Contributions laneGroup = cons[i];
                    int contribs = laneGroup.entries.size();
                    int zeroWeightCount = 0;
                    int positiveWeightCount = 0;
                    // Alpha itself (c == 0) is never clamped. Colour channels switch to
                    // alpha-aware mode only when their window holds both zero and non-zero alpha.
                    if (c > 0) {
                        clampNeg = spansBothSigns(laneGroup, outer, isHorizontalPass);
                    }

                    for (int it = 0; it < contribs; ++it) {
                        Contribution w = laneGroup.entries.get_Item(it);
                        final double weight = w.weight;
                        if (weight != 0.0D) {
                            int pos = w.index;
                            // Initialize scratch from current state for this contribution
                            flatWeightSum[0] = weightSumNoClamp;
                            flatAbsSum[0] = absSum;
                            flatPositives[0] = positiveWeightCount;
                            flatZeroWeights[0] = zeroWeightCount;
                            int val;
                            int reference;
                            // The alpha reference is read at the same position as the sample, from
                            // the plane family that this pass reads.
                            if (isHorizontalPass) {
                                val = this.channels[c].get(pos, outer);
                                reference = this.channels[0].get(pos, outer);
                            } else {
                                val = this.intermediate[c].get(outer, pos);
                                reference = this.intermediate[0].get(outer, pos);
                            }

                            sum = accumulate(clampNeg, reference, sum, val, weight, flatWeightSum,
                                    flatAbsSum, flatPositives, flatZeroWeights);
                            // Read updated scratch values back
                            weightSumNoClamp = flatWeightSum[0];
                            absSum = flatAbsSum[0];
                            positiveWeightCount = flatPositives[0];
                            zeroWeightCount = flatZeroWeights[0];
                        }
                    }

                    // Horizontal sums are normalised by the divisor. Vertical sums are first
                    // compensated for skipped samples, then normalised by the whole weight sum.
                    // Both are clamped to 0..65535.
                    if (isHorizontalPass) {
                        // With weights 0.5 and 0.5, alpha 0 and 100, and colour values 50 and 200,
                        // clamping keeps only 200 * 0.5 = 100 with a weight sum of 0.5. The result
                        // is 200, and the 50 from the transparent sample is ignored.
                        double div = sanitizeDivisor(clampNeg, weightSumNoClamp, laneGroup);
                        this.intermediate[c].set(i, outer,
                                TypeHelper.toUInt16(MathUtil.min(MathUtil.max(sum / div, 0.0D), 65535.0D)));
                    } else {
                        // In the same case the vertical pass takes sum 100 and adds the average
                        // accepted value 200 times the skipped weight 0.5, giving 200, then
                        // divides by the full weight sum of 1.
                        sum = redistributeClipped(clampNeg, zeroWeightCount,
                                                   positiveWeightCount, absSum, laneGroup, outer, sum);
                        double div = sanitizeDivisor(false, 0.0D, laneGroup);
                        this.output[c].set(outer, i,
                                TypeHelper.toUInt16(MathUtil.min(MathUtil.max(sum / div, 0.0D), 65535.0D)));
                    }
                }
            }
        }
    }

    /**
     * Makes up for the weight lost to skipped zero-alpha samples by treating each one as the
     * average accepted value, absSum divided by the positive count. Dividing by the full weightSum
     * afterwards then keeps the level of the visible samples. It acts only when clamping and when
     * the window had both skipped and accepted samples; o1 is the column being filtered.
     */
    private double redistributeClipped(boolean clampNegatives,
                                       int zeroWeightCount,
                                       int positiveWeightCount,
                                       double sumAbsVal,
                                       Contributions cons,
                                       int o1, double sum) {
        if ((clampNegatives) && (zeroWeightCount > 0) && (positiveWeightCount > 0)) {
            double epsilon1 = sumAbsVal / (double) positiveWeightCount;
            int l = cons.entries.size();

            for (int it = 0; it < l; ++it) {
                Contribution w = cons.entries.get_Item(it);
                double weight = w.weight;
                int pos = w.index;
                // Reads the raw alpha value from the intermediate plane; a value not above zero
                // marks a skipped sample.
                if ((this.intermediate[0].get(o1, pos)) <= 0) {
                    sum += epsilon1 * weight;
                }
            }
        }
        return sum;
    }

    /**
     * Reports whether the window at lane o holds alpha values that are both zero and non-zero in
     * their low 16 bits, stopping at the first proof. An empty window gives false.
     */
    private boolean spansBothSigns(Contributions laneGroup, int o, boolean horizontal) {
        boolean hasFVal = false;
        boolean hasPositive = false;
        boolean clampNeg = false;
        int contribs = laneGroup.entries.size();

        for (int it = 0; it < contribs; ++it) {
            Contribution w = laneGroup.entries.get_Item(it);
            int pos = w.index;
            int val;
            if (horizontal) {
                val = this.channels[0].get(pos, o);
            } else {
                val = this.intermediate[0].get(o, pos);
            }

            if ((val & 0xffff) > 0) {
                hasPositive = true;
            } else {
                hasFVal = true;
            }

            if ((hasFVal) && (hasPositive)) {
                clampNeg = true;
                break;
            }
        }
        return clampNeg;
    }

    /**
     * Crops each output plane to h centred rows and packs w by h pixels row by row at 16 bits per
     * channel: alpha in bits 48-63, red in 32-47, green in 16-31 and blue in 0-15. The 0xffffL
     * masks keep each value inside its own slot.
     */
    private long[] packPixels(int w, int h) {
        int idx = 0;
        long[] pixels = new long[w * h];
        ChannelMatrix aChannel = cropToHeight(this.output[0], h);
        ChannelMatrix rChannel = cropToHeight(this.output[1], h);
        ChannelMatrix gChannel = cropToHeight(this.output[2], h);
        ChannelMatrix bChannel = cropToHeight(this.output[3], h);

        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                pixels[(idx++)] = (aChannel.get(x, y) & 0xffffL) << 48 | (rChannel.get(x, y) & 0xffffL) << 32 |
                        (gChannel.get(x, y) & 0xffffL) << 16 | (bChannel.get(x, y) & 0xffffL) << 0;
            }
        }

        return pixels;
    }

    /**
     * Window for one output sample: the contributing source samples and the sum of their weights,
     * which serves as the normalising divisor.
     */
    private static class Contributions extends SerializableBase {
        public List<Contribution> entries;
        public double weightSum;

        public Contributions() {
        }

        public static boolean areEqual(Contributions left, Contributions right) {
            return left.equals(right);
        }

        /**
         * Copies the list reference, not its items, so a copy and its source share one entries
         * list.
         */
        public void copyInto(Contributions target) {
            target.entries = this.entries;
            target.weightSum = this.weightSum;
        }

        public Contributions copy() {
            Contributions r = new Contributions();
            this.copyInto(r);
            return r;
        }

        private boolean equalsContent(Contributions v) {
            if (!ObjectUtils.areEqual(v.entries, this.entries)) {
                return false;
            } else {
                return v.weightSum == this.weightSum;
            }
        }

        @Override
        public boolean equals(Object v) {
            if (this == v) {
                return true;
            } else {
                return (v instanceof Contributions) ? equalsContent((Contributions) v) : false;
            }
        }

        @Override
        public int hashCode() {
            // Mixes the low 32 bits of the weight sum's raw bit pattern with the list's hash.
            return (int) Double.doubleToRawLongBits(this.weightSum) * 31 + this.entries.hashCode();
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyInto((Contributions) target);
        }
    }

    /**
     * One source index and its kernel weight; both fields are primitives, so copies are
     * independent.
     */
    private static class Contribution extends SerializableBase {
        public int index;
        public double weight;

        public Contribution() {
        }

        public static boolean areEqual(Contribution left, Contribution right) {
            return left.equals(right);
        }

        public void copyInto(Contribution target) {
            target.index = this.index;
            target.weight = this.weight;
        }

        public Contribution copy() {
            Contribution r = new Contribution();
            this.copyInto(r);
            return r;
        }

        private boolean equalsContent(Contribution v) {
            if (v.index != this.index) {
                return false;
            } else {
                return v.weight == this.weight;
            }
        }

        @Override
        public boolean equals(Object v) {
            if (this == v) {
                return true;
            } else {
                return (v instanceof Contribution) ? equalsContent((Contribution) v) : false;
            }
        }

        @Override
        public int hashCode() {
            // Uses only the low 32 bits of the weight's raw bit pattern.
            return this.index * 31 + (int) Double.doubleToRawLongBits(this.weight);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            this.copyInto((Contribution) target);
        }
    }
}
