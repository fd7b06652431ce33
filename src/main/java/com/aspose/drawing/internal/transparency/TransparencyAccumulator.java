/*
 * Computes the average opacity of a raster image as its regions are released one rectangle at a
 * time. For each rectangle it sums per-pixel alpha scaled to 0..1. When the image exposes item
 * sources, their overlapping pixels are combined. Otherwise the rectangle's pixels go through a
 * PixelWriter that adds up alpha. For indexed images, a pixel equal to the image's default color
 * counts as fully transparent. A rectangle at the origin restarts the running totals. getAverage
 * divides the summed alpha by the counted pixels, which should equal the image area after a full
 * pass.
 */
package com.aspose.drawing.internal.transparency;

import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.geometry2.ItemSource;
import com.aspose.drawing.internal.geometry2.ItemSourceProvider;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.Arrays;

public class TransparencyAccumulator implements ResourceReleaser {
    private final RasterImage source;
    /**
     * The running sum of per-pixel opacity, where each pixel adds a value from 0 to 1.
     */
    private float total = 0.0F;
    /**
     * A long, so that width times height for large images cannot overflow.
     */
    private long pixelCount = 0L;

    public TransparencyAccumulator(RasterImage source) {
        this.source = source;
    }

    @Override
    public void release(RectangleInt rect) {
        float alphaSum = 0.0F;
        // tryCast gives null when the image is not an ItemSourceProvider, which leads to the
        // streaming branch below.
        ItemSourceProvider provider = TypeHelper.tryCast(this.source, ItemSourceProvider.class);
        ItemSource[] sources = provider != null ? provider.getSources() : null;
        if (sources != null && sources.length != 0) {
            // This estimates 8 bytes per pixel against the configured limit, and a limit of 0 or
            // less skips the check. A 1000 by 1000 rectangle needs 8,000,000.
            if (BufferUtils.getMaxAllocation() > 0 && (long) rect.getWidth() * rect.getHeight() * 8 > BufferUtils.getMaxAllocation())
                throw new OutOfMemoryError();

            // Per-pixel product of (1 - alpha) over all overlapping sources
            float[] factors = new float[rect.getWidth() * rect.getHeight()];
            // Starting every factor at 1 means pixels covered by no source add 1 - 1 = 0 opacity.
            Arrays.fill(factors, 1.0f);

            for (ItemSource itemSource : sources) {
                RasterImage sourceImage = (RasterImage) itemSource;
                RectangleInt sourceRect = itemSource.getSource();
                RectangleInt intersection = RectangleInt.intersect(rect, sourceRect);
                if (intersection.getWidth() == 0 || intersection.getHeight() == 0)
                    continue;
                // This is the row-major offset of the overlap inside rect. With rect at (10, 20)
                // and width 100, an overlap starting at (15, 22) gives 2 * 100 + 5 = 205.
                int factorIndex = (intersection.getTop() - rect.getTop()) * rect.getWidth() + (intersection.getLeft() - rect.getLeft());
                // This jumps past the columns of rect outside the overlap to reach the next row;
                // width 100 with an overlap 30 wide gives 70.
                int skip = rect.getWidth() - intersection.getWidth();
                // The overlap is shifted into the source's own coordinates for getIntPixels.
                // factorIndex is computed first because it needs coordinates relative to rect.
                intersection.setLeft(intersection.getLeft() - sourceRect.getLeft());
                intersection.setTop(intersection.getTop() - sourceRect.getTop());
                int[] pixels = sourceImage.getIntPixels(intersection);
                if (pixels == null) {
                    String s = StringFormatter.concat(new String[]{"Couldn't load pixels for ", ObjectUtils.describe(sourceImage).getName()});
                    throw new TiffReadException(s);
                }
                int pixelIndex = 0;
                if (this.source.isIndexed()) {
                    // The transparent key comes from the outer image, not from each item source,
                    // and is compared against whole ARGB values.
                    int argb = this.source.createDefaultColor().toArgb();
                    int height = intersection.getHeight();
                    int width = intersection.getWidth();
                    for (int row = 0; row < height; ++row) {
                        for (int col = 0; col < width; ++col) {
                            int pixel = pixels[pixelIndex];
                            int alpha = (argb == pixel) ? 0 : pixel >> 24 & 0xFF;
                            // Multiplying by (1 - alpha) stacks sources like layers. Two sources
                            // with alpha 128 leave about 0.248 transparency, or 0.752 opacity.
                            factors[factorIndex] = factors[factorIndex] * (1.0F - alpha / 255.0F);
                            pixelIndex++;
                            factorIndex++;
                        }
                        factorIndex += skip;
                    }

                } else {
                    int height = intersection.getHeight();
                    int width = intersection.getWidth();
                    for (int row = 0; row < height; ++row) {
                        for (int col = 0; col < width; ++col) {
                            int pixel = pixels[pixelIndex] >> 24 & 0xFF;
                            factors[factorIndex] = factors[factorIndex] * (1.0F - pixel / 255.0F);
                            pixelIndex++;
                            factorIndex++;
                        }
                        factorIndex += skip;
                    }
                }

            }

            float[] factorsCopy = factors;
            // Each pixel's opacity is 1 minus its remaining transparency factor.
            for (float factor : factorsCopy)
                alphaSum += 1.0F - factor;
        } else {
            AlphaSumBase accumulator;
            if (this.source.isIndexed()) {
                accumulator = new KeyedAlphaCounter(this.source.createDefaultColor().toArgb());
            } else {
                accumulator = new AlphaCounter();
            }
            // The counter is passed as the PixelWriter, and its sum is read once processWith
            // returns.
            this.source.processWith(rect, accumulator);
            alphaSum = (float) accumulator.getSum();
        }
        // A rectangle at the origin starts a new pass
        if (rect.getLeft() == 0 && rect.getTop() == 0) {
            // Restarting at the origin keeps a repeated pass over the image from counting pixels
            // twice.
            this.total = alphaSum;
            this.pixelCount = (long) rect.getWidth() * rect.getHeight();
        } else {
            this.total += alphaSum;
            this.pixelCount += (long) rect.getWidth() * rect.getHeight();
        }
    }

