package com.aspose.drawing.internal.gdiplus;

/**
 * Specifies how the source color is combined with the background color.
 */
public final class CompositingMode extends com.aspose.drawing.system.Enum {
    /**
     * Specifies that when a color is rendered, it is blended with the background color. The blend is determined by the
     * alpha component of the color being rendered.
     */
    public static final byte CompositingModeSourceOver = 0;

    /**
     * Specifies that when a color is rendered, it overwrites the background color.
     */
    public static final byte CompositingModeSourceCopy = 1;

    static {
        // Registers both names once, when the class is first initialized.
        com.aspose.drawing.system.Enum.register(new CompositingModeConstants());
    }

    private static final class CompositingModeConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        CompositingModeConstants() {
            // Byte matches the fields. SourceOver is 0, so a byte field left at its default means
            // CompositingModeSourceOver.
            super(CompositingMode.class, Byte.class);
            addConstant("CompositingModeSourceOver", CompositingModeSourceOver);
            addConstant("CompositingModeSourceCopy", CompositingModeSourceCopy);
        }
    }

    /**
     * Can not create object.
     */
    private CompositingMode() {
    }
}
