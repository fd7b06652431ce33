/*
 * Defines the PNG color type codes as int constants and registers each name with the Enum registry
 * when the class is initialized, so codes and names can be mapped to each other.
 */
package com.aspose.drawing.internal.png;

import com.aspose.drawing.system.Enum;

/**
 * 
 * PNG color types, their numeric values are important and shall not be changed.
 */
public final class PngColorType extends Enum {
    
    private PngColorType() { }

    /**
     * Channel count = 1.
     */
    public static final int Grayscale = 0;
    /**
     * Channel count = 3.
     */
    public static final int Truecolor = 2;
    /**
     * Channel count = 1.
     */
    public static final int IndexedColor = 3;
    /**
     * Channel count = 2.
     */
    public static final int GrayscaleWithAlpha = 4;
    /**
     * Channel count = 4.
     */
    public static final int TruecolorWithAlpha = 6;

    static {
        // Reading a constant alone does not run this block, since compile-time constants are
        // inlined where they are used.
        Enum.register(new ColorTypeRegistry());
    }

    private static final class ColorTypeRegistry extends SimpleEnum {
        ColorTypeRegistry() {
            super(PngColorType.class, Integer.class);

            // Codes 1 and 5 are not defined, so they have no registered name.
            addConstant("Grayscale", PngColorType.Grayscale);
            addConstant("Truecolor", PngColorType.Truecolor);
            addConstant("IndexedColor", PngColorType.IndexedColor);
            addConstant("GrayscaleWithAlpha", PngColorType.GrayscaleWithAlpha);
            addConstant("TruecolorWithAlpha", PngColorType.TruecolorWithAlpha);
        }
    }
}
