/*
 * Binarizes pixels with a threshold chosen from the image itself by Otsu's method. emitPixels
 * reads every pixel once to build a 256-bin luminance histogram and passes it, with the pixel
 * count, to PixelMath.findOtsuThreshold. It stores the result with setThreshold, and
 * ThresholdFilter then binarizes the pixels in a second pass.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.functional.FuncDelegates.Func0;
import com.aspose.drawing.internal.imaging.PixelMath;
import com.aspose.drawing.internal.imaging2.PixelRecord;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

import java.util.Iterator;

public class OtsuThresholdFilter extends ThresholdFilter {
    public OtsuThresholdFilter(RasterImage src, RectangleInt rectangle) {
        // The threshold starts at 0 and is set from the histogram in emitPixels.
        super(src, rectangle, (byte) 0);
    }

    // Builds a luminance histogram over all pixels and derives the threshold from it.
    private static byte computeOtsuThreshold(Func0<IGenericEnumerable<PixelRecord>> source) {
        // One bin per luminance level 0..255.
        int[] histogram = new int[256];
        int totalPixels = 0;
        Iterator iterator = source.invoke().iterator();
        try {
            while (iterator.hasNext()) {
                PixelRecord colors = (PixelRecord) iterator.next();
                for (int argb : colors.getValues()) {
                    // Luminance uses the weights 0.2126, 0.7152 and 0.0722, which sum to 1, so the
                    // bin index stays within 0..255.
                    histogram[TypeHelper.toInt(0.2126 * (argb >> 16 & 0xff) + 0.7152 * (argb >> 8 & 0xff) + 0.0722 * (argb & 0xff))]++;
                }
                totalPixels += colors.getValues().length;
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return PixelMath.findOtsuThreshold(histogram, totalPixels);
    }

    @Override
    protected boolean requiresCopy() {
        return true;
    }

    @Override
    protected void emitPixels(Func0<IGenericEnumerable<PixelRecord>> source) {
        // The source is enumerated twice: once here for the histogram and once in the base class
        // to binarize.
        setThreshold(computeOtsuThreshold(source));
        super.emitPixels(source);
    }
}
