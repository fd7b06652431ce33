/*
 * Picks the pixel loader for an image: a stride above 32 selects the 64-bit LongPixelLoader, any
 * other value the 32-bit IntPixelLoader, both returned as ArrayRenderTarget.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.imaging2.ProcessableImage;
import com.aspose.drawing.internal.geometry2.ArrayRenderTarget;

public final class PixelLoaderFactory {
    private PixelLoaderFactory() {
    }

    public static ArrayRenderTarget create(ProcessableImage context, int width, int height) {
        IntPixelLoader newLoader;
        if (context.getStride() > 32) {
            newLoader = new LongPixelLoader(context, width, height);
        }
        else {
            newLoader = new IntPixelLoader(context, width, height);
        }

        return newLoader;
    }
}
