/*
 * Applies gamma correction to an image area, with a separate exponent for each of red, green and
 * blue. emitPixels corrects every pixel record's values in place as the base class streams them.
 * Before that, onBegin corrects the source's fallback palette, if there is one, and installs the
 * corrected copy.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.functional.FuncDelegates.Func0;
import com.aspose.drawing.internal.common.PixelFilterBase;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.PixelRecord;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging.PixelMath;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

import java.util.Iterator;

public class GammaOp extends PixelFilterBase {
    private final float redGamma;
    private final float greenGamma;
    private final float blueGamma;

    public GammaOp(RasterImage rasterImage, RectangleInt rectangleInt, float red, float green, float blue) {
        super(rasterImage, rectangleInt);
        blueGamma = blue;
        greenGamma = green;
        redGamma = red;
    }

    @Override
    protected void emitPixels(Func0<IGenericEnumerable<PixelRecord>> pixelSource) {
        // The finally block disposes the iterator when it implements Disposable, even if a
        // correction throws part way through.
        Iterator iterator = pixelSource.invoke().iterator();
        try {
            while (iterator.hasNext()) {
                PixelRecord pixel = (PixelRecord) iterator.next();
                PixelMath.applyGammaCorrection(pixel.getValues(), redGamma, greenGamma, blueGamma);
            }
        } finally {
            if (TypeHelper.canCast(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    protected void onBegin() {
        ColorPalette2 palette = getSource().getFallbackSource();
        if (palette != null) {
            // The entries array is corrected in place and then wrapped in a new ArgbPalette;
            // applyOwner gets false as its second argument.
            int[] entries = palette.getArgbEntries();
            PixelMath.applyGammaCorrection(entries, redGamma, greenGamma, blueGamma);
            getSource().applyOwner(new ArgbPalette(entries), false);
        }
    }
}
