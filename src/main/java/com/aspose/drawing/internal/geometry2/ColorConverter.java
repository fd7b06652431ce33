package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.raster2.Color32;

/**
 * Converts public colors to the rasterizer's packed colors.
 */
public final class ColorConverter
{
    private ColorConverter()
    {
    }

    /**
     * Returns the color as one packed ARGB value.
     */
    public static Color32 toNative(Color color)
    {
        Color32 result = new Color32();
        result.setArgb(color.toArgb());
        return result;
    }
}
