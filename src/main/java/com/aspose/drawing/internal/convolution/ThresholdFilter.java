/*
 * Binarizes pixels against a fixed luminance threshold: brighter pixels become white, the rest
 * black, and alpha is kept. emitPixels applies this to every value array the source yields.
 * onBegin applies the same mapping to the fallback palette when there is one and installs the
 * result through applyOwner. Subclasses change the threshold with setThreshold.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.common.PixelFilterBase;
import com.aspose.drawing.internal.functional.FuncDelegates.Func0;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.PixelRecord;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

import java.util.Iterator;

public class ThresholdFilter extends PixelFilterBase {

    /**
     * Stored as a signed byte but compared as an unsigned value 0..255.
     */
    private byte threshold;

    public ThresholdFilter(RasterImage src, RectangleInt rectangle, byte threshold) {
        super(src, rectangle);
        this.threshold = threshold;
    }

    // Sets RGB to white where luminance exceeds the threshold, otherwise to black; alpha is kept.
    private static void binarize(int[] values, byte threshold) {
        // Mask for the red, green and blue bits; setting or clearing it leaves alpha untouched.
        int white = 0x00FFFFFF;

        int len = values.length;
        for (int i = 0; i < len; i++) {
            int rgb = values[i];
            // Example: pure red (255,0,0) gives 0.2126 * 255, about 54, so it turns black for any
            // threshold of 54 or more, since equality counts as dark.
            int intensity = (TypeHelper.toByte((0.2126 * (rgb >> 16 & 0xff) + 0.7152 * (rgb >> 8 & 0xff) + 0.0722 * (rgb & 0xff))) & 0xff);
            // threshold & 0xff reads the signed byte as 0..255, so thresholds above 127 compare
            // correctly.
            if (intensity > (threshold & 0xff)) {
                values[i] = rgb | white;
            } else {
                values[i] = rgb & ~white;
            }
        }
    }

    protected void setThreshold(byte threshold) {
        this.threshold = threshold;
    }

    @Override
    protected void emitPixels(Func0<IGenericEnumerable<PixelRecord>> source) {
        Iterator iterator = source.invoke().iterator();
        try {
            while (iterator.hasNext()) {
                int[] values = ((PixelRecord) iterator.next()).getValues();
                binarize(values, threshold);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    protected void onBegin() {
        // Palette entries go through the same binarization, so colours looked up through the
        // palette also map to black and white.
        ColorPalette2 realRealColorsPallet = getSource().getFallbackSource();
        if (realRealColorsPallet != null) {
            int[] realRealColors = realRealColorsPallet.getArgbEntries();
            binarize(realRealColors, threshold);
            getSource().applyOwner(new ArgbPalette(realRealColors), false);
        }
    }
}
