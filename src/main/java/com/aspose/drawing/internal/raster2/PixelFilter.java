/*
 * Base for per-pixel filters: filterPixels rewrites count entries of the array in place, starting
 * at startIndex, and passes each one through transformPixel.
 */
package com.aspose.drawing.internal.raster2;

public abstract class PixelFilter {
    public final void filterPixels(int[] pixels, int startIndex, int count) {
        int pixelCount = count;
        int pixelsIndex = startIndex;

        Color32 pixel = null;

        while (pixelCount > 0) {

            // A fresh Color32 is built for every pixel, so a subclass may return the instance it
            // receives. A count of zero or less leaves the array untouched.
            pixel = new Color32();
            pixel.setArgb(Color32.convertToInt(pixels[pixelsIndex]));
            pixels[pixelsIndex] = Color32.convertFromInt(transformPixel(pixel).toArgb());
            pixelCount--;
            pixelsIndex++;
        }
    }

    protected abstract Color32 transformPixel(Color32 pix);
}
