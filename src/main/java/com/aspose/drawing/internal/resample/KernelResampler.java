/*
 * Resamples 64-bit pixel tiles (16 bits per channel) with a separable kernel filter and forwards
 * each result to the next BlockRenderer. renderBlocks maps the source tile to its destination
 * rectangle, pads the source by the filter radius when either axis grows, unpacks it into four
 * channel planes, resamples along X and then Y through per-line Contributions tables, and packs
 * the centre of the result back into 64-bit words. In each pass, taps whose stored alpha-plane
 * value is zero are kept out of a colour average when the same run also holds non-zero alpha. The
 * 32-bit int entry points always throw NotSupportedException.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.cubicfilter.CubicFilter;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.SystemArray;

/**
 * Two-pass, separable kernel resampler for 64-bit pixel data (16 bits per
 * channel). For each output tile it gathers a padded source window, resamples it
 * horizontally and then vertically through per-line contribution tables, and writes
 * the result out as packed 64-bit pixels.
 */
public class KernelResampler extends Resampler implements BlockRenderer
{
    /**
     * Filter kind handed to CubicFilter.create at the start of every renderBlocks call, so each
     * tile builds its own filter instance.
     */
    private final int filterType;

    /**
     * Stores the filter kind; sizes, the downstream writer and the memory scope go to the
     * Resampler base.
     */
    public KernelResampler(int srcWidth, int srcHeight, int destWidth, int destHeight, PixelWriter aDrawingDataWriter, int filterType, MemoryScope memoryScope)
    {
        super(srcWidth, srcHeight, destWidth, destHeight, aDrawingDataWriter, memoryScope);
        this.filterType = filterType;
    }

    /**
     * Per-output-position weight table: which source lines contribute, with which
     * weight, and their running sum.
     */
    private static class Contributions extends SerializableBase
    {
        /**
         * Number of leading slots in entries that hold real taps; the array is sized from ceil(2 *
         * span + 1) and can be longer, so slots from count onward must not be read.
         */
        public int count;
        public Weight[] entries;
        /**
         * Sum of the kept tap weights plus any clipped weight added back later; the X pass divides
         * by it when no alpha mixing is found.
         */
        public double weightSum;

        public Contributions()
        {
        }

        /**
         * Shares the entries array rather than duplicating it, so a copy and its source see the
         * same Weight objects and any weight change made through either one.
         */
        public void copyInto(Contributions other)
        {
            other.count = count;
            other.entries = entries;
            other.weightSum = weightSum;
        }

        public Contributions copy()
        {
            final Contributions shallowCopy = new Contributions();
            copyInto(shallowCopy);
            return shallowCopy;
        }

        private boolean sameAs(final Contributions other)
        {
            // Compares the whole entries arrays, including unused slots past count, along with
            // count and weightSum.
            return other.count == count && ObjectUtils.deepEquals(other.entries, entries) && other.weightSum == weightSum;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }

            if (!(obj instanceof Contributions))
            {
                return false;
            }

            return sameAs((Contributions) obj);
        }

