package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.geometry2.IndexLookup;
import com.aspose.drawing.internal.geometry2.PaletteQuantizer;

/**
 * ARGB palette implementation backed by a color lookup.
 */
public final class ArgbPalette implements ColorPalette2
{
    /**
     * This is the quantizer's lookup object itself, not a copy.
     */
    public IndexLookup entries;
    private final int[] argbEntries;
    private final PaletteQuantizer lookup;
    private final boolean useAlpha;

    public ArgbPalette(int[] argb32Entries, boolean useAlpha)
    {
        if (argb32Entries == null)
            throw new ArgumentNullException("argb32Entries");

        // The array is stored as given, not copied. Later writes by the caller show up in getArgb,
        // getCount and getEntries.
        argbEntries = argb32Entries;
        lookup = new PaletteQuantizer(argb32Entries);
        entries = lookup.lookup;
        this.useAlpha = useAlpha;
    }

    public ArgbPalette(int[] argb32Entries)
    {
        this(argb32Entries, false);
    }

    /**
     * Creates a palette from ARGB entries.
     *
     * @param colors   ARGB entries.
     * @param useAlpha Whether alpha is used in lookups.
     */
    public ArgbPalette(ArgbColor[] colors, boolean useAlpha)
    {
        this(ColorUtils.toArgbArray(colors), useAlpha);
    }

    /**
     * Creates an opaque ARGB palette from entries.
     */
    public ArgbPalette(ArgbColor[] colors)
    {
        this(colors, false);
    }

    @Override
    public int getCount()
    {
        return argbEntries.length;
    }

    /**
     * Gets palette entries in 0xAARRGGBB format.
     */
    @Override
    public int[] getArgbEntries()
    {
        // Returns a clone, so callers cannot change the stored entries.
        return (int[])argbEntries.clone();
    }

    /**
     * Gets a copy of palette entries as ArgbColor values.
     */
    @Override
    public ArgbColor[] getEntries()
    {
        ArgbColor[] result;

        result = new ArgbColor[argbEntries.length];

        for (int i = 0; i < result.length; i++)
        {
            // Each call builds new unnamed colors from the stored values.
            result[i] = ArgbColor.fromArgb(argbEntries[i]);
        }

        return result;
    }

    /**
     * Indicates whether this palette uses alpha in lookups.
     */
    @Override
    public boolean hasAlpha()
    {
        return useAlpha;
    }

    /**
     * Creates an ArgbPalette from a ColorPalette2 implementation.
     */
    public static ArgbPalette ofPalette(ColorPalette2 source, boolean useAlpha)
    {
        ArgbPalette result = null;

        if (source != null)
        {
            result = new ArgbPalette(source.getArgbEntries(), useAlpha);
        }

        return result;
    }

    public static ArgbPalette ofPalette(ColorPalette2 source)
    {
        // A null source yields null. Otherwise the alpha flag is taken from the source.
        return ofPalette(source, source != null && source.hasAlpha());
    }

    /**
     * Finds the palette index for the given ARGB value.
     *
     * @param argb ARGB value to search.
     * @return Palette index.
     */
    @Override
    public int findIndexOfArgb(int argb)
    {
        return lookup.find(argb);
    }

    /**
     * Finds the palette index for the given color.
     */
    @Override
    public int findIndex(ArgbColor color)
    {
        return lookup.find(color.toArgb());
    }

    /**
     * Gets the ARGB entry at the specified index.
     */
    @Override
    public int getArgb(int index)
    {
        // An index outside 0..getCount()-1 throws ArrayIndexOutOfBoundsException.
        return argbEntries[index];
    }

    /**
     * Gets the palette color at the specified index.
     */
    @Override
    public ArgbColor getColor(int index)
    {
        return ArgbColor.fromArgb(getArgb(index));
    }
}
