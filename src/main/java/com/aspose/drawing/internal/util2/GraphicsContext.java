package com.aspose.drawing.internal.util2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.uri.Disposable;

/**
 * A drawing surface over the bitmap of a raster image: what is drawn through its graphics lands
 * in the image's pixels. Disposing it releases the graphics, not the image.
 */
public class GraphicsContext implements Disposable {
    private final Graphics graphics;

    public GraphicsContext(RasterImage raster) {
        this.graphics = Graphics.fromImage(raster.getBitmap());
    }

    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public void dispose() {
        graphics.dispose();
    }
}
