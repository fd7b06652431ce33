/*
 * Gives each pixel format a long code and registers the codes in a SimpleEnum descriptor with Long
 * as the underlying type. The low byte counts up from 1 for indexed1bpp to 0x0E for pargb64bpp.
 * The second byte holds the bits per pixel that the name gives, and BitUtil.getSecondByte reads
 * it: rgb24bpp is 0x00021808, so 0x18 = 24.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * <p>
 * Specifies the format of the color data for each pixel in the image.
 * </p>
 */
public final class PixelFormat2 extends com.aspose.drawing.system.Enum {
    public static final long undefined = 0L;

    /**
     * Only the three indexed codes set bit 16 (0x10000), which is what BitUtil.isBit16Set tests;
     * here the third byte is 0x03.
     */
    public static final long indexed1bpp = 0x00030101L;

    public static final long indexed4bpp = 0x00030402L;

    public static final long indexed8bpp = 0x00030803L;

    public static final long grayScale16bpp = 0x00101004L;

    public static final long rgb555 = 0x00021005L;

    public static final long rgb565 = 0x00021006L;

    public static final long argb1555 = 0x00061007L;

    public static final long rgb24bpp = 0x00021808L;

    public static final long rgb32bpp = 0x00022009L;

    public static final long argb32bpp = 0x0026200AL;

    public static final long pargb32bpp = 0x000E200BL;

    public static final long rgb48bpp = 0x0010300CL;

    public static final long argb64bpp = 0x0034400DL;

    public static final long pargb64bpp = 0x001A400EL;

    static {
        register(new PixelFormatValues());
    }

    private PixelFormat2() {
    }

    private static final class PixelFormatValues extends SimpleEnum {
        PixelFormatValues() {
            // The literals below repeat the field values and must be kept equal to them.
            super(PixelFormat2.class, Long.class);
            addConstant("PixelFormatUndefined", 0L);
            addConstant("PixelFormat1bppIndexed", 0x00030101L);
            addConstant("PixelFormat4bppIndexed", 0x00030402L);
            addConstant("PixelFormat8bppIndexed", 0x00030803L);
            addConstant("PixelFormat16bppGrayScale", 0x00101004L);
            addConstant("PixelFormat16bppRGB555", 0x00021005L);
            addConstant("PixelFormat16bppRGB565", 0x00021006L);
            addConstant("PixelFormat16bppARGB1555", 0x00061007L);
            addConstant("PixelFormat24bppRGB", 0x00021808L);
            addConstant("PixelFormat32bppRGB", 0x00022009L);
            addConstant("PixelFormat32bppARGB", 0x0026200AL);
            addConstant("PixelFormat32bppPARGB", 0x000E200BL);
            addConstant("PixelFormat48bppRGB", 0x0010300CL);
            addConstant("PixelFormat64bppARGB", 0x0034400DL);
            addConstant("PixelFormat64bppPARGB", 0x001A400EL);
        }
    }
}
