/*
 * Two codes for whether a figure is open (0) or closed (1), with their names registered when the
 * class loads.
 */
package com.aspose.drawing.internal.raster2;

public final class FigureState extends com.aspose.drawing.system.Enum {
    public static final int OPEN = 0;
    public static final int CLOSE = 1;

    private FigureState() {
    }

    /**
     * Names pair with the constants above by value.
     */
    private static final class FigureStateDefinition extends SimpleEnum {
        FigureStateDefinition() {
            super(FigureState.class, Integer.class);
            addConstant("Open", 0L);
            addConstant("Close", 1L);
        }
    }

    static {
        register(new FigureStateDefinition());
    }
}
