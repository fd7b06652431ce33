/*
 * Names two int version codes, 1 and 2, and registers them with the Enum registry when the class
 * is initialized. The class cannot be instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * @skip
 */
public final class GraphicsVersion extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final int GraphicsVersion1 = 1;

    /**
     * @skip
     */
    public static final int GraphicsVersion1_1 = 2;

    static {
        com.aspose.drawing.system.Enum.register(new GraphicsVersionConstants());
    }

    /**
     * GraphicsVersion1_1 holds the value 2, so the number in a name is not its value.
     */
    private static final class GraphicsVersionConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        GraphicsVersionConstants() {
            super(GraphicsVersion.class, Integer.class);
            addConstant("GraphicsVersion1", GraphicsVersion1);
            addConstant("GraphicsVersion1_1", GraphicsVersion1_1);
        }
    }

    /**
     * Can not create object.
     */
    private GraphicsVersion() {
    }
}
