/*
 * Supplies pixels and placement from ImageScaler: subImage builds a new raster holding the pixels
 * from scalePixels, positioned at the scaled rectangle. Before pixels are read or drawn, they may
 * be replaced once through ImageScaler.scaleRaster. That happens when a palette is given whose
 * IndexUtil.countDistinctValues is at most 16.
 */
package com.aspose.drawing.internal.icons;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.geometry2.IndexUtil;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
* PaletteRaster abstracts palette raster source
**/
public class PaletteRaster extends RasterSource {
    /**
     * True until that one-time replacement runs; a null palette leaves it set.
     */
    private boolean reducePending;
    private int[] pixels;

    // Top-left location of the image
    private IntPoint origin;

    public PaletteRaster() {
        this.reducePending = true;
        this.origin = new IntPoint();
    }

    @Override
    public RectangleInt getBounds() {
        // Unlike the base class, bounds start at origin, which subImage sets from the scaled
        // rectangle.
        return new RectangleInt(origin.getX(), origin.getY(), getWidth(), getHeight());
    }

    @Override
    public RasterSource subImage(RectangleInt interest) {
        // The new raster takes nothing from this one; interestLoc is a one-element slot that
        // scalePixels fills with the scaled rectangle.
        PaletteRaster res = new PaletteRaster();
        RectangleInt[] interestLoc = {new RectangleInt()};
        int[] scaled = ImageScaler.scalePixels(interest, interestLoc);
        res.pixels = scaled;
        res.origin = interestLoc[0].getLocation();
        res.setWidth(interestLoc[0].getWidth());
        res.setHeight(interestLoc[0].getHeight());
        return res;
    }

    @Override
    public void drawInto(RectangleInt interest, byte[] dstPixels, RectangleInt dstBounds, ImageCreateOptions source,
            Object customData, int convertColorProgrssEvent) {
        getReducedPixels(source.getPixelFormat());
        PixelRenderer r = new PixelRenderer(pixels, getBounds(), source);
        r.render(interest, dstPixels, dstBounds);
    }

    //
    // Returns the pixel data for the given region.
    //

    @Override
    public int[] readPixels(RectangleInt interest, ColorPalette2 srcPalette) {
        int[] pxls = this.pixels;

        if (pxls == null || pxls.length == 0) {
            throw new InvalidOperationException("srcPixels");
        }

        pxls = getReducedPixels(srcPalette);

        RectangleInt current = RectangleInt.intersect(getBounds(), interest);
        int needed = current.getWidth() * current.getHeight();
        // When the clipped area covers every stored pixel, callers get the raster's own array
        // rather than a copy.
        if (needed == pxls.length) {
            // we have precisely needed amount of data
            // return it directly
            return pxls;
        }

        int[] dstPixels = new int[needed];
        ArrayUtil.copyRegion(pxls, getBounds(), dstPixels, current);
        return dstPixels;
    }

    private int[] getReducedPixels(ColorPalette2 srcPalette) {
        int[] pxls = this.pixels;

        // Runs at most once: after the flag clears, later calls return the stored pixels whatever
        // the palette.
        if (reducePending && srcPalette != null && IndexUtil.countDistinctValues(srcPalette) <= 16) {
            reducePending = false;
            pxls = ImageScaler.scaleRaster(getBounds(), pxls);
            this.pixels = pxls;
        }
        return pxls;
    }
}
