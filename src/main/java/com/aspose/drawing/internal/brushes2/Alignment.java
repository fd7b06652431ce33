package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.system.Enum;

/**
 * Specifies the alignment of a certain graphics object.
 *
 */
@SuppressWarnings("rawtypes")
public final class Alignment extends Enum {

    /**
     * Center of a certain graphic primitive.
     */
    public static final int CENTER = 0;

    /**
     * Inside of a certain graphic primitive.
     */
    public static final int INSET = 1;

    /**
     * Outer side of a certain graphic primitive.
     */
    public static final int OUTSET = 2;

    /**
     * Left side of a certain graphic primitive.
     */
    public static final int LEFT = 3;

    /**
     * Right side of a certain graphic primitive.
     */
    public static final int RIGHT = 4;

    /**
     * Not instantiable. The values are the int constants, and the registry gives them their names.
     */
    private Alignment() {
    }

    /**
     * Each constant needs a matching addConstant line, or it has no registered name.
     */
    private static final class Registry extends Enum.SimpleEnum {
        @SuppressWarnings("unchecked")
        Registry() {
            super(Alignment.class, Integer.class);
            addConstant("Center", CENTER);
            addConstant("Inset", INSET);
            addConstant("Outset", OUTSET);
            addConstant("Left", LEFT);
            addConstant("Right", RIGHT);
        }
    }

    static {
        // Runs when the class is initialized, so the names are registered only once Alignment has
        // been loaded.
        Enum.register(new Registry());
    }
}
