/*
 * Maps each ARGB pixel of a block to its nearest palette color without spreading any error, then
 * passes the rewritten block to the wrapped writer. The constructor lets the base class resolve
 * the palette and keeps that palette's ARGB entries as a lookup table. For each pixel, writePixels
 * finds an index through the quantizer or the palette, turns it into a color through the table,
 * and applies the transparent-to-replacement substitution. When the memory context is not limited,
 * results are cached per input color. Pixels equal to the transparent value pass through
 * unchanged.
 */
package com.aspose.drawing.internal.dithering;

import com.aspose.drawing.internal.collections.IntDictionary;
import com.aspose.drawing.internal.geometry2.ImageBufferAllocator;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Applies nearest color mapping without dithering
 */
public class CachedPaletteDitherer extends Ditherer {
    /**
     * ARGB entries of the resolved palette, indexed by the position that the index search returns.
     */
    private final int[] paletteTable;
    /**
     * Maps an input ARGB value to its final output color. It keeps growing across calls for the
     * life of this instance, adding one entry per distinct color seen on the fast path.
     */
    private final IntDictionary colorCache = new IntDictionary();

    /**
     * A null palette takes the depth default, and then the depth must be 1, 4 or 8.
     */
    public CachedPaletteDitherer(int width, int height, RectangleInt bounds, int bitsPerPixel, ColorPalette2 givenPalette, PixelWriter source, boolean hasTransparency, int transparentIndex, int replacementIndex) {
        super(width, height, bitsPerPixel, bounds, source, hasTransparency, transparentIndex, replacementIndex, givenPalette);
        // Reads the base-class palette field rather than the argument, so a null argument falls
        // back to the depth default.
        paletteTable = palette.getArgbEntries();
    }

    /**
     * Dithers provided pixels and writes them to this source
     *
     * @param bounds    pixels rectangle
     * @param pixels    ARGB pixels
     * @param offset    source offset
     * @param stride    source stride
     */
    @Override
    public void writePixels(RectangleInt bounds, int[] pixels, IntPoint offset, IntPoint stride) {
        int pixelIndex = 0;
        // Pixels are read from index 0 in row order over the whole bounds area; offset and stride
        // are only passed on to the writer.
        int workingSize = bounds.getWidth() * bounds.getHeight();
        int color;
        // A maximum of zero or less turns the check off. For example, with a maximum of 1000, a
        // 40x30 block (1200 pixels) throws.
        if (ImageBufferAllocator.getMaxPixels() > 0 && (workingSize > ImageBufferAllocator.getMaxPixels())) {
            throw new OutOfMemoryError();
        }

        // Under a limited memory context the cache is never read or filled.
        boolean fastPath = !getContext().isLimited();

        while (pixelIndex < workingSize) {
            int argb = pixels[pixelIndex];

            // Transparent input pixels keep their original value and skip the palette search
            // entirely.
            if (hasTransparency && argb == transparentValue) {
                pixelIndex++;
                continue;
            }

            if (fastPath) {
                if (colorCache.containsKey(argb)) {
                    color = colorCache.get(argb);
                } else {
                    int index = paletteQuantizer.findIndexOfArgb(argb);

                    index = paletteTable[index];
                    index = mapTransparent(index);
                    color = index;
                    // Stores the color after transparency mapping, so a later hit skips both the
                    // search and the mapping.
                    colorCache.put(argb, color);
                }
            } else {
                // Searches the palette on every pixel, with no caching.
                int i = palette.findIndexOfArgb(argb);
                i = paletteTable[i];
                i = mapTransparent(i);
                color = i;
            }

            // Overwrites the caller's array in place.
            pixels[pixelIndex++] = color;
        }

        // The same array, now holding palette colors, goes to the writer with the caller's bounds,
        // offset and stride.
        source.write(bounds, pixels, offset, stride);
    }
}
