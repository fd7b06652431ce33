/*
 * Resizes an ARGB pixel buffer with a separable filter given as a DoubleFunction, which supplies
 * the radius through getValue and the weight for a distance through apply. apply splits the buffer
 * into channel planes and pads each plane by mirroring five rows above and below. It then computes
 * one weight set per output column and per output row. A horizontal pass filters the padded planes
 * into horizontalPlanes at the target width, and a vertical pass filters those into
 * resampledPlanes. packBands then crops the scaled padding down to the target height and repacks
 * ARGB ints. The working planes live in fields, so one instance serves one apply call at a time.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.internal.errors.ImagingException;
import com.aspose.drawing.internal.planes.BytePlane;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

class ImageResampler implements IntArrayFilter
{
    /**
     * One source sample index and its filter weight, for a single output sample.
     */
    private static class Contribution extends SerializableBase
    {
        private int index;
        private double weight;

        public void copyTo(Contribution result)
        {
            result.index = this.index;
            result.weight = this.weight;
        }

        public Contribution copy()
        {
            Contribution result = new Contribution();
            copyTo(result);
            return result;
        }

        /**
         * Doubles are compared with ==, so the weights must match exactly.
         */
        private boolean contentEquals(Contribution target)
        {
            return target.index == index &&
                    target.weight == weight;
        }

        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            else if (!(obj instanceof Contribution))
            {
                return false;
            }

            return contentEquals((Contribution) obj);
        }

        /**
         * Scratch buffer reused by each hashCode call on this instance to hold the eight bytes of
         * the weight.
         */
        private final byte[] weightBytes;

        public int hashCode()
        {
            ByteOrders.ColorWriter.writeDouble(weight, this.weightBytes, 0);

            int result = index;

            for (int i = 0; i < this.weightBytes.length; i++)
            {
                // Each byte is shifted by 0, 8, 16 or 24 bits in turn, so bytes 0 and 4 share the
                // lowest byte position. The bytes are signed, so values of 0x80 and above also
                // flip every higher bit.
                result ^= this.weightBytes[i] << (i & 3) * 8;
            }

            return result;
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object container)
        {
            copyTo((Contribution) container);
        }

        public Contribution()
        {
            this.weightBytes = new byte[8];
        }
    }

    /**
     * All weighted source samples that feed one output sample, plus the sum of their weights,
     * which is used to normalize.
     */
    private static class ContributionSet extends SerializableBase
    {
        private List<Contribution> contributions;
        private double totalWeight;

        public void copyTo(ContributionSet result)
        {
            // The copy refers to the same list object, so changes to its entries show in both
            // sets.
            result.contributions = this.contributions;
            result.totalWeight = this.totalWeight;
        }

        public ContributionSet copy()
        {
            ContributionSet result = new ContributionSet();
            copyTo(result);
            return result;
        }

        private boolean contentEquals(ContributionSet target)
        {
            // Lists are compared through ObjectUtils.areEqual and the weight sums exactly with ==.
            return ObjectUtils.areEqual(target.contributions, this.contributions) &&
                    target.totalWeight == totalWeight;
        }

        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            else if (!(obj instanceof ContributionSet))
            {
                return false;
            }

            return contentEquals((ContributionSet) obj);
        }

        private final byte[] weightBytes;

        public int hashCode()
        {
            ByteOrders.ColorWriter.writeDouble(totalWeight, this.weightBytes, 0);

            int result = 0;

            if (contributions != null)
            {
                Iterator<Contribution> iterator = contributions.iterator();

                while (iterator.hasNext())
                {
                    // Combining entry hashes with XOR ignores their order in the list.
                    result ^= iterator.next().hashCode();
                }
            }

            for (int i = 0; i < this.weightBytes.length; i++)
            {
                result ^= this.weightBytes[i] << (i & 3) * 8;
            }

            return result;
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object container)
        {
            copyTo((ContributionSet) container);
        }

        public ContributionSet()
        {
            this.weightBytes = new byte[8];
        }
    }

    /**
     * Supplies the filter radius via getValue and the weight for an offset via apply; it is
     * checked for null in the constructor.
     */
    private final DoubleFunction kernelStrategy;

    /**
     * subbands holds the padded source planes in alpha, red, green, blue order, horizontalPlanes
     * the output of the horizontal pass and resampledPlanes the output of the vertical pass; apply
     * replaces all three on each call.
     */
    private BytePlane[] subbands;
    private BytePlane[] horizontalPlanes;
    private BytePlane[] resampledPlanes;

    public ImageResampler(DoubleFunction interpolationMode)
    {
        this.kernelStrategy = interpolationMode;

        if (this.kernelStrategy == null)
        {
            throw new ArgumentNullException("kernelStrategy");
        }

        this.resampledPlanes = new BytePlane[4];
    }

    /**
     * Registers factories with TypeHelper so both nested types can be created by type;
     * computeContributions uses the elements of a created ContributionSet array directly.
     */
    static
    {
        TypeHelper.register(ContributionSet.class, new Provider()
        {
            public ContributionSet create()
            {
                return new ContributionSet();
            }


            @Override
            public Object provide()
            {
                return this.create();
            }
        });

        TypeHelper.register(Contribution.class, new Provider()
        {

            public Contribution create()
            {
                return new Contribution();
            }


            @Override
            public Object provide()
            {
                return this.create();
            }
        });
    }

    /**
     * Pads a plane vertically only: rows are shifted down by paddingAmount, then mirrored outward
     * including the edge row. Example with paddingAmount 2 and height 4: the original rows land at
     * 2 to 5. Row 1 then takes row 2, row 0 takes row 3, row 6 takes row 5 and row 7 takes row 4.
     */
    private static BytePlane padSymmetric(BytePlane subband, int paddingAmount)
    {
        int width = subband.getWidth();
        int height = subband.getHeight();
        // Init padded
        BytePlane padded = new BytePlane(width, height + 2 * paddingAmount);
        // Copy
        for (int y = 0; y < height; ++y)
        {
            int pY = y + paddingAmount;
            for (int x = 0; x < width; ++x)
            {
                padded.set(x, pY, subband.get(x, y));
            }
        }
        // Pad (accommodate both upper & lower boundaries)
        int uB = 0; // Upper boundary
        int lB = 0; // Lower boundary
        // With k = 2i + 1, uB - k equals paddingAmount - i - 1 and lB - k equals height +
        // paddingAmount - i - 1, which are the mirror partners across each boundary.
        for (int i = 0, k = 1; i < paddingAmount; ++i, k += 2)
        {
            uB = i + paddingAmount;
            lB = i + height + paddingAmount;
            for (int x = 0; x < width; ++x)
            {
                // Upper boundary
                padded.set(x, uB - k, padded.get(x, uB));
                // Lower boundary
                padded.set(x, lB, padded.get(x, lB - k));
            }
        }
        return padded;
    }

    /**
     * Removes rows equally from top and bottom and takes the extra row from the top when the
     * difference is odd. Example: height 17 cropped to 10 gives diff 7 and offset 4, keeping rows
     * 4 to 13.
     */
    private static BytePlane cropCentered(BytePlane subband, int targetHeight)
    {
        int sourceWidth = subband.getWidth();
        int sourceHeight = subband.getHeight();

        if (sourceHeight < targetHeight)
        {
            throw new ImagingException(StringFormatter.format("Invalid image height", new Object[0]));
        }

        int diff = sourceHeight - targetHeight;
        int cropOffset = (diff % 2 == 0) ? diff / 2 : diff / 2 + 1;

        BytePlane cropped = new BytePlane(sourceWidth, targetHeight);

        // Start cropping
        for (int y = 0; y < targetHeight; ++y)
        {
            int pY = y + cropOffset;
            for (int x = 0; x < sourceWidth; ++x)
            {
                //noinspection SuspiciousNameCombination
                cropped.set(x, y, subband.get(x, pY));
            }
        }

        return cropped;
    }

    @Override
    public int[] apply(int[] nativeArgbBuf, int source_length, int target_width, int target_height)
    {
        ChannelPlanes cs = new ChannelPlanes(nativeArgbBuf, source_length);

        int channels = cs.getPlaneCount();

        this.horizontalPlanes = new BytePlane[channels];
        this.resampledPlanes = new BytePlane[channels];
        int symmetricPaddingWidth = 5;
        // Five mirrored rows on each side give the vertical filter data beyond the top and bottom
        // edges. Example: a 100 by 50 source scaled to 200 by 25 has a padded height of 60, hRatio
        // 2.0, vRatio 0.5 and a resampled height of ceil(0.5 * 60) = 30.
        int imageHeight = cs.getHeight() + (2 * symmetricPaddingWidth);

        // Scale ratios and resampled height
        double hRatio = (double) target_width / cs.getWidth();

        double vRatio = (double) target_height / cs.getHeight();
        int resampledImageHeight = (int) MathUtil.ceiling(vRatio * imageHeight);

        // Always four planes in alpha, red, green, blue order; the passes index them by channel
        // number up to channels, and packBands reads indices 0 to 3.
        this.subbands = new BytePlane[]{
                // a
                padSymmetric(cs.alphaPlane(), symmetricPaddingWidth),
                // r
                padSymmetric(cs.redPlane(), symmetricPaddingWidth),
                // g
                padSymmetric(cs.greenPlane(), symmetricPaddingWidth),
                // b
                padSymmetric(cs.bluePlane(), symmetricPaddingWidth)
        };

        // Temporal buffers
        for (int i = 0; i < channels; i++)
        {
            // horizontalPlanes have the target width but still the padded height; resampledPlanes
            // have the target width and the scaled padded height.
            this.horizontalPlanes[i] = new BytePlane(target_width, imageHeight);
            this.resampledPlanes[i] = new BytePlane(target_width, resampledImageHeight);
        }

        // Generate subband weights
        ContributionSet[] horizontalWeights =
                this.computeContributions(cs.getWidth(), target_width, hRatio);

        // Horizontal weights map target columns onto source columns, which carry no padding.
        // Vertical weights map scaled padded rows onto padded rows, so the padding is filtered
        // like image data and cropped afterwards.
        ContributionSet[] verticalWeights =
                this.computeContributions(imageHeight, resampledImageHeight, vRatio);

        // The order matters: the vertical pass reads horizontalPlanes, which only the horizontal
        // pass fills.
        this.applyContributions(target_width, imageHeight, channels, horizontalWeights, true);
        this.applyContributions(target_width, resampledImageHeight, channels, verticalWeights, false);

        // packBands crops the padded height to target_height; in the example above, 30 rows become
        // 25 with a crop offset of 3.
        return this.packBands(target_width, target_height);
    }

    private ContributionSet[] computeContributions(int imgTotalWidth, int widthNormalized, double ratio)
    {
        ContributionSet[] results = (ContributionSet[]) SystemArray.toArray(SystemArray.createInstance(TypeHelper.typeOf(ContributionSet.class), widthNormalized));
        // When shrinking, the radius grows by 1 / ratio so each output sample covers more source
        // samples. Example: radius 2 and ratio 0.5 give 4.
        double filterRadius = this.kernelStrategy.getValue();

        if (ratio < 1.0)
        {
            filterRadius /= ratio;
        }

        for (int i = 0; i < widthNormalized; ++i)
        {
            // No element is allocated here, so the array from SystemArray.createInstance must
            // already hold ContributionSet objects.
            ContributionSet contributionSet = results[i];

            contributionSet.contributions = new List<Contribution>();
            contributionSet.totalWeight = 0.0;

            // center is the position of output sample i in source coordinates.
            double center = (i + 0.5) / ratio;
            // Example: ratio 2, radius 2 and i = 0 give center 0.25 and j from -2 to 3; values of
            // j below 0 are dropped by the range check.
            int startIndex = (int) MathUtil.floor(center - filterRadius);
            int endIndex = (int) MathUtil.ceiling(center + filterRadius);

            for (int j = startIndex; j <= endIndex; ++j)
            {
                // center - j - 0.5 is the signed distance from the center of source sample j.
                double weight = this.kernelStrategy.apply(center - j - 0.5);

                // Zero weights and samples outside 0 to imgTotalWidth - 1 are left out, and
                // totalWeight sums only the kept weights. Samples near an edge are therefore
                // renormalized by the later division.
                if (weight != 0.0 && j >= 0 && j < imgTotalWidth)
                {
                    Contribution info = new Contribution();
                    info.index = j;
                    info.weight = weight;
                    contributionSet.contributions.addItem(info);
                    contributionSet.totalWeight = contributionSet.totalWeight + weight;
                }
            }
        }

        return results;
    }

    private void applyContributions(int width, int height, int channels, ContributionSet[] weights, boolean horizontalPass)
    {
        // In the horizontal pass each output column i is computed for every row k; in the vertical
        // pass each output row i is computed for every column k. weights is indexed by i in both
        // passes.
        int outer = horizontalPass
                ? width
                : height;
        int inner = horizontalPass
                ? height
                : width;
        int contributionsLength;
        ContributionSet contribution;
        Contribution info;

        for (int c = 0; c < channels; ++c)
        {
            BytePlane source = this.subbands[c];
            BytePlane temp = this.horizontalPlanes[c];
            BytePlane dst = this.resampledPlanes[c];

            for (int k = 0; k < inner; ++k)
            {
                for (int i = 0; i < outer; i++)
                {
                    double sum = 0.0;
                    contribution = weights[i];
                    contributionsLength = contribution.contributions.size();
                    for (int j = 0; j < contributionsLength; j++)
                    {
                        info = contribution.contributions.get_Item(j);
                        double weight = info.weight;

                        if (weight != 0.0)
                        {
                            if (horizontalPass)
                            {
                                // Plane bytes are masked with 0xFF so they read as values from 0
                                // to 255.
                                sum += (source.get(info.index, k) & 0xFF) * weight;
                            }
                            else
                            {
                                // Reads down column k of the horizontal result, at padded row
                                // info.index.
                                sum += (temp.get(k, info.index) & 0xFF) * weight;
                            }
                        }
                    }

                    if (horizontalPass)
                    {
                        // Dividing by the kept weight sum makes the weights add up to one; the
                        // result is then clamped to 0 to 255 and truncated. Example: 300.4 stores
                        // 255, -3 stores 0 and 127.9 stores 127.
                        sum = sum / contribution.totalWeight;

                        sum = MathUtil.max(sum, 0.0);

                        temp.set(i, k, (byte) (int) MathUtil.min(sum, 255.0));
                    }
                    else
                    {
                        sum = sum / contribution.totalWeight;
                        sum = MathUtil.max(sum, 0.0);
                        dst.set(k, i, (byte) (int) MathUtil.min(sum, 255.0));
                    }
                }
            }
        }
    }

    /**
     * The Mask variables are shift amounts; each pixel becomes alpha << 24 | red << 16 | green <<
     * 8 | blue, written row by row.
     */
    private int[] packBands(int width, int height)
    {
        int[] result = new int[width * height];
        int alphaMask = 24;
        int redMask = 16;
        int greenMask = 8;
        int blueMask = 0;
        int x;
        int y;
        int rgbBufIndex = 0;

        // Each resampled plane still carries the scaled padding rows, which cropCentered removes
        // around the middle.
        BytePlane[] bands =
                {
                        cropCentered(this.resampledPlanes[0], height),
                        cropCentered(this.resampledPlanes[1], height),
                        cropCentered(this.resampledPlanes[2], height),
                        cropCentered(this.resampledPlanes[3], height)
                };

        for (y = 0; y < height; ++y)
        {
            for (x = 0; x < width; ++x)
            {
                //noinspection SuspiciousNameCombination
                result[rgbBufIndex] =
                        ((bands[1].get(x, y) & 0xFF) << redMask) |
                                ((bands[2].get(x, y) & 0xFF) << greenMask) |
                                ((bands[3].get(x, y) & 0xFF) << blueMask) |
                                ((bands[0].get(x, y) & 0xFF) << alphaMask);
                ++rgbBufIndex;
            }
        }

        return result;
    }
}
