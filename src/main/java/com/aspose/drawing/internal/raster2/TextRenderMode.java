/*
 * Declares the measurement and rendering mode constants as plain ints. When the class loads, it
 * registers their names and values with the shared Enum registry through a SimpleEnum subclass.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.Enum;

/**
 * Specifies text measurement/rendering mode.
 */
public final class TextRenderMode extends Enum {

    /**
     * Text measurement mode.
     */
    public static final int MEASUREMENT = 0;

    /**
     * Text rendering mode.
     */
    public static final int RENDERING = 1;


    static {
        Enum.register(new TextRenderModeValues());
    }

    private TextRenderMode() {
    }

    private static final class TextRenderModeValues extends SimpleEnum {

        TextRenderModeValues() {
            super(TextRenderMode.class, Integer.class);

            addConstant("Measurement", 0L);
            addConstant("Rendering", 1L);
        }
    }
}
