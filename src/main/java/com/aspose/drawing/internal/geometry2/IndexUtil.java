package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.maps.IntMap;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Pure static helpers for inspecting indexed colour palettes.
 */
public final class IndexUtil
{
    // ------------------------------------------------------------------
    // Construction
    // ------------------------------------------------------------------

    private IndexUtil()
    {
    }

    // ------------------------------------------------------------------
    // Palette inspection
    // ------------------------------------------------------------------

    /**
     * Determine whether the indices in <code>palette</code> are wide enough
     * to address at least <code>bitsPerIndex</code> distinct colours.
     *
     * @param palette       the palette whose capacity is tested; may be null
     * @param bitsPerIndex  the minimum number of bits per index
     * @return {@code true} if the palette can hold at least
     *         <code>1 &lt;&lt; bitsPerIndex</code> entries, {@code false} otherwise
     */
    public static boolean isDepthAtLeast(ColorPalette2 palette, int bitsPerIndex)
    {
        // A null palette counts as holding no entries, so it never meets any depth.
        if (palette == null)
            return false;

        // Example: bitsPerIndex 8 needs at least 256 entries. Java uses only the low five bits of
        // a shift count, so 31 gives a negative bound that every count meets, and 32 behaves like
        // 0.
        return palette.getCount() >= (1 << bitsPerIndex);
    }

    /**
     * Count how many distinct index values are actually used by
     * <code>paletteIndices</code>.
     *
     * @param paletteIndices  index values to examine
     * @return number of distinct index values present
     */
    public static int countDistinctValues(ColorPalette2 paletteIndices)
    {
        // Unlike isDepthAtLeast, this does not accept null, because buildHistogram reads the entry
        // count straight away.
        return buildHistogram(paletteIndices).size();
    }

    // ------------------------------------------------------------------
    // Histogram construction
    // ------------------------------------------------------------------

    /**
     * Build a frequency histogram over the entries of a palette.
     *
     * @param paletteValues  palette integers to tally; may contain duplicates
     * @return a map from each distinct colour to its occurrence count
     */
    public static IntMap buildHistogram(ColorPalette2 paletteValues)
    {
        // The entry count is an upper bound on the number of distinct values, so it serves as the
        // initial capacity.
        IntMap histogram = new IntMap(paletteValues.getCount());

        for (int value : iterateValues(paletteValues))
        {
            // For a first occurrence to count as 1, get must return 0 for a key not yet stored.
            int current   = histogram.get(value);
            int increment = current + 1;
            histogram.put(value, increment);
        }

        return histogram;
    }

    // ------------------------------------------------------------------
    // Iteration helpers
    // ------------------------------------------------------------------

    /**
     * Returns an iterator over the entries of a {@link ColorPalette2},
     * delegating element exposure to {@code palette.getArgb(i)}.
     *
     * @param palette  source palette; must not be null
     * @return an {@link Iterable} over all entries in index order
     */
    public static Iterable<Integer> iterateValues(final ColorPalette2 palette)
    {
        // The size is read once, when the Iterable is created. Entries are read through getArgb
        // on each call to next.
        final int size = palette.getCount();

        return new Iterable<Integer>()
        {
            @Override
            public Iterator<Integer> iterator()
            {
                return new Iterator<Integer>()
                {
                    private int index = -1;

                    @Override
                    public boolean hasNext()
                    {
                        index++;
                        return index < size;
                    }

                    @Override
                    public Integer next()
                    {
                        if (index >= size)
                            throw new NoSuchElementException();
                        return palette.getArgb(index);
                    }

                    @Override
                    public void remove()
                    {
                        // The iteration is read-only, so entries cannot be removed through it.
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }

    // ------------------------------------------------------------------
    // Equality
    // ------------------------------------------------------------------

    /**
     * Compare two palettes by their ordered contents rather than reference
     * identity.
     *
     * @param palette1  first palette; may be null
     * @param palette2  second palette; may be null
     * @return {@code true} if both are the same reference, or both palettes
     *         exist, have equal length, and every entry matches in order
     */
    public static boolean contentsEqual(ColorPalette2 palette1, ColorPalette2 palette2)
    {
        // This also covers both arguments being null.
        if (palette1 == palette2)
            return true;

        if (palette1 == null || palette2 == null)
            return false;

        // Two empty palettes compare equal.
        int count = palette1.getCount();
        if (count != palette2.getCount())
            return false;

        for (int i = 0; i < count; i++)
        {
            if (palette1.getArgb(i) != palette2.getArgb(i))
                return false;
        }

        return true;
    }
}
