/*
 * Variant of IntPixelLoader for 64-bit ARGB pixels: its createLoader override builds an
 * ImageCache64 processor, which the inherited constructor stores in pixelLoader, and renderBlocks
 * writes long pixel arrays to that loader.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.IDataLoader64;
import com.aspose.drawing.internal.imaging.ImageCache64;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.ProcessableImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.FullRenderTarget;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class LongPixelLoader extends IntPixelLoader implements FullRenderTarget {
    public LongPixelLoader(ProcessableImage context, int width, int height) {
        // No palette is passed, so the cache is built with a null palette.
        super(context, width, height);
    }

    @Override
    public final void renderBlocks(RectangleInt owner, long[] longArray, IntPoint blockPosition, IntPoint vectorOffset) {
        writeArgb64Pixels(owner, longArray);
    }

    public final void writeArgb64Pixels(RectangleInt owner, long[] longArray) {
        // pixelLoader holds the IDataLoader64 that createLoader below stored.
        IDataLoader64 dataLoader = TypeHelper.castTo(pixelLoader, IDataLoader64.class);
        dataLoader.saveArgb64Pixels(owner, longArray);
    }

    @Override
    protected void createLoader(ProcessableImage context, int width, int height, ColorPalette2 palette) {
        IDataLoader64 loader = null;
        try {
            loader = new ImageCache64(width, height, palette, context.getDisplaySettings());
            // Only the processor is kept; if createProcessor throws, loader still refers to the
            // ImageCache64, which the catch disposes.
            loader = (IDataLoader64) ((ImageCache64) loader).createProcessor(context);
            pixelLoader = loader;
        }
        catch (RuntimeException e) {
            // Release the partially created loader before rethrowing
            if (TypeHelper.isInstanceOf(loader, Disposable.class)) {
                ((Disposable) loader).dispose();
            }
            throw e;
        }
    }
}
