package com.aspose.drawing.drawing2d;

import com.aspose.drawing.system.Enum;

/**
 * Specifies how the source color is combined with the background color.
 */
public final class CompositingMode extends Enum {
    /**
     * When a color is composited over another color, the two colors are
     * blended to create a third color.
     */
    public static final int SourceOver = 0;

    /**
     * When a color is rendered, it overwrites the background color.
     */
    public static final int SourceCopy = 1;

    private CompositingMode() {
    }

    private static final class CompositingModeDefinition extends Enum.SimpleEnum {

        CompositingModeDefinition() {
            // Kept private so only the int constants are used.
            super(CompositingMode.class, Integer.class);
            // The names and values must match the public fields.
            addConstant("SourceOver", 0L);
            addConstant("SourceCopy", 1L);
        }
    }

    static {
        // Registration happens once, when the class is loaded.
        Enum.register(new CompositingModeDefinition());
    }
}