    public float getAverage() {
        // The assertion checks that the released rectangles covered exactly the image area; the
        // division runs either way.
        Debug.assertTrue((this.pixelCount == (long) this.source.getBounds().getWidth() * this.source.getBounds().getHeight()));
        return this.total / (float) this.pixelCount;
    }

    private static abstract class AlphaSumBase
            implements PixelWriter {
        /**
         * The sum builds up across every write call made on one instance.
         */
        private double sum;

        public final double getSum() {
            return this.sum;
        }


        @Override
        public final void write(RectangleInt rect, int[] pixels, IntPoint from, IntPoint to) {
            // At most width times height pixels are counted, so a buffer longer than the rectangle
            // adds nothing extra. from and to are not read.
            this.sum += accumulate(pixels, 0, MathUtil.min(pixels.length, rect.getWidth() * rect.getHeight()));
        }

        protected abstract double accumulate(int[] pixels, int start, int count);
    }

    private static class AlphaCounter extends AlphaSumBase {
        @Override
        protected double accumulate(int[] pixels, int start, int count) {
            double sum = 0.0D;
            int end = start + count;
            for (int i = start; i < end; i++)
                sum += ((pixels[i] >> 24 & 0xFF) / 255.0D);
            return sum;
        }

        private AlphaCounter() {
        }
    }


    private static class KeyedAlphaCounter extends AlphaSumBase {
        private final int transparentKey;

        public KeyedAlphaCounter(int transparentKey) {
            this.transparentKey = transparentKey;
        }


        @Override
        protected double accumulate(int[] pixels, int start, int count) {
            double sum = 0.0D;
            int end = start + count;
            for (int i = start; i < end; i++)
                sum += (((this.transparentKey == pixels[i]) ? 0 : (pixels[i] >> 24 & 0xFF)) / 255.0D);
            return sum;
        }
    }
}
