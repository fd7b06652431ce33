package com.aspose.drawing.internal.colorconversion;

import com.aspose.drawing.imaging.ColorMap;

/**
 * Copies colour remap tables, so that a stored table does not change with the caller's one.
 */
public final class ColorMapHelper
{
    private ColorMapHelper()
    {
    }

    /**
     * @return new maps with the same old and new colours, or null for null; a null entry stays
     * null
     */
    public static ColorMap[] copyColorMaps(ColorMap[] maps)
    {
        if (maps == null)
        {
            return null;
        }

        ColorMap[] result = new ColorMap[maps.length];
        for (int i = 0; i < maps.length; i++)
        {
            if (maps[i] != null)
            {
                result[i] = new ColorMap();
                result[i].setOldColor(maps[i].getOldColor());
                result[i].setNewColor(maps[i].getNewColor());
            }
        }

        return result;
    }
}
