/*
 * Wraps a 32-bit image cache built for a ProcessableImage and forwards pixel reads to it. The
 * constructor builds the cache through createLoader, which a subclass may override to build a
 * different one, and readInto and write both go through the stored pixelLoader. On disposal the
 * loader and the saved width and height are handed back to the context before the references are
 * dropped.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.imaging.ImageCacheBase;
import com.aspose.drawing.internal.imaging.ImageCache32;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.ProcessableImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.geometry2.ArrayRenderTarget;
import com.aspose.drawing.internal.geometry2.RenderTarget;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class IntPixelLoader extends DisposableBase implements ArrayRenderTarget {
    protected final int width;
    protected final int height;
    protected ProcessableImage context;
    /**
     * Set only by createLoader, and only after the processor was created without error.
     */
    protected RenderTarget pixelLoader;

    public IntPixelLoader(ProcessableImage context, int width, int height) {
        this(context, width, height, null);
    }

    public IntPixelLoader(ProcessableImage context, int width, int height, ColorPalette2 palette) {
        this.context = context;
        this.height = height;
        this.width = width;
        createLoader(context, width, height, palette);
    }

    @Override
    public void readInto(RectangleInt rectangle, int[] data) {
        pixelLoader.readInto(rectangle, data);
    }

    @Override
    public void write(RectangleInt owner, int[] intArray, IntPoint blockPosition, IntPoint vectorOffset)
    {
        resample(owner, intArray, blockPosition, vectorOffset);
    }

    public final void resample(RectangleInt owner, int[] intArray, IntPoint blockPosition, IntPoint vectorOffset) {
        // Only owner and intArray are used; a copy of owner is passed, so the caller's rectangle
        // object itself is not handed to the loader.
        readInto(owner.copy(), intArray);
    }

    @Override
    protected void onDisposed() {
        if (context != null) {
            // Must run before the fields are cleared, since it passes pixelLoader and the saved
            // size to the context.
            context.setOwnerWithContext(pixelLoader, new Size2(width, height));
        }

        context = null;
        pixelLoader = null;
        super.onDisposed();
    }

    protected void createLoader(ProcessableImage context, int width, int height, ColorPalette2 palette) {
        RenderTarget loader = null;
        try {
            // The cache takes the palette, which is null from the three-argument constructor, and
            // the context's display settings.
            loader = new ImageCache32(width, height, palette, context.getDisplaySettings());
            // createProcessor may return a different object, and only its result is stored. If it
            // throws, the catch disposes the unbound cache.
            loader = ((ImageCacheBase) loader).createProcessor(context);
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
