package com.aspose.drawing.internal.raster2;

/**
 * The palettes that indexed bitmaps start with, and the row strides of packed pixel rows.
 * <p>
 * Palette A (1 bit per pixel) is black and white. Palette B (4 bits) holds the sixteen standard
 * colors. Palette C (8 bits) is the halftone palette: the sixteen standard colors, 24 unused
 * entries, then the 216 colors whose channels each take one of 0x00, 0x33, 0x66, 0x99, 0xCC and
 * 0xFF, blue running fastest. Its flags (the buffer's count) mark it as halftone (4).
 */
public final class PaletteDefaults
{
    private static final int[] STANDARD_COLORS = { 0xFF000000, 0xFF800000, 0xFF008000, 0xFF808000, 0xFF000080,
            0xFF800080, 0xFF008080, 0xFF808080, 0xFFC0C0C0, 0xFFFF0000, 0xFF00FF00, 0xFFFFFF00, 0xFF0000FF,
            0xFFFF00FF, 0xFF00FFFF, 0xFFFFFFFF };

    private PaletteDefaults()
    {
    }

    /**
     * Bytes in a row of width pixels of the given bits per pixel, padded to whole 32-bit words.
     */
    public static int strideOf(int bitsPerPixel, int width)
    {
        return (int) (((long) bitsPerPixel * width + 31) / 32 * 4);
    }

    public static int computeStride(int bitsPerPixel, int width)
    {
        return strideOf(bitsPerPixel, width);
    }

    public static int strideFor(int bitsPerPixel, int width)
    {
        return strideOf(bitsPerPixel, width);
    }

    /**
     * Returns the default palette for the bits per pixel: 1, 4 or 8; null for any other depth.
     */
    public static SegmentBuffer getDefault(int bitsPerPixel)
    {
        switch (bitsPerPixel)
        {
            case 1:
                return getPaletteA();
            case 4:
                return getPaletteB();
            case 8:
                return getPaletteC();
            default:
                return null;
        }
    }

    public static SegmentBuffer getPaletteA()
    {
        return create(new int[] { 0xFF000000, 0xFFFFFFFF }, 0);
    }

    public static SegmentBuffer getPaletteB()
    {
        return create(STANDARD_COLORS, 0);
    }

    public static SegmentBuffer getPaletteC()
    {
        int[] argb = new int[256];
        System.arraycopy(STANDARD_COLORS, 0, argb, 0, STANDARD_COLORS.length);
        int index = 40;
        for (int r = 0; r < 6; r++)
        {
            for (int g = 0; g < 6; g++)
            {
                for (int b = 0; b < 6; b++)
                {
                    argb[index++] = 0xFF000000 | (r * 0x33) << 16 | (g * 0x33) << 8 | b * 0x33;
                }
            }
        }
        return create(argb, 4);
    }

    public static SegmentBuffer createPalette1()
    {
        return getPaletteA();
    }

    public static SegmentBuffer createPalette4()
    {
        return getPaletteB();
    }

    public static SegmentBuffer createPalette8()
    {
        return getPaletteC();
    }

    private static SegmentBuffer create(int[] argb, int flags)
    {
        Color32[] entries = new Color32[argb.length];
        for (int i = 0; i < argb.length; i++)
        {
            int c = argb[i];
            entries[i] = new Color32((byte) (c >>> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c);
        }
        SegmentBuffer result = new SegmentBuffer();
        result.setSegments(entries);
        result.setCount(flags);
        return result;
    }
}
