/*
 * Gives integer bit values for extended text output options and registers each one under a display
 * name through a nested SimpleEnum descriptor when the class loads. Callers read the public int
 * constants directly. The registration lets the Enum base class map those values to names.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class ExtTextOptionEnum extends Enum {

    private static final class ExtTextOptionInfo extends SimpleEnum {

        ExtTextOptionInfo() {
            super(ExtTextOptionEnum.class, Integer.class);
            addConstant("EtoOpaque", etoOpaque);
            addConstant("EtoClipped", etoClipped);
            addConstant("EtoGlyphIndex", etoGlyphIndex);
            addConstant("EtoRtlReading", etoRtlReading);
            addConstant("EtoNumericsLocal", etoNumericsLocal);
            addConstant("EtoNumericsLatin", etoNumericsLatin);
            addConstant("EtoPdy", etoPdy);
        }
    }

    /**
     * Each option uses its own single bit, so options combine with bitwise OR; for example, opaque
     * plus clipped gives 0x2 | 0x4 = 0x6.
     */
    public static final int etoOpaque = 0x00000002;
    public static final int etoClipped = 0x00000004;
    public static final int etoGlyphIndex = 0x00000010;
    public static final int etoRtlReading = 0x00000080;
    public static final int etoNumericsLocal = 0x00000400;
    public static final int etoNumericsLatin = 0x00000800;
    public static final int etoPdy = 0x00002000;

    static {
        register(new ExtTextOptionInfo());
    }

    private ExtTextOptionEnum() {
        // Private constructor to prevent instantiation
    }
}
