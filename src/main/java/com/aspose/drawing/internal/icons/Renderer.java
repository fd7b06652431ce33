/*
 * Declares what an image renderer provides: a scaled rectangle for given bounds, and drawing of an
 * image into a Bitmap, an int surface, a long array or a byte buffer in a given format. Each
 * drawing method takes a RegionCache, which IndexedRenderer checks for null before use.
 */
package com.aspose.drawing.internal.icons;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.Image2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public abstract class Renderer {
    public abstract RectangleInt getScaledBounds(RectangleInt imagePos);

    public abstract void drawBitmap(Bitmap bitmap, ColorPalette2 cpd, RegionCache cache);

    public abstract void renderToSurface(IntStreamCollection surface, RectangleInt surfaceBounds, Image2 pictureBounds,
            ColorPalette2 cpd, RegionCache cacheRegion);

    public abstract void renderToLongs(long[] destLongs, RectangleInt imagePos, Image2 image, ColorPalette2 pallete,
            RegionCache cache);

    public abstract void renderToBytes(byte[] dstPixels, ImageCreateOptions destFormat, RectangleInt surfaceBounds,
            Image2 pictureBounds, RegionCache cacheRegion, Object customData, int convertColorProgrssEvent);
}
