/*
 * Defines the PNG chunk type codes as int constants and registers a name for each code with the
 * Enum base. The class cannot be instantiated. Its static block runs the registration once, when
 * the class is initialized.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.system.Enum;

public final class ChunkType extends Enum
{
    public static final int header = 1229472850;
    public static final int palette = 1347179589;
    public static final int imageData = 1229209940;
    public static final int end = 1229278788;
    public static final int histogram = 1749635924;
    public static final int background = 1649100612;
    public static final int transparency = 1951551059;
    public static final int gamma = 1732332865;
    public static final int chromaticity = 1665684045;
    public static final int significantBits = 1933723988;
    public static final int text = 1950701684;
    public static final int compressedText = 2052348020;
    public static final int time = 1950960965;
    public static final int physicalDimensions = 1883789683;
    public static final int internationalText = 1767135348;
    /**
     * Zero is registered under the name "Unknown".
     */
    public static final int unknown = 0;

    private ChunkType()
    {
    }

    /**
     * Registration happens only when ChunkType is initialized. Reading the int constants alone
     * does not trigger it, because they are compile-time constants inlined where they are used.
     */
    static
    {
        Enum.register(new ChunkTypeRegistry());
    }
    /**
     * Maps each code to its four-letter chunk name, with Integer as the underlying value type.
     */
    private static final class ChunkTypeRegistry extends Enum.SimpleEnum
    {
        ChunkTypeRegistry()
        {
            // Each name must pair with the same value as its matching constant above; for example,
            // "cHRM" pairs with 1665684045, the chromaticity code.
            super(ChunkType.class, Integer.class);
            this.addConstant("IHDR", 1229472850L);
            this.addConstant("PLTE", 1347179589L);
            this.addConstant("IDAT", 1229209940L);
            this.addConstant("IEND", 1229278788L);
            this.addConstant("hIST", 1749635924L);
            this.addConstant("bKGD", 1649100612L);
            this.addConstant("tRNS", 1951551059L);
            this.addConstant("gAMA", 1732332865L);
            this.addConstant("cHRM", 1665684045L);
            this.addConstant("sBIT", 1933723988L);
            this.addConstant("tEXt", 1950701684L);
            this.addConstant("zTXt", 2052348020L);
            this.addConstant("tIME", 1950960965L);
            this.addConstant("pHYs", 1883789683L);
            this.addConstant("iTXt", 1767135348L);
            this.addConstant("Unknown", 0L);
        }
    }
}
