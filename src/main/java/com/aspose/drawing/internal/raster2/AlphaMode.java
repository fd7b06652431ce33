/*
 * Declares four integer alpha-handling codes, 0 to 3, and registers a matching name table with the
 * enum base when the class loads, so each value has a display name.
 */
package com.aspose.drawing.internal.raster2;

public final class AlphaMode extends com.aspose.drawing.system.Enum {
    public static final int IGNORE = 0;
    public static final int OPAQUE = 1;
    public static final int PREMUL = 2;
    public static final int UNPREMUL = 3;

    private AlphaMode() {
    }

    /**
     * Each name is paired with a constant above by value, so adding a mode needs both.
     */
    private static final class AlphaModeDefinition extends SimpleEnum {
        AlphaModeDefinition() {
            super(AlphaMode.class, Integer.class);
            addConstant("Ignore", 0L);
            addConstant("Opaque", 1L);
            addConstant("Premul", 2L);
            addConstant("Unpremul", 3L);
        }
    }

    static {
        register(new AlphaModeDefinition());
    }
}
