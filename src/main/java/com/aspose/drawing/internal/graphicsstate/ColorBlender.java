package com.aspose.drawing.internal.graphicsstate;

/**
 * Combines a source, a destination and a pattern pixel with a ternary raster operation, as the
 * bitmap records of a metafile ask for.
 * <p>
 * Bits 16 to 23 of the operation code form a truth table: bit (p * 4 + s * 2 + d) gives the
 * result for pattern bit p, source bit s and destination bit d. The table is applied to every
 * color bit; GDI raster operations know no alpha, so the result is opaque.
 */
public final class ColorBlender
{
    private ColorBlender()
    {
    }

    /**
     * Applies the raster operation rop to the ARGB pixels source, destination and pattern and
     * returns the opaque ARGB result. For example SRCCOPY gives the source color, PATCOPY the
     * pattern color and DSTINVERT the inverted destination color.
     */
    public static long applyRasterOperation(long source, long destination, long pattern, long rop)
    {
        int table = (int) ((rop >> 16) & 0xFF);
        long result = 0;
        for (int i = 0; i < 8; i++)
        {
            if (((table >> i) & 1) == 0)
            {
                continue;
            }

            long p = ((i & 4) != 0) ? pattern : ~pattern;
            long s = ((i & 2) != 0) ? source : ~source;
            long d = ((i & 1) != 0) ? destination : ~destination;
            result |= p & s & d;
        }

        return (result & 0x00FFFFFFL) | 0xFF000000L;
    }

    /**
     * The same operation as {@link #applyRasterOperation(long, long, long, long)}, with the source,
     * destination and pattern pixels in that order.
     */
    public static long applyRop(long source, long destination, long pattern, long rop)
    {
        return applyRasterOperation(source, destination, pattern, rop);
    }
}
