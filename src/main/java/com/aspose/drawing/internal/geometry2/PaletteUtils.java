package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ColorPalette2;

/**
 * Tests on palettes.
 */
public final class PaletteUtils
{
    private PaletteUtils()
    {
    }

    /**
     * @param palette the palette to test
     * @return true when every entry is a gray: its red, green and blue are equal
     */
    public static boolean isGrayscalePalette(ColorPalette2 palette)
    {
        for (int i = 0; i < palette.getCount(); i++)
        {
            int argb = palette.getArgb(i);
            int red = (argb >> 16) & 0xFF;
            if (red != ((argb >> 8) & 0xFF) || red != (argb & 0xFF))
            {
                return false;
            }
        }
        return true;
    }
}
