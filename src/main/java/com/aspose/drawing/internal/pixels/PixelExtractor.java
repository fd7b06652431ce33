package com.aspose.drawing.internal.pixels;

import com.aspose.drawing.Bitmap;

/**
 * Reads the pixels of a whole bitmap as 32-bit ARGB values.
 */
public final class PixelExtractor
{
    private PixelExtractor()
    {
    }

    /**
     * @param bitmap the bitmap
     * @return one ARGB value per pixel, row by row from the top left corner
     */
    public static int[] getArgbPixels(Bitmap bitmap)
    {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        BitmapPixels.readPixels(bitmap, pixels);
        return pixels;
    }
}
