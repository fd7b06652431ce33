/*
 * Exposes an image as an int-pixel loader, handing the image's palette to the base class. On
 * dispose it releases the registry state held for the inherited context.
 */
package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.geometry2.WeakStateRegistry;
import com.aspose.drawing.internal.imaging2.ProcessableImage;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.resample.IntPixelLoader;

public class ManagedImageSurface extends IntPixelLoader {

    public ManagedImageSurface(ProcessableImage image, int width, int height)
    {
        super(image, width, height, image.getPalette());
    }

    @Override
    protected void onDisposed() {
        // The context is released and its owner detached before the base class runs its own
        // disposal.
        WeakStateRegistry.releaseState(context);

        // Detach the region renderer.
        context.attachOwner((RegionRenderer)null);

        super.onDisposed();
    }
}
