/*
 * Renders an image through a PaletteRaster created from the first image passed in and reused by
 * every later call. Each drawing method clips the raster's bounds to the target bounds and returns
 * on an empty overlap. It then lets an optional RegionCache act on the target before writing
 * pixels. Pixels go in as int ARGB rows into a surface, as the same rows widened to longs into a
 * long array, or as bytes that the raster draws in a given format. drawBitmap always throws
 * NotImplementedException.
 */
package com.aspose.drawing.internal.icons;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.Image2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.pixelconvert.ArrayColorAdapter;

public class IndexedRenderer extends Renderer {
    /**
     * Set on the first getPixelSource call and never replaced, so later images do not change the
     * raster.
     */
    private PaletteRaster cachedSource;

    public IndexedRenderer() {
        super();
    }

    @Override
    public void drawBitmap(Bitmap bitmap, ColorPalette2 cpd, RegionCache cache) {
        throw new NotImplementedException();
    }

    //
    // Renders the image pixels that fall inside surfaceBounds into the surface.
    // If a cache region is provided, it is notified first.
    //

    @Override
    public void renderToSurface(IntStreamCollection surface, RectangleInt surfaceBounds, Image2 pictureBounds,
            ColorPalette2 cpd, RegionCache cacheRegion) {
        PaletteRaster src = getPixelSource(pictureBounds);
        RectangleInt interest = RectangleInt.intersect(src.getBounds(), surfaceBounds);
        if (interest.getWidth() == 0 || interest.getHeight() == 0) {
            return;
        }
        if (cacheRegion != null) {
            cacheRegion.fillPixelsAt(pictureBounds.getBounds(), surface, surfaceBounds);
        }

        // Read in the pixels and copy them row by row into the surface.
        int[] pixels = src.readPixels(interest, cpd);
        // Converts the overlap's corner to surface coordinates and then to a row-major index: a
        // surface at (10, 5) of width 100 and an overlap at (12, 7) give (2, 2) and index 202.
        IntPoint pt = interest.getLocation();
        pt.offset(-surfaceBounds.getLeft(), -surfaceBounds.getTop());

        int offs = pt.getY() * surfaceBounds.getWidth() + pt.getX();
        int srcOffs = 0;
        int j = 0;
        int rowStride = interest.getWidth();
        // Row i is read at i * overlap width from the packed pixels and written one surface width
        // further down per row.
        for (int i = 0; i < interest.getHeight(); ++i) {
            PixelBlitter.copyRegion(surface, offs + (i * surfaceBounds.getWidth()), pixels, j++ * rowStride + srcOffs,
                    interest.getWidth(), cpd);
        }
    }

    @Override
    public void renderToBytes(byte[] dstPixels, ImageCreateOptions destFormat, RectangleInt surfaceBounds,
            Image2 pictureBounds, RegionCache cacheRegion, Object customData, int convertColorProgrssEvent) {
        PaletteRaster src = getPixelSource(pictureBounds);
        RectangleInt interest = RectangleInt.intersect(src.getBounds(), surfaceBounds);
        if (interest.getWidth() == 0 || interest.getHeight() == 0) {
            return;
        }
        if (cacheRegion != null) {
            cacheRegion.recordBytesAt(pictureBounds.getBounds(), dstPixels, surfaceBounds, destFormat);
        }
        src.drawInto(interest, dstPixels, surfaceBounds, destFormat, customData, convertColorProgrssEvent);
    }

    @Override
    public void renderToLongs(long[] destLongs, RectangleInt imagePos, Image2 image, ColorPalette2 pallete,
            RegionCache cache) {
        final PaletteRaster src = getPixelSource(image);
        RectangleInt interest = RectangleInt.intersect(src.getBounds(), imagePos);
        if (interest.getWidth() == 0 || interest.getHeight() == 0) {
            return;
        }
        if (cache != null) {
            cache.fillLongs(image.getBounds(), destLongs, imagePos);
        }

        // Read in the pixels, widen them to longs and copy them row by row.
        int[] pixels = src.readPixels(interest, pallete);
        // Widens the pixels to longs before copying, keeping the same row layout as the int path.
        long[] lps = ArrayColorAdapter.argbToLongs(pixels);
        IntPoint pt = interest.getLocation();
        pt.offset(-imagePos.getLeft(), -imagePos.getTop());

        final int offs = pt.getY() * imagePos.getWidth() + pt.getX();
        int j = 0;
        final int rowStride = interest.getWidth();
        for (int i = 0; i < interest.getHeight(); ++i) {
            PixelBlitter.copyLongPixels(destLongs, offs + (i * imagePos.getWidth()), lps, j++ * rowStride,
                    interest.getWidth(), pallete);
        }
    }

    // Returns scaled bounds.

    @Override
    public RectangleInt getScaledBounds(RectangleInt bounds) {
        // computeScaledBounds copies its argument as well, so the caller's rectangle is never
        // changed.
        return ImageScaler.computeScaledBounds(bounds.copy());
    }

    // Lazily creates and caches the palette raster for the image bounds.

    private PaletteRaster getPixelSource(Image2 imgBounds) {

        if (cachedSource != null) {
            return cachedSource;
        }
        PaletteRaster baseSrc = TypeHelper.castAs(new PaletteRaster().subImage(imgBounds.getBounds()),
                PaletteRaster.class);

        cachedSource = baseSrc;
        return baseSrc;
    }
}
