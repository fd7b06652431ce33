/*
 * Enum-style holder of int constants whose nested registrar maps the names Grayscale through
 * CieLab to the values 0 to 6, matching the documented fields x to D.
 */
package com.aspose.drawing.internal.db;

/**
 * 
 * Specifies color types
 * 
 */
public final class aw extends com.aspose.drawing.system.Enum
{
    /**
     * Fields a to w are not registered by name; only those whose value is 0 (c and w) coincide
     * with a registered name.
     */
    public static final int a = 262144;

    public static final int b = 2097152;

    public static final int c = 0x0;

    public static final int d = 1048576;

    public static final int e = 397319;

    public static final int f = 1052676;

    public static final int g = 135173;

    public static final int h = 135174;

    public static final int i = 196865;

    public static final int j = 137224;

    public static final int k = 2498570;

    public static final int l = 925707;

    public static final int m = 139273;

    public static final int n = 1060876;

    public static final int o = 197634;

    public static final int p = 3424269;

    public static final int q = 1851406;

    public static final int r = 198659;

    public static final int s = 131072;

    public static final int t = 65536;

    public static final int u = 15;

    public static final int v = 524288;

    public static final int w = 0;

    /**
     * <p>The Grayscale color type.</p>
     */
    public static final int x = 0;

    /**
     * <p>The Bgr color type.</p>
     */
    public static final int y = 1;

    /**
     * <p>The Rgb color type.</p>
     */
    public static final int z = 2;

    /**
     * <p>The YCbCr color type.</p>
     */
    public static final int A = 3;

    /**
     * <p>The Cmyk color type.</p>
     */
    public static final int B = 4;

    /**
     * <p>The Ycck color type.</p>
     */
    public static final int C = 5;

    /**
     * <p>The Lab color type.</p>
     */
    public static final int D = 6;

    /**
     * Registration happens once, when the class is first initialised, so name lookups work before
     * any other use.
     */
    static
    {
        register(new a());
    }

    /**
     * Private so that no instances exist; the class is used only through its constants.
     */
    private aw()
    {
    }

    private static final class a extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        a()
        {
            super(aw.class, Integer.class);
            addConstant("Grayscale", 0L);
            addConstant("Bgr", 1L);
            addConstant("Rgb", 2L);
            addConstant("YCbCr", 3L);
            addConstant("Cmyk", 4L);
            addConstant("Ycck", 5L);
            // Value 6 is registered under the name CieLab, although field D's comment calls it
            // Lab.
            addConstant("CieLab", 6L);
        }
    }
}
