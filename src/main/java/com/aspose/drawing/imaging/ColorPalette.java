package com.aspose.drawing.imaging;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.geometry2.PaletteQuantizer;

/**
 * Defines a Color Palette object.
 */
public final class ColorPalette {
    /**
     * The array of colors in the palette for a pixel format.
     */
    private int[] argbValues;

    private PaletteQuantizer quantizer;
    /**
     * Gets an array of colors in the palette for a pixel format.
     */
    public Color[] getEntries() {
        // Builds new Color objects on each call, so editing the returned array leaves the palette
        // as it was; setEntries changes it.
        Color[] colors = new Color[argbValues.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.fromArgb(argbValues[i]);
        }
        return colors;
    }

    private boolean compactPalette;
    public boolean isCompactPalette() {
        return compactPalette;
    }

    private int flags;
    /**
     * Specifies how to use the color table (for example, if the color table has alpha values).
     */
    public int getFlags() {
        return this.flags;
    }

    public void setFlags(int value) {
        this.flags = value;
    }

    /**
     * Initializes a new instance of the ColorPalette class.
     */
    public ColorPalette(int count) {
        // Every entry starts as ARGB 0. A negative count throws NegativeArraySizeException.
        argbValues = new int[count];
    }

    /**
     * Allows access to internal argb color value
     * @param i index of the palette entry
     * @param c color to store at that index
     */
    public void setEntries(int i, Color c) {
        // Stores the packed ARGB value. An index outside 0 to count-1 throws
        // ArrayIndexOutOfBoundsException, and a null color throws NullPointerException.
        argbValues[i] = c.toArgb();
    }

    /**
     * Indicates whether the lowest bit of the flags is set, marking this palette as a gray scale palette.
     * @return true if this palette is for gray scale colors.
     */
    public boolean isGrayScale() {
        // Only bit 0 is tested: flags 3 gives true, flags 2 gives false.
        return (flags & 0x0001) == 1;
    }
}
