/*
 * Accumulates sample blocks per component and turns their statistics into rate-distortion
 * optimized quantization tables. Samples go into one ComponentStatistics created on the first
 * addSamples, with 64 positions per block and settings.getDepth() components. build and verify
 * then do the same per component: fill a rate matrix and a distortion matrix over each position's
 * coefficient range, run RdOptimizer to choose one coefficient per position, and either store the
 * result or check it against the target rate and a PSNR limit. The sample count and weight, set
 * only through build(int, int) or verify, must be in place before the matrices are built, since
 * buildRates checks every position's total against that count.
 */
package com.aspose.drawing.internal.jpegquant;

import com.aspose.drawing.internal.tiff6.DrawingSettings2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.numerics.CoefficientUtils;
import com.aspose.drawing.internal.errors.JpegDataException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.errors.ImageProcessingException;
import com.aspose.drawing.internal.collections.IntDictionary;
import com.aspose.drawing.internal.lists.DoubleList;

import java.util.Iterator;

public class QuantizationTableBuilder {
    private final DrawingSettings2 settings;

    /**
     * Null until the first addSamples; while it is null build returns null and verify reports an
     * empty state.
     */
    private ComponentStatistics statistics;

    public QuantizationTableBuilder(DrawingSettings2 settings) {
        this.settings = settings;
    }

    public static QuantizationTableBuilder create() {
        return new QuantizationTableBuilder(new DrawingSettings2());
    }

    public static QuantizationTableBuilder create(DrawingSettings2 settings) {
        return new QuantizationTableBuilder(settings);
    }

    public void addSamples(int componentIx, double[][] samples) {
        if (statistics == null) {
            // Fixed at 64 positions per block; the component count is read from the settings once,
            // when the first sample arrives.
            statistics = new ComponentStatistics(64, settings.getDepth());
        }
        statistics.addSamples(componentIx, samples);
    }

    public void addSamples(int componentIx, double[] samples) {
        if (statistics == null) {
            statistics = new ComponentStatistics(64, settings.getDepth());
        }
        statistics.addSamples(componentIx, samples);
    }

    public void addSamples(int componentIx, int[] samples) {
        if (statistics == null) {
            statistics = new ComponentStatistics(64, settings.getDepth());
        }
        statistics.addSamples(componentIx, samples);
    }

    /**
     * Unlike build, throws when no samples were added instead of returning null.
     */
    public boolean isReady() {
        if (statistics == null) {
            throw new TiffReadException("Statistics isn't ready");
        }
        return statistics.isComplete();
    }

    public QuantizationResult build(int blockSize, int weight) {
        if (statistics == null) {
            return null;
        }
        try {
            // blockSize is stored as the expected sample count per position, the total each
            // reduced histogram in buildRates must reach.
            statistics.setSampleCount(blockSize);
            statistics.setWeight(weight);
            return build();
        } catch (RuntimeException e) {
            throw new ImageProcessingException(StringFormatter.concat(new String[]{"Error gathering image statistics : ", e.getMessage()}));
        }
    }

    public QuantizationResult build() {
        if (statistics == null) {
            return null;
        }
        try {
            QuantizationResult result = new QuantizationResult();

            final int maxComp = settings.getDepth();
            // Components are read by index 0 to depth - 1; one that never received samples comes
            // back null, and the call on it fails with an exception wrapped as
            // ImageProcessingException.
            for (int compIx = 0; compIx < maxComp; compIx++) {
                BlockStatistics block = statistics.component(compIx);

                IntegerDistortionMatrix rates = buildRates(compIx, statistics);
                DistortionMatrix distortions = buildDistortions(compIx, statistics);

                // getBounds gets the same arguments as inside buildRates and buildDistortions, so
                // the optimizer searches exactly the coefficient ranges the matrices were filled
                // for.
                int[] coeffs = optimize(rates, distortions, block.getBounds(settings.getMajorVersion(), settings.getMaxSize(), settings.getSpacing()));
                if (coeffs == null) {
                    throw new JpegDataException("RD optimized quantization table is not ready");
                }
                // Stored under the block's own index together with the rate and distortion values
                // that the chosen coefficients select.
                result.set(block.getIndex(), coeffs, rates.getValuesFor(coeffs), distortions.getValuesFor(coeffs));
            }

            return result;

        } catch (RuntimeException e) {
            throw new ImageProcessingException(StringFormatter.concat(new String[]{"Error building quantization tables : ", e.getMessage()}));
        }
    }

    /**
     * Runs the same pipeline as build but reports problems as a returned message instead of
     * throwing; "Ok" means every component stayed within the target rate and did not exceed the
     * PSNR limit.
     */
    public String verify(int blockSize, int weight) {
        if (statistics == null) {
            return "Statistics is empty";
        }
        statistics.setSampleCount(blockSize);
        statistics.setWeight(weight);
        try {
            final int maxComp = settings.getDepth();
            for (int compIx = 0; compIx < maxComp; compIx++) {
                BlockStatistics block = statistics.component(compIx);

                IntegerDistortionMatrix rates = buildRates(compIx, statistics);
                DistortionMatrix distortions = buildDistortions(compIx, statistics);

                int[] coeffs = optimize(rates, distortions, block.getBounds(settings.getMajorVersion(), settings.getMaxSize(), settings.getSpacing()));
                if (coeffs == null) {
                    throw new JpegDataException("RD optimized quantization table is not ready");
                }
                // The fully qualified name is needed because the imported CoefficientUtils comes
                // from another package; the summed rate of the chosen coefficients must stay
                // within the scaled resolution, the same budget the optimizer gets.
                if (com.aspose.drawing.internal.jpegmath.CoefficientUtils.sum(rates.getValuesFor(coeffs)) > settings.getScaledResolution()) {
                    throw new ImageProcessingException("Achieved rate exceeds the target rate");
                }
                double psnr = QuantizationResult.computePsnr(distortions.getValuesFor(coeffs), settings.getMaxColor());
                if (psnr > settings.getFrameRate()) {
                    throw new ImageProcessingException(StringFormatter.concat(new String[]{"PSNR value exceeds expected limit ", NumberFormatter.format(settings.getFrameRate())}));
                }
            }
            return "Ok";
        } catch (RuntimeException e) {
            return StringFormatter.concat(new String[]{"Error verifying quantization tables : ", e.getMessage()});
        }
    }

