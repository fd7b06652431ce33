package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.raster2.Color32;
import com.aspose.drawing.internal.raster2.PaletteDefaults;
import com.aspose.drawing.internal.raster2.SegmentBuffer;

/**
 * Builds the palettes that the encoders use when none is given: black and white, the sixteen
 * standard colors and the 256-color halftone palette of PaletteDefaults, and gray ramps.
 */
public final class PaletteFactory
{
    private PaletteFactory()
    {
    }

    /**
     * The palette for an indexed image of the given bits per pixel: black and white for 1, a gray
     * ramp for 2, the standard colors for 4 and the halftone palette for 8.
     */
    public static ColorPalette2 create(int bitsPerPixel)
    {
        switch (bitsPerPixel)
        {
            case 1:
                return createMonochrome();
            case 2:
                return createGrayscale(4, false);
            case 4:
                return createPalette16(false);
            default:
                return createPalette256(false);
        }
    }

    public static ColorPalette2 getDefault()
    {
        return createPalette256(false);
    }

    public static ColorPalette2 createDefault()
    {
        return createPalette256(false);
    }

    public static ColorPalette2 createMonochrome()
    {
        return fromSegments(PaletteDefaults.getPaletteA());
    }

    /**
     * Sixteen entries: the standard colors, or sixteen grays from black to white.
     */
    public static ColorPalette2 createPalette16(boolean grayscale)
    {
        return grayscale ? createGrayscale(16, false) : fromSegments(PaletteDefaults.getPaletteB());
    }

    /**
     * 256 entries: the halftone palette, or 256 grays from black to white.
     */
    public static ColorPalette2 createPalette256(boolean grayscale)
    {
        return grayscale ? createGrayscale(256, false) : fromSegments(PaletteDefaults.getPaletteC());
    }

    /**
     * 256 grays, from black to white, or from white to black when inverted.
     */
    public static ColorPalette2 createGrayscale(boolean inverted)
    {
        return createGrayscale(256, inverted);
    }

    private static ColorPalette2 createGrayscale(int count, boolean inverted)
    {
        int[] argb = new int[count];
        for (int i = 0; i < count; i++)
        {
            int level = i * 255 / (count - 1);
            if (inverted)
            {
                level = 255 - level;
            }
            argb[i] = 0xFF000000 | level << 16 | level << 8 | level;
        }
        return new ArgbPalette(argb);
    }

    private static ColorPalette2 fromSegments(SegmentBuffer buffer)
    {
        Color32[] entries = buffer.getSegments();
        int[] argb = new int[entries.length];
        for (int i = 0; i < entries.length; i++)
        {
            argb[i] = entries[i].toArgb();
        }
        return new ArgbPalette(argb);
    }
}
