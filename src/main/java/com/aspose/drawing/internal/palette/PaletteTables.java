/*
 * Holds the three default palettes from PaletteDefaults as ARGB int arrays, converted once when
 * the class is initialized. lookupEntry returns the palette entry at a given index for a
 * pixel-format code. Each format code picks its own array; any other code throws
 * NotImplementedException, and an index outside the chosen palette throws
 * ArrayIndexOutOfBoundsException.
 */
package com.aspose.drawing.internal.palette;

import com.aspose.drawing.internal.raster2.PaletteDefaults;
import com.aspose.drawing.internal.raster2.SegmentBuffer;

/**
 * The utility class.
 * Pixel formats are given by their numeric codes: 196865 (1 bpp indexed),
 * 197634 (4 bpp indexed) and 198659 (8 bpp indexed).
 */
public final class PaletteTables
{
    private static int[] paletteA = toIntArray(PaletteDefaults.getPaletteA());
    private static int[] paletteB = toIntArray(PaletteDefaults.getPaletteB());
    private static int[] paletteC = toIntArray(PaletteDefaults.getPaletteC());
    
    public static int lookupEntry(int pixelFormat, int index)
    {
        switch (pixelFormat)
        {
            case 196865:
                return paletteA[index];
            case 197634:
                return paletteB[index];
            case 198659:
                return paletteC[index];
            default:
                throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
        }
    }
    
    /**
     * Converts each segment with toArgb and keeps the segment order, so an array index equals the
     * palette index.
     */
    private static int[] toIntArray(SegmentBuffer p)
    {
        int[] convRow = new int[p.getSegments().length];
        for (int i = 0; i < convRow.length; i++)
        {
            convRow[i] = p.getSegments()[i].toArgb();
        }
        return convRow;
    }
    
}
