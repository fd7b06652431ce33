/*
 * Defines compression level codes as int constants and registers each name with the Enum registry
 * when the class is initialized.
 */
package com.aspose.drawing.internal.png;

import com.aspose.drawing.system.Enum;

/**
 * 
 * PNG compression level.
 */
public final class PngCompressionLevel extends Enum {
    
    private PngCompressionLevel() { }

    /**
     * Each ZipLevelN holds the value N, from 0 through 9.
     */
    public static final int ZipLevel0 = 0;
    public static final int ZipLevel1 = 1;
    public static final int ZipLevel2 = 2;
    public static final int ZipLevel3 = 3;
    public static final int ZipLevel4 = 4;
    public static final int ZipLevel5 = 5;
    public static final int ZipLevel6 = 6;
    public static final int ZipLevel7 = 7;
    public static final int ZipLevel8 = 8;
    public static final int ZipLevel9 = 9;
    /**
     * Sits at 10, past the numbered levels; PngImageInfo starts its compression level at this
     * value.
     */
    public static final int DeflateRecommended = 10;

    static {
        // Runs once, on class initialization; reading a constant alone does not trigger it, since
        // compile-time constants are inlined.
        Enum.register(new ZipLevelRegistry());
    }

    private static final class ZipLevelRegistry extends SimpleEnum {
        ZipLevelRegistry() {
            super(PngCompressionLevel.class, Integer.class);

            // All eleven constants are registered, one for each field above.
            addConstant("ZipLevel0", PngCompressionLevel.ZipLevel0);
            addConstant("ZipLevel1", PngCompressionLevel.ZipLevel1);
            addConstant("ZipLevel2", PngCompressionLevel.ZipLevel2);
            addConstant("ZipLevel3", PngCompressionLevel.ZipLevel3);
            addConstant("ZipLevel4", PngCompressionLevel.ZipLevel4);
            addConstant("ZipLevel5", PngCompressionLevel.ZipLevel5);
            addConstant("ZipLevel6", PngCompressionLevel.ZipLevel6);
            addConstant("ZipLevel7", PngCompressionLevel.ZipLevel7);
            addConstant("ZipLevel8", PngCompressionLevel.ZipLevel8);
            addConstant("ZipLevel9", PngCompressionLevel.ZipLevel9);
            addConstant("DeflateRecommended", PngCompressionLevel.DeflateRecommended);
        }
    }
}
