package com.aspose.drawing.internal.shared;

import com.aspose.drawing.internal.geometry2.PaletteFactory;
import com.aspose.drawing.internal.imaging2.ColorPalette2;

/**
 * The palettes an image takes when it has none (see {@link PaletteFactory}).
 */
public final class ColorPalette2Holder
{
    private ColorPalette2Holder()
    {
    }

    /**
     * The 256-color halftone palette.
     */
    public static ColorPalette2 getDefaultPalette()
    {
        return PaletteFactory.getDefault();
    }

    /**
     * The black and white palette of a binarized image.
     */
    public static ColorPalette2 create()
    {
        return PaletteFactory.createMonochrome();
    }
}
