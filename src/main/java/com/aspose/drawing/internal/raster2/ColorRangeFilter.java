/*
 * Clears each pixel whose red, green and blue all lie within the range's inclusive unsigned
 * bounds; alpha plays no part in the test.
 */
package com.aspose.drawing.internal.raster2;

public class ColorRangeFilter extends PixelFilter {
    private final ColorRange range;

    public ColorRangeFilter(ColorRange range) {
        this.range = range;
    }

    @Override
    protected Color32 transformPixel(Color32 pix) {
        if ((pix.getRed() & 0xff) >= (range.getStart().getRed() & 0xff)
                && (pix.getRed() & 0xff) <= (range.getEnd().getRed() & 0xff)
                && (pix.getGreen() & 0xff) >= (range.getStart().getGreen() & 0xff)
                && (pix.getGreen() & 0xff) <= (range.getEnd().getGreen() & 0xff)
                && (pix.getBlue() & 0xff) >= (range.getStart().getBlue() & 0xff)
                && (pix.getBlue() & 0xff) <= (range.getEnd().getBlue() & 0xff)) {
            // A matching pixel becomes a default Color32. A start channel above its end matches
            // nothing.
            return new Color32();
        } else {
            return pix;
        }
    }
}