    public IntegerDistortionMatrix buildRates(int compIx, ComponentStatistics data) {
        try {
            IntegerDistortionMatrix rates = new IntegerDistortionMatrix(data.getBlockSize(), settings.getMaxSize(), settings.getResolution());

            BlockStatistics values = data.component(compIx);
            int[][] coeffsBounds = values.getBounds(settings.getMajorVersion(), settings.getMaxSize(), settings.getSpacing());
            final int pmax = data.getBlockSize();
            for (int p = 0; p < pmax; p++) {
                PixelStatistics pixel = values.getPixel(p);

                int last = coeffsBounds[1][p];
                // Each candidate coefficient c gets a rate: the histogram is regrouped into
                // buckets c units wide and getCachedDistortion is summed over the non-empty
                // buckets.
                for (int c = coeffsBounds[0][p]; c <= last; c++) {
                    IntDictionary reduced = pixel.getReduced(c);
                    double lengthSum = 0;
                    int totalCount = 0;
                    Iterator iterator = reduced.iterator();
                    try {
                        while (iterator.hasNext()) {
                            int count = ((IntDictionary.Entry) iterator.next()).getValue();
                            if (count <= 0) {
                                continue;
                            }
                            double length = rates.getCachedDistortion(count, data.getSampleCount());
                            lengthSum += length;
                            totalCount += count;
                        }
                    } finally {
                        if (iterator instanceof Disposable) {
                            ((Disposable) iterator).dispose();
                        }
                    }
                    // Every sample of the position lands in exactly one bucket, so bucket counts
                    // must total the expected sample count; a mismatch arises when the count
                    // passed to build or verify differs from the samples added per position.
                    if (totalCount != data.getSampleCount()) {
                        throw new JpegDataException(StringFormatter.format("Rates calculation error : number of {0} does not equal to the number of {1}",
                                new Object[]{totalCount, data.getSampleCount()}));
                    }
                    rates.setValue(p, c, lengthSum);
                }
            }
            return rates;
        } catch (RuntimeException e) {
            throw new ImageProcessingException(StringFormatter.concat(new String[]{"Error building rates matrix : ", e.getMessage()}));
        }
    }

    public DistortionMatrix buildDistortions(int compIx, ComponentStatistics data) {
        try {
            DistortionMatrix distortions = new DistortionMatrix(data.getBlockSize(), settings.getMaxSize());

            BlockStatistics values = data.component(compIx);
            int[][] coeffsBounds = values.getBounds(settings.getMajorVersion(), settings.getMaxSize(), settings.getSpacing());
            final int pmax = data.getBlockSize();
            for (int p = 0; p < pmax; p++) {
                PixelStatistics pixel = values.getPixel(p);

                DoubleList counters = (pixel == null) ? null : pixel.getCounters(0.25);
                // Compares sizes so that counters.get(cix) below has an entry for every histogram
                // bin.
                if (counters == null || pixel.getHistogram() == null || counters.getCount() != pixel.getHistogram().getCount()) {
                    throw new JpegDataException("Counters for original values and buckets are not the same");
                }

                int last = coeffsBounds[1][p];
                for (int c = coeffsBounds[0][p]; c <= last; c++) {
                    double power = 0;

                    int cix = 0;
                    // cix advances with the histogram iterator, pairing the cix-th counter with
                    // the cix-th bin, since getCounters walks the same histogram in the same
                    // order.
                    Iterator iterator = pixel.getHistogram().iterator();
                    try {
                        while (iterator.hasNext()) {
                            IntDictionary.Entry bin = (IntDictionary.Entry) iterator.next();
                            power += DistortionMatrix.quantizationError(counters.get(cix), bin.getKey(), bin.getValue(), c);
                            cix++;
                        }
                    } finally {
                        if (iterator instanceof Disposable) {
                            ((Disposable) iterator).dispose();
                        }
                    }

                    // The weight set by build or verify goes along with the summed error for this
                    // position and coefficient.
                    distortions.setValue(p, c, power, data.getWeight());
                }
            }
            return distortions;
        } catch (RuntimeException e) {
            throw new ImageProcessingException(StringFormatter.concat(new String[]{"Error building distortions matrix : ", e.getMessage()}));
        }
    }

    /**
     * The rate budget is settings.getScaledResolution(); search returns the highest total rate
     * that fits it, and backtrack rebuilds the coefficient per position that reaches that rate.
     */
    public int[] optimize(IntegerDistortionMatrix rates, DistortionMatrix distortions, int[][] coeffsBounds) {
        try {
            RdOptimizer optimizer = new RdOptimizer(rates.getBlockSize(), settings.getScaledResolution(), settings);
            final int index = optimizer.search(rates, distortions, coeffsBounds);
            return optimizer.backtrack(index, rates);
        } catch (RuntimeException e) {
            throw new ImageProcessingException(StringFormatter.concat(new String[]{"RD optimizer error : ", e.getMessage()}));
        }
    }

}