        @Override
        public int hashCode()
        {
            return super.hashCode();
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object e)
        {
            copyInto((Contributions) e);
        }
    }

    /**
     * A single tap: the source index plus the filter weight applied to it.
     */
    private static class Weight extends SerializableBase
    {
        public int index;
        public double weight;

        public Weight()
        {
        }

        public void copyInto(Weight other)
        {
            other.index = index;
            other.weight = weight;
        }

        public Weight copy()
        {
            final Weight shallowCopy = new Weight();
            copyInto(shallowCopy);
            return shallowCopy;
        }

        private boolean sameAs(final Weight other)
        {
            return other.index == index && other.weight == weight;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }

            if (!(obj instanceof Weight))
            {
                return false;
            }

            return sameAs((Weight) obj);
        }

        @Override
        public int hashCode()
        {
            // The cast keeps only the low 32 bits of the weight's raw bit pattern, which are then
            // mixed with index times 31.
            return index * 31 + (int) Double.doubleToRawLongBits(weight);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object e)
        {
            copyInto((Weight) e);
        }
    }

    /**
     * 32-bit pixel data is not supported by this resampler; use renderBlocks instead.
     */
    @Override
    public void resample(RectangleInt srcPart, int[] srcPixelData, IntPoint aDataOffset, IntPoint aDataSize)
    {
        // Routes straight to writePixels, which throws, so int[] input is never resampled here.
        writePixels(srcPart, srcPixelData, aDataOffset, aDataSize);
    }

    public void writePixels(RectangleInt srcPart, int[] srcPixelData, IntPoint aDataOffset, IntPoint aDataSize)
    {
        throw new NotSupportedException();
    }

    @Override
    public final void renderBlocks(RectangleInt srcPart, long[] srcPixelData, IntPoint aDataOffset, IntPoint aDataSize)
    {
        // Renders a resampled tile. The source is unpacked into padded per-channel
        // planes, each dimension is resampled independently through per-line weight
        // tables, and the result is packed back into 64-bit pixels
        final RectangleInt aDestRect = mapRect(srcPart);
        // An empty destination rectangle (zero width or height) sends nothing downstream.
        if (aDestRect.getWidth() > 0 && aDestRect.getHeight() > 0)
        {
            final int startX = aDestRect.getLeftEdge();
            final int startY = aDestRect.getTopEdge();
            // The next stage must be a BlockRenderer; any other PixelWriter fails this cast with
            // ClassCastException.
            BlockRenderer aNext = (BlockRenderer) getNext();
            final int kernelRadius;

            // Create the filter
            CubicFilter cFilter = CubicFilter.create(this.filterType);

            // Get the source and destination size
            int srcSizeX = srcPart.getWidth();
            int srcSizeY = srcPart.getHeight();
            int destSizeX = aDestRect.getWidth();
            int destSizeY = aDestRect.getHeight();

            // Upsampling is chosen when either axis grows, even if the other shrinks; only then is
            // the source padded.
            boolean upSample = destSizeX > srcSizeX || destSizeY > srcSizeY;
            if (upSample)
            {
                // Padding equals the filter support rounded down, e.g. support 2.0 gives radius 2,
                // so a 10-pixel axis is expanded to 14.
                kernelRadius = TypeHelper.toInt(MathUtil.floor(cFilter.getSupport()));
            }
            else
            {
                kernelRadius = 0;
            }

            int expandedWidth = srcSizeX + kernelRadius * 2;
            int expandedHeight = srcSizeY + kernelRadius * 2;
            double scaleX = ((double) destSizeX) / ((double) srcSizeX);
            double scaleY = ((double) destSizeY) / ((double) srcSizeY);
            // Sizes the resampled planes from the padded size, e.g. 14 padded pixels at scale 2.0
            // (10 to 20) give 28 columns, which packPixels later crops back to 20.
            int resampledWidth = TypeHelper.toInt(MathUtil.round((double) expandedWidth * scaleX));
            int resampledHeight = TypeHelper.toInt(MathUtil.round((double) expandedHeight * scaleY));

            // Order matters: unpackPadded applies the alpha inversion that packPixels undoes, and
            // both take the same upSample flag.
            int[][][] expanded = unpackPadded(srcPixelData, srcSizeX, srcSizeY, kernelRadius, upSample);
            int[][][] srcPlanes = resampleChannels(expanded, resampledWidth, resampledHeight, cFilter);
            long[] tileBuffer = packPixels(srcPlanes, destSizeX, destSizeY, upSample);

            // Pass the resampled tile on to the next renderer
            RectangleInt renderRect = new RectangleInt(startX, startY, destSizeX, destSizeY);
            // Forwards the packed tile at the destination position, passing its location and
            // bottom-right corner along with the buffer.
            aNext.renderBlocks(renderRect, tileBuffer, renderRect.getLocation(),
                new IntPoint(renderRect.getRight(), renderRect.getBottom()));
        }
    }

    private static int[][][] unpackPadded(long[] srcPixelData, int srcSizeX, int srcSizeY, int kernelRadius, boolean upSample)
    {
        // Unpacks 64-bit packed pixels (16 bits per channel) into four per-channel
        // planes larger than the source by
        // the kernel radius on each side, with edge pixels replicated into the padding.
        // Planes are indexed [channel][x][y]; channel 0..2 are colour, 3 is alpha.
        // Alpha is stored inverted when upsampling
        final int expandedSizeX = srcSizeX + (kernelRadius * 2);
        final int expandedSizeY = srcSizeY + (kernelRadius * 2);
        int[][][] planes = new int[4][][];

        for (int i = 0; i < 4; i++)
        {
            planes[i] = new int[expandedSizeX][expandedSizeY];
        }

        // Each padded row and column is clamped to the nearest source line, so border pixels are
        // repeated kernelRadius times into the padding.
        for (int y = 0; y < expandedSizeY; y++)
        {
            int sourceY = y - kernelRadius;

            if (sourceY < 0)
            {
                sourceY = 0;
            }

            if (sourceY >= srcSizeY)
            {
                sourceY = srcSizeY - 1;
            }

            for (int x = 0; x < expandedSizeX; x++)
            {
                int sourceX = x - kernelRadius;

                if (sourceX < 0)
                {
                    sourceX = 0;
                }

                if (sourceX >= srcSizeX)
                {
                    sourceX = srcSizeX - 1;
                }

                // Bit layout: bits 0..15 = B/first channel, 16..31 = G,
                // 32..47 = R, 48..63 = A/alpha.
                long pixel = srcPixelData[sourceY * srcSizeX + sourceX];
                int blue = (int) ((pixel >> 0) & 0xFFFF);
                int green = (int) ((pixel >> 16) & 0xFFFF);
                int red = (int) ((pixel >> 32) & 0xFFFF);
                int alpha = (int) ((pixel >> 48) & 0xFFFF);

                if (upSample)
                {
                    // Stores the complement, e.g. 0xFFFF becomes 0 and 0x0000 becomes 0xFFFF; the
                    // later zero-alpha tests therefore see this stored value.
                    alpha = ~alpha & 0xFFFF;
                }

                planes[3][x][y] = alpha & 0xFFFF;
                planes[2][x][y] = red & 0xFFFF;
                planes[1][x][y] = green & 0xFFFF;
                planes[0][x][y] = blue & 0xFFFF;
            }
        }

        return planes;
    }

    private static int[][][] resampleChannels(int[][][] planes, int resampledWidth, int resampledHeight, CubicFilter filter)
    {
        // Resamples each 16-bit channel plane separately: pass 1 resamples along X through
        // per-column contribution tables, pass 2 resamples along Y through per-row tables,
        // accumulating in double. Clipped border weight is spread over the remaining taps
        if (planes == null || planes.length == 0 || resampledWidth < 1 || resampledHeight < 1)
        {
            // Rejects null or empty planes and non-positive sizes by returning an empty plane
            // array.
            return new int[0][][];
        }

        // Planes are indexed [x][y], so the outer length is the width and the inner length the
        // height, both including padding.
        int srcSizeX = planes[0].length;
        int srcSizeY = planes[0][0].length;
        int channelCount = planes.length;

        // Scales are relative to the padded plane size, not the original tile size.
        double scaleX = ((double) resampledWidth) / ((double) srcSizeX);
        double scaleY = ((double) resampledHeight) / ((double) srcSizeY);

        int[][][] tempPlanes = new int[channelCount][][];
        int[][][] dstPlanes = new int[channelCount][][];

        for (int i = 0; i < channelCount; i++)
        {
            // Holds the X-pass output: already resampledWidth wide but still at the unscaled
            // padded height.
            tempPlanes[i] = new int[resampledWidth][srcSizeY];
            dstPlanes[i] = new int[resampledWidth][resampledHeight];
        }

        Contributions[] ctbX = ((Contributions[]) SystemArray.toArray(
                SystemArray.createInstance(TypeHelper.typeOf(Contributions.class), resampledWidth)));

        // When shrinking, the kernel is widened by 1 / scale and evaluated at distances multiplied
        // by scale. For example, support 2 and scaleX 0.5 give spanned 4 and 9 slots; output x = 3
        // has centre 7.0, taps 3 to 11, and tap 7 gets weight(-0.25).
        if (scaleX < 1.0)
        {
            double spanned = filter.getSupport() / scaleX;

            for (int x = 0; x < resampledWidth; x++)
            {
                ctbX[x].count = 0;
                ctbX[x].entries = ((Weight[]) SystemArray.toArray(
                        SystemArray.createInstance(TypeHelper.typeOf(Weight.class), TypeHelper.toInt(MathUtil.ceil((2 * spanned) + 1)))));
                ctbX[x].weightSum = 0.0;

                // Centre of output pixel x expressed in padded source coordinates.
                final double center = (x + 0.5) / scaleX;
                final int left_boundary = TypeHelper.toInt(center - spanned);
                final int right_boundary = TypeHelper.toInt(center + spanned);
                double clippedWeightBX = 0.0;

                for (int i = left_boundary; i <= right_boundary; i++)
                {
                    final double weight = filter.weight((center - i - 0.5) * scaleX);

                    // Taps with a negligible weight or lying outside the plane are dropped from
                    // the table, and their weight is collected so it can be spread over the kept
                    // taps.
                    if (MathUtil.abs(weight) < 1e-8 || i < 0 || i >= srcSizeX)
                    {
                        clippedWeightBX += weight;
                        continue;
                    }

                    ctbX[x].entries[ctbX[x].count].index = i;
                    ctbX[x].entries[ctbX[x].count].weight = weight;
                    ctbX[x].weightSum += weight;
                    ctbX[x].count++;
                }

                // Wraps the table in a one-element array so the helper can update it; the element
                // is the same object, so the copy back writes it onto itself.
                Contributions[] ctbRef = new Contributions[] { ctbX[x] };
                redistributeClippedWeight(ctbRef, clippedWeightBX);
                ctbRef[0].copyInto(ctbX[x]);
            }
        }
        else
        {
            // When growing, the kernel keeps its own width and taps lie between ceil and floor of
            // centre ± support. For example, support 2 and scaleX 2 give x = 5 a centre of 2.75,
            // taps 1 to 4, and tap 1 gets weight(1.25).
            for (int x = 0; x < resampledWidth; x++)
            {
                ctbX[x].count = 0;
                ctbX[x].entries = ((Weight[]) SystemArray.toArray(SystemArray.createInstance(TypeHelper.typeOf(Weight.class), TypeHelper.toInt(MathUtil.ceil((2 * filter.getSupport()) + 1)))));
                ctbX[x].weightSum = 0;

                final double center = (x + 0.5) / scaleX;
                final int left_boundary = TypeHelper.toInt(MathUtil.ceil(center - filter.getSupport()));
                final int right_boundary = TypeHelper.toInt(MathUtil.floor(center + filter.getSupport()));
                double clippedWeightBX = 0.0;

                for (int i = left_boundary; i <= right_boundary; i++)
                {
                    final double weight = filter.weight(center - i - 0.5);

                    if (MathUtil.abs(weight) < 1e-8 || i < 0 || i >= srcSizeX)
                    {
                        clippedWeightBX += weight;
                        continue;
                    }

                    ctbX[x].entries[ctbX[x].count].index = i;
                    ctbX[x].entries[ctbX[x].count].weight = weight;
                    ctbX[x].weightSum += weight;
                    ctbX[x].count++;
                }

                Contributions[] ctbRef = new Contributions[] { ctbX[x] };
                redistributeClippedWeight(ctbRef, clippedWeightBX);
                ctbRef[0].copyInto(ctbX[x]);
            }
        }

        // X pass: for every channel and padded row, each output column is a weighted sum over its
        // table's taps read along X.
        for (int c = 0; c < channelCount; c++)
        {
            for (int y = 0; y < srcSizeY; y++)
            {
                for (int x = 0; x < resampledWidth; x++)
                {
                    double alphaWeight = 0;
                    double sum = 0;
                    Contributions contribs = ctbX[x].copy();
                    boolean isAlphaRun = false;

                    if (c < 3)
                    {
                        // Only colour channels 0 to 2 check for mixed alpha; the alpha plane
                        // itself is always averaged over all taps.
                        isAlphaRun = hasMixedSupport(planes, contribs, y, true);
                    }

                    double[] alphaWeightRef = new double[] { alphaWeight };
                    double[] sumRef = new double[] { sum };
                    accumulateWeighted(planes, contribs.copy(), c, y, isAlphaRun, alphaWeightRef, sumRef);
                    alphaWeight = alphaWeightRef[0];
                    sum = sumRef[0];
                    // For a mixed run, divides by the weight of alpha-bearing taps only. For
                    // example, taps weighted 0.25, 0.5 and 0.25 where the last has zero alpha
                    // divide the first two products by 0.75.
                    double invWeight = isAlphaRun ? alphaWeight : contribs.weightSum;
                    // Clamps the quotient into int range before converting it.
                    tempPlanes[c][x][y] = TypeHelper.toInt(MathUtil.min(MathUtil.max((sum / invWeight), -2147483648.0), 2147483647.0));
                }
            }
        }

        // Builds the Y tables the same way as the X tables, but against the unscaled padded
        // height.
        Contributions[] ctbY = ((Contributions[]) SystemArray.toArray(
                SystemArray.createInstance(TypeHelper.typeOf(Contributions.class), resampledHeight)));

        if (scaleY < 1.0)
        {
            double spanned = filter.getSupport() / scaleY;

            for (int y = 0; y < resampledHeight; y++)
            {
                ctbY[y].count = 0;
                ctbY[y].entries = ((Weight[]) SystemArray.toArray(
                        SystemArray.createInstance(TypeHelper.typeOf(Weight.class), TypeHelper.toInt(MathUtil.ceil((2 * spanned) + 1)))));
                ctbY[y].weightSum = 0.0;

                final double center = (y + 0.5) / scaleY;
                final int local_left_boundary = TypeHelper.toInt(center - spanned);
                final int local_right_boundary = TypeHelper.toInt(center + spanned);
                double clippedWeightBY = 0.0;

                for (int j = local_left_boundary; j <= local_right_boundary; j++)
                {
                    final double weight = filter.weight((center - j - 0.5) * scaleY);

                    if (MathUtil.abs(weight) < 1e-8 || j < 0 || j >= srcSizeY)
                    {
                        clippedWeightBY += weight;
                        continue;
                    }

                    ctbY[y].entries[ctbY[y].count].index = j;
                    ctbY[y].entries[ctbY[y].count].weight = weight;
                    ctbY[y].weightSum += weight;
                    ctbY[y].count++;
                }

                Contributions[] ctbRef = new Contributions[] { ctbY[y] };
                redistributeClippedWeight(ctbRef, clippedWeightBY);
                ctbRef[0].copyInto(ctbY[y]);
            }
        }
        else
        {
            for (int y = 0; y < resampledHeight; y++)
            {
                ctbY[y].count = 0;
                ctbY[y].entries = ((Weight[]) SystemArray.toArray(SystemArray.createInstance(TypeHelper.typeOf(Weight.class), TypeHelper.toInt(MathUtil.ceil((2 * filter.getSupport()) + 1)))));
                ctbY[y].weightSum = 0;

                final double center = (y + 0.5) / scaleY;
                final int local_left_boundary = TypeHelper.toInt(center - filter.getSupport());
                final int local_right_boundary = TypeHelper.toInt(center + filter.getSupport());
                double clippedWeightBY = 0.0;

                for (int i = local_left_boundary; i <= local_right_boundary; i++)
                {
                    final double weight = filter.weight(center - i - 0.5);

                    if (MathUtil.abs(weight) < 1e-8 || i < 0 || i >= srcSizeY)
                    {
                        clippedWeightBY += weight;
                        continue;
                    }

                    ctbY[y].entries[ctbY[y].count].index = i;
                    ctbY[y].entries[ctbY[y].count].weight = weight;
                    ctbY[y].weightSum += weight;
                    ctbY[y].count++;
                }

                Contributions[] ctbRef = new Contributions[] { ctbY[y] };
                redistributeClippedWeight(ctbRef, clippedWeightBY);
                ctbRef[0].copyInto(ctbY[y]);
            }
        }

        // In the Y pass, sums are not divided by weightSum; instead they are multiplied by scaleY
        // when shrinking and left as they are otherwise.
        double widthFilt;
        if (scaleY < 1)
        {
            widthFilt = scaleY;
        }
        else
        {
            widthFilt = 1;
        }

        double scaledDownBy = widthFilt;

        for (int c = 0; c < channelCount; c++)
        {
            for (int x = 0; x < resampledWidth; x++)
            {
                for (int y = 0; y < resampledHeight; y++)
                {
                    double sum = 0;
                    // Works on a copy of the row table, though the copy shares its Weight entries
                    // with ctbY.
                    Contributions locCtbY = ctbY[y].copy();
                    boolean isAlphaRun = false;

                    int acc = 0;
                    int alphaRunLength = 0;
                    long averageColor = 0;

                    if (c < 3)
                    {
                        // Checks alpha along Y in the X-pass output, reading
                        // tempPlanes[3][x][index].
                        isAlphaRun = hasMixedSupport(tempPlanes, locCtbY, x, false);
                    }

                    int[] alphaRunLengthRef = new int[] { alphaRunLength };
                    double[] sumRef = new double[] { sum };
                    long[] averageColorRef = new long[] { averageColor };
                    int[] accRef = new int[] { acc };
                    // alphaRunLengthRef receives the count of alpha-bearing taps and accRef the
                    // count of zero-alpha taps, and both are passed to adjustForUnmatched in that
                    // crossed order.
                    accumulateSamples(locCtbY.copy(), tempPlanes, c, x, isAlphaRun, alphaRunLengthRef, sumRef, averageColorRef, accRef);
                    alphaRunLength = alphaRunLengthRef[0];
                    sum = sumRef[0];
                    averageColor = averageColorRef[0];
                    acc = accRef[0];
                    // Adds the filler colour for zero-alpha taps before the scale factor below is
                    // applied to the whole sum.
                    sum = adjustForUnmatched(isAlphaRun, acc, alphaRunLength, averageColor, locCtbY.copy(), tempPlanes, x, sum);
                    sum *= scaledDownBy;
                    // Clamps into int range; packPixels later narrows each value to 0 to 65535.
                    dstPlanes[c][x][y] = TypeHelper.toInt(MathUtil.min(MathUtil.max(sum, -2147483648.0), 2147483647.0));
                }
            }
        }

        return dstPlanes;
    }

    /**
     * For example, a clipped weight of 0.3 over three kept taps adds 0.1 to each and 0.3 to
     * weightSum. With count 0 no tap changes, but weightSum still grows.
     */
    private static void redistributeClippedWeight(Contributions[] contribs, double clippedWeight)
    {
        // Spreads the weight of clipped taps evenly over the remaining ones
        if (clippedWeight == 0.0)
        {
            return;
        }

        for (int j = 0; j < contribs[0].count; j++)
        {
            contribs[0].entries[j].weight += clippedWeight / contribs[0].count;
        }
        contribs[0].weightSum += clippedWeight;
    }

    /**
     * The boolean only selects the axis: true reads planes[3][index][line] for taps along X, false
     * reads planes[3][line][index] for taps along Y. The scan stops at the first tap once both a
     * zero and a non-zero alpha have been seen.
     */
    private static boolean hasMixedSupport(int[][][] planes, Contributions contribs, int line, boolean isAlphaRun)
    {
        // True when the taps cover both samples with and without alpha
        int offsetLeft;
        int offsetRight;
        int alpha;
        offsetLeft = 0;
        offsetRight = 0;
        boolean detectFullAlphaRun = false;
        for (int j = 0; j < contribs.count; ++j)
        {
            if (isAlphaRun)
            {
                alpha = (planes[3][contribs.entries[j].index][line]);
            }
            else
            {
                alpha = (planes[3][line][contribs.entries[j].index]);
            }

            if (alpha > 0)
            {
                offsetRight = (1);
            }
            else
            {
                offsetLeft = (1);
            }

            if (offsetLeft != 0 && offsetRight != 0)
            {
                detectFullAlphaRun = true;
                break;
            }
        }
        return detectFullAlphaRun;
    }

    /**
     * Called with a copy of the column table; in a mixed run, zero-alpha taps add neither to sum
     * nor to alphaWeight, so they drop out of the later division.
     */
    private static void accumulateWeighted(int[][][] planes, Contributions contribs, int c, int line, boolean isAlphaRun, double[] alphaWeight, double[] sum)
    {
        // Used by the first pass. When alpha is mixed across the weighted run, samples
        // lacking alpha are excluded and counted against only the alpha-bearing weight
            for (int j = 0; j < contribs.count; ++j)
            {
                double weight = contribs.entries[j].weight;
                if (MathUtil.abs(weight) < 1e-8)
                {
                    continue;
                }
                int srcIndexX = contribs.entries[j].index;
                int color = planes[c][srcIndexX][line];

                if (isAlphaRun)
                {
                // Tests the stored alpha plane, which is the inverted value when upsampling.
                if ((planes[3][srcIndexX][line]) > 0)
                {
                    alphaWeight[0] += weight;
                    sum[0] += (color * weight);
                }
                }
                else
                {
                    sum[0] += (color * weight);
                }
            }
    }

    /**
     * The first int array counts alpha-bearing taps and the last one counts zero-alpha taps;
     * averageColor adds up the raw colours of alpha-bearing taps without weights.
     */
    private static void accumulateSamples(Contributions contribs, int[][][] planes, int c, int x, boolean isAlphaRun, int[] accs, double[] sum, long[] averageColor, int[] acc)
    {
        // Used by the second pass. When alpha is mixed, alpha-bearing samples are
        // weighted into sum, added up in averageColor and counted in accs, while
        // samples lacking alpha are only counted in acc. Such runs are later
        // post-processed by adjustForUnmatched
            for (int i = 0; i < contribs.count; ++i)
            {
                double weight = contribs.entries[i].weight;

                if (MathUtil.abs(weight) < 1e-8)
                {
                    continue;
                }

                int srcIndex = contribs.entries[i].index;
                // Reads along Y from the X-pass output, so x stays fixed and srcIndex selects the
                // row.
                long color = planes[c][x][srcIndex];
                int alpha = planes[3][x][srcIndex];

                if (isAlphaRun)
                {
                    if (alpha > 0)
                    {
                        accs[0]++;
                        sum[0] += (color * weight);
                        averageColor[0] += color;
                    }
                    else
                    {
                        acc[0]++;
                    }
                }
                else
                {
                    sum[0] += (color * weight);
                }
            }
    }

    /**
     * Here acc is the count of zero-alpha taps and accs the count of alpha-bearing ones. Integer
     * division gives the filler colour, e.g. 1000 and 2000 average to 1500, and a zero-alpha tap
     * with weight 0.25 then adds 375.
     */
    private static double adjustForUnmatched(boolean isAlphaRun, int acc, int accs, long averageColor, Contributions contribs, int[][][] planes, int x, double sum)
    {
        // Second pass only: if the run was mixed, each excluded sample contributes
        // the average colour of the alpha-bearing samples at its own weight
            if (isAlphaRun && acc > 0 && accs > 0)
            {
                // Uses long division, so the fractional part of the average is discarded.
                averageColor /= accs;

                for (int i = 0; i < contribs.count; ++i)
                {
                    double weight = contribs.entries[i].weight;

                    if (MathUtil.abs(weight) < 1e-8)
                    {
                        continue;
                    }

                    int srcIndex = contribs.entries[i].index;
                if ((planes[3][x][srcIndex]) <= 0)
                {
                    sum += (averageColor * weight);
                }

                }
            }
        return sum;
    }

    /**
     * Reads the planes as [x][y] and writes the buffer row by row, with destSizeX as the stride.
     */
    private static long[] packPixels(int[][][] planes, int destSizeX, int destSizeY, boolean upSample)
    {
        // Clamps each plane value into an unsigned 16-bit value and packs the four
        // channels into one 64-bit word (B | G<<16 | R<<32 | A<<48), reversing the
        // alpha inversion on the output alpha
        // when upsampling. Pixels are taken from the centre of the resampled
        // planes when they're larger than the requested output size
    int resampledWidth = planes[0].length;
    int resampledHeight = planes[0][0].length;

    // Centres the crop, e.g. 28 resampled columns for 20 output columns start at round(8 / 2) = 4.
    int startX = TypeHelper.toInt(MathUtil.round((((double) resampledWidth) - destSizeX) / 2.0));
    int startY = TypeHelper.toInt(MathUtil.round((((double) resampledHeight) - destSizeY) / 2.0));

        final int width = destSizeX;
        final int height = destSizeY;

        long[] buffer = new long[width * height];
        int index = 0;

        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                int cx = startX + x;
                int cy = startY + y;

                // Clamps each channel into 0 to 65535, e.g. -20 becomes 0 and 70000 becomes 65535.
                int a = MathUtil.min(MathUtil.max(planes[3][cx][cy], 0), 65535) & 0xFFFF;
                int r = MathUtil.min(MathUtil.max(planes[2][cx][cy], 0), 65535) & 0xFFFF;
                int g = MathUtil.min(MathUtil.max(planes[1][cx][cy], 0), 65535) & 0xFFFF;
                int b = MathUtil.min(MathUtil.max(planes[0][cx][cy], 0), 65535) & 0xFFFF;

                if (upSample)
                {
                    // Undoes the inversion applied by unpackPadded, so the output alpha matches
                    // the source alpha convention.
                    a = ~a & 0xFFFF;
                }

                buffer[index++] = ((a & 0xFFFFL) << 48)
                        | ((r & 0xFFFFL) << 32)
                        | ((g & 0xFFFFL) << 16)
                        | (b & 0xFFFFL);
            }
        }

        return buffer;
    }
}
