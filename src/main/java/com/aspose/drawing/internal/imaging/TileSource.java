/*
 * The base for tile scanners that compare an image's pixels with one background color. Subclasses
 * gather bounds through release, report them through hasBounds, and clear them with reset.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

abstract class TileSource implements ResourceReleaser {
    protected final RasterImage image;

    protected final int background;

    protected TileSource(RasterImage image, int background) {
        this.image = image;
        this.background = background;
    }

    abstract boolean hasBounds();

    @Override
    public abstract void release(RectangleInt area);

    abstract void reset();
}
