package com.aspose.drawing.internal.geometry2;

/**
 * Finds the palette index of a colour value (IndexedPixelSource looks pixels up through it).
 */
public interface IndexLookup {
    /**
     * @param value the ARGB colour value
     * @return its palette index
     */
    int lookup(int value);
}
