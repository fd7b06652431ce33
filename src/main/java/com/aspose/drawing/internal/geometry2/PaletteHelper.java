package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.palette2.PaletteAdjuster;

import java.util.Arrays;

/**
 * The palettes an encoder picks for an image: the default 256-color one, and one computed from
 * the image's own colors.
 */
public final class PaletteHelper
{
    private PaletteHelper()
    {
    }

    /**
     * The 256-color halftone palette of {@link PaletteFactory}.
     */
    public static ColorPalette2 getDefaultPalette()
    {
        return PaletteFactory.getDefault();
    }

    /**
     * Whether the palette is the default one, which was not chosen for the image and so may be
     * computed anew from its colors.
     */
    public static boolean isRecalculable(ColorPalette2 palette)
    {
        return Arrays.equals(palette.getArgbEntries(), getDefaultPalette().getArgbEntries());
    }

    /**
     * A palette of at most maxColors entries (a power of two; quantizePixels takes its bits) for
     * the colors of the image within bounds. With
     * remapImage the image's pixels are also replaced by their palette entries; otherwise the
     * image stays as it is.
     */
    public static ColorPalette2 calculatePalette(RasterImage image, RectangleInt bounds, int maxColors, boolean remapImage)
    {
        return remapImage ? PaletteAdjuster.computePalette(image, maxColors, 1, 0)
                : PaletteAdjuster.quantizePixels(image.getIntPixels(bounds), bounds, Integer.numberOfTrailingZeros(maxColors));
    }
}
