/*
 * Adjusts brightness by a fixed int amount through PixelMath.adjustBrightness. onBegin applies the
 * adjustment to the ARGB entries of the source's palette, when there is one, and installs the
 * result as a new ArgbPalette. emitPixels then applies the same call to the values array of each
 * pixel record it is given, changing them in place.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.common.PixelFilterBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.functional.FuncDelegates.Func0;
import com.aspose.drawing.internal.imaging.PixelMath;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.PixelRecord;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

import java.util.Iterator;

/**
 * Brightness adjust operation.
 */
public class IntAdjustOperation extends PixelFilterBase {
    /**
     * Passed unchanged to every adjustBrightness call, both for palette entries and for pixel
     * values.
     */
    private final int amount;

    /**
     * @param src Source image.
     * @param rect Rectangle.
     * @param adjustValue Brightness adjust value.
     */
    public IntAdjustOperation(RasterImage src, RectangleInt rect, int adjustValue) {
        super(src, rect);
        this.amount = adjustValue;
    }

    /**
     * Emits an image.
     *
     * @param data Target image data to write pixels on.
     */
    @Override
    protected void emitPixels(Func0<IGenericEnumerable<PixelRecord>> data) {
        // The iterator is disposed in the finally block whenever it implements Disposable, even if
        // an adjustment throws.
        Iterator<PixelRecord> iterator = data.invoke().iterator();
        try {
            while (iterator.hasNext()) {
                PixelRecord pixelRec = iterator.next();
                PixelMath.adjustBrightness(pixelRec.getValues(), amount);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }

    /**
     * Begin operation.
     */
    @Override
    protected void onBegin() {
        ColorPalette2 palette = getSource().getFallbackSource();
        // A source without a palette skips this step. Only the palette's ARGB entries are adjusted
        // here.
        if (palette != null) {
            int[] colors = palette.getArgbEntries();
            PixelMath.adjustBrightness(colors, amount);
            getSource().applyOwner(new ArgbPalette(colors), false);
        }
    }
}
