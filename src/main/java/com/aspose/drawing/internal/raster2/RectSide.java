package com.aspose.drawing.internal.raster2;

/**
 * Used to designate edge of a rectangle object.
 */
public final class RectSide extends com.aspose.drawing.system.Enum
{
    /**
     * Only the static constants are used, so the class is never instantiated.
     */
    private RectSide()
    {
    }

    /**
     * Designates a rectangle left side.
     */
    public static final int LEFT = 0;

    /**
     * Designates a rectangle top.
     */
    public static final int TOP = 1;

    /**
     * Designates a rectangle right side.
     */
    public static final int RIGHT = 2;

    /**
     * Designates a rectangle bottom side.
     */
    public static final int BOTTOM = 3;

    static
    {
        // Registers the constants by name when the class loads. The values 0 to 3 run left, top,
        // right, bottom.
        com.aspose.drawing.system.Enum.register(new SideRegistry());
    }

    private static final class SideRegistry extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        SideRegistry()
        {
            super(RectSide.class, Integer.class);

            addConstant("Left", LEFT);
            addConstant("Top", TOP);
            addConstant("Right", RIGHT);
            addConstant("Bottom", BOTTOM);
        }
    }
}
