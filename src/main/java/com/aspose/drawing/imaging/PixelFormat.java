/*
 * Integer codes for pixel layouts, registered by name with the Enum system when the class loads,
 * with public int fields that must carry the same values as the registered constants.
 * Metafile.getPixelFormat always returns Format32bppRgb from this list.
 */
package com.aspose.drawing.imaging;

public final class PixelFormat extends com.aspose.drawing.system.Enum {
    static {
        com.aspose.drawing.system.Enum.register(new PixelFormatEnum());
    }

    /**
     * Never instantiated; callers use the int constants.
     */
    private PixelFormat() {
    }
    
    private static final class PixelFormatEnum extends com.aspose.drawing.system.Enum.SimpleEnum {
        PixelFormatEnum() {
            super(PixelFormat.class, Integer.class);
            // These six are single-bit values, powers of two from 65536 (2^16) through 2097152
            // (2^21).
            addConstant("Indexed", 65536L);
            addConstant("Gdi", 131072L);
            addConstant("Alpha", 262144L);
            addConstant("PAlpha", 524288L);
            addConstant("Extended", 1048576L);
            addConstant("Canonical", 2097152L);
            // Undefined and DontCare are registered as two names for the same value 0.
            addConstant("Undefined", 0L);
            addConstant("DontCare", 0L);
            addConstant("Format1bppIndexed", 196865L);
            addConstant("Format4bppIndexed", 197634L);
            addConstant("Format8bppIndexed", 198659L);
            addConstant("Format16bppGrayScale", 1052676L);
            addConstant("Format16bppRgb555", 135173L);
            addConstant("Format16bppRgb565", 135174L);
            addConstant("Format16bppArgb1555", 397319L);
            addConstant("Format24bppRgb", 137224L);
            addConstant("Format32bppRgb", 139273L);
            addConstant("Format32bppArgb", 2498570L);
            addConstant("Format32bppPArgb", 925707L);
            addConstant("Format48bppRgb", 1060876L);
            addConstant("Format64bppArgb", 3424269L);
            addConstant("Format64bppPArgb", 1851406L);
            addConstant("Max", 15L);
        }
    }

    /**
     * Each field below repeats the registered value of the same name; change both together.
     */
    public static final int Indexed = 65536;
    public static final int Gdi = 131072;
    public static final int Alpha = 262144;
    public static final int PAlpha = 524288;
    public static final int Extended = 1048576;
    public static final int Canonical = 2097152;
    public static final int Undefined = 0;
    public static final int DontCare = 0;
    public static final int Format1bppIndexed = 196865;
    public static final int Format4bppIndexed = 197634;
    public static final int Format8bppIndexed = 198659;
    public static final int Format16bppGrayScale = 1052676;
    public static final int Format16bppRgb555 = 135173;
    public static final int Format16bppRgb565 = 135174;
    public static final int Format16bppArgb1555 = 397319;
    public static final int Format24bppRgb = 137224;
    public static final int Format32bppRgb = 139273;
    public static final int Format32bppArgb = 2498570;
    public static final int Format32bppPArgb = 925707;
    public static final int Format48bppRgb = 1060876;
    public static final int Format64bppArgb = 3424269;
    public static final int Format64bppPArgb = 1851406;
    public static final int Max = 15;
}
