package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.DivideByZeroException;
import com.aspose.drawing.internal.conversion.Convert;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

//this class provides resizing with multiple different resize filters
public class ImageResizer {
    public ImageResizer() {
    }

    /**
     * Only right and bottom are set on a new IntRect, so the clip spans newWidth by newHeight from
     * its default origin.
     */
    public static boolean tryResize(IntRaster2 sourceBitmap, int resizeFilter, int newWidth, int newHeight, IntRaster2[] resizedBitmap) {
        IntRect clipRect = new IntRect();
        clipRect.right = newWidth;
        clipRect.bottom = newHeight;
        return tryResizeWithOptions(sourceBitmap, resizeFilter, newWidth, newHeight, clipRect, resizedBitmap);
    }

    /**
     * The result goes to resizedBitmap[0]. Returns false and stores null for any dimension below
     * 1, or for any RuntimeException during the resize, including a zero weight sum. The output is
     * sized to clipRect, not to newWidth by newHeight, and resizeFilter is ignored.
     */
    public static boolean tryResizeWithOptions(IntRaster2 sourceBitmap, int resizeFilter, int newWidth, int newHeight, IntRect clipRect, IntRaster2[] resizedBitmap) {
        if (sourceBitmap.getWidth() < 1 || sourceBitmap.getHeight() < 1 || newWidth < 1 || newHeight < 1) {
            resizedBitmap[0] = null;
            return false;
        }

        try {
            resizedBitmap[0] = new IntRaster2(clipRect.width(), clipRect.height());
            // the Mitchell filter is always used
            ContributionBuilder builder = new ContributionBuilder(ImageResizer.ResizeFilter.ResizeMitchell, sourceBitmap.getWidth(), sourceBitmap.getHeight(), newWidth, newHeight, clipRect);
            SegmentTable txArray = builder.getXWeights();
            SegmentTable tyArray = builder.getYWeights();
            FilterApplier.apply(sourceBitmap, txArray, tyArray, resizedBitmap[0]);
            return true;
        } catch (RuntimeException ex) {
            resizedBitmap[0] = null;
            return false;
        }
    }

    public static final class ResizeFilter extends com.aspose.drawing.system.Enum {
        public static final int ResizeBest = 0;
        public static final int ResizeMitchell = 1;

        static {
            register(new Values());
        }

        private ResizeFilter() {
        }

        private static final class Values extends SimpleEnum {
            Values() {
                super(ResizeFilter.class, Integer.class);

                addConstant("ResizeBest", (long) ResizeBest);
                addConstant("ResizeMitchell", (long) ResizeMitchell);
            }
        }
    }

    private static class ContributionBuilder {
        private final SegmentTable xWeights;
        private TransferCurve filter;
        private SegmentTable yWeights;

        public ContributionBuilder(int filterType, int sourceWidth, int sourceHeight, int destWidth, int destHeight, IntRect resizeRect) {
            xWeights = new SegmentTable();
            yWeights = new SegmentTable();
            //parameters of the respective filters
            if (filterType == ImageResizer.ResizeFilter.ResizeMitchell) {
                // Mitchell filter with B and C of 1/3 each
                filter = new MitchellKernel(0.33333334f, 0.33333334f);
            }

            // Scale is destination over source, so 100 pixels to 50 gives 0.5.
            float scaleX = (float) destWidth / sourceWidth;
            float scaleY = (float) destHeight / sourceHeight;
            computeWeights(sourceWidth, resizeRect.left, resizeRect.width(), scaleX, getXWeights());
            // in this case we can exactly reuse the same table for the y axis

            if (sourceWidth == sourceHeight &&
                    resizeRect.left == resizeRect.top &&
                    resizeRect.width() == resizeRect.height() &&
                    scaleX == scaleY) {
                // The x table object itself is shared, so both axes read the same instance.
                yWeights = getXWeights();
            } else {
                computeWeights(sourceHeight, resizeRect.top, resizeRect.height(), scaleY, getYWeights());
            }
        }

        public final SegmentTable getXWeights() {
            return xWeights;
        }

        public final SegmentTable getYWeights() {
            return yWeights;
        }

        /**
         * Builds one entry per output pixel in [destOffset, destOffset + destCount). Each entry
         * starts at the first source index it reads.
         */
        private void computeWeights(int sourcePixels, int destOffset, int destCount, float scale, SegmentTable weightTable) {
            int endIndex = destOffset + destCount;
            // upper bound of 1: scaling up keeps the filter's own support, scaling down widens it
            // by 1 / scale source pixels.
            float filterScale = MathUtil.min(1.0f, scale);
            float filterSupport = filter.getGamma() / filterScale;
            float scaleReciprocal = 1.0f / scale;
            List<Float> weights = new List<Float>();

            // loop pixels in the direction we iterate
            for (int pixelIndex = destOffset; pixelIndex < endIndex; pixelIndex++) {
                weights.clear();

                // position on input
                float center = (float) (pixelIndex + 0.5f) * scaleReciprocal;

                // left and right border
                int left =
                        MathUtil.max(0, Convert.toInt(MathUtil.floor(center - filterSupport)));
                // Example: scaling 4 source pixels to 8 gives scale 2, so pixel 3 maps to center
                // 3.5 * 0.5 = 1.75. Both borders are clamped to the source, so edge pixels get
                // fewer taps and are normalised over just those.
                int right =
                        MathUtil.min(sourcePixels - 1, Convert.toInt(MathUtil.ceil((double) (center + filterSupport))));

                // store this so that we can calculate the sum of weights later
                float sum = 0f;

                // sum the weight tx
                for (int index = left; index <= right; index++) {
                    float weight = filter.transform((float) (index + 0.5f - center) * filterScale);
                    weights.addItem(weight);
                    sum += weight;
                }

                //normalize to fixed point so that the weights sum to 1.0, which keeps
                //the overall brightness of the colors

                //create exactly the number of entries that we need for this col or row
                short[] fixedWeights = new short[weights.size()];
                short sumFixed = 0;
                for (int i = 0; i < weights.size(); i++) {
                    // A zero sum fails the whole resize, and tryResizeWithOptions turns that into
                    // false.
                    if (sum == 0f) {
                        throw new DivideByZeroException("weight in zero");
                    }
                    short value = SegmentTable.toFixed(weights.get_Item(i) / sum);
                    sumFixed += value;
                    fixedWeights[i] = value;
                }
                // Rounding leaves the fixed weights slightly off fixed 1.0. The remainder goes to
                // the middle tap, so each entry sums to exactly fixed 1.0.
                short complement = (short) (SegmentTable.toFixed(1.0f) - sumFixed);

                fixedWeights[fixedWeights.length / 2] += complement;

                weightTable.append(left, fixedWeights);
            }
        }

    }
}
