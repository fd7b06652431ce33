package com.aspose.drawing.internal.gdiplus;

/**
 * <p>
 * Specifies the point type of a path point.
 * </p>
 */
public final class PathPointType extends com.aspose.drawing.system.Enum {
    /**
     * <p>
     * Start new path.
     * </p>
     */
    public static final int start = 0;

    /**
     * <p>
     * Draw line.
     * </p>
     */
    public static final int line = 1;

    /**
     * <p>
     * Draw Bezier curve.
     * </p>
     */
    public static final int bezier = 3;

    static {
        register(new PathPointTypeValues());
    }

    private PathPointType() {
    }

    /**
     * No constant has value 2: the values jump from line (1) to bezier (3). A zero int reads as
     * start.
     */
    private static final class PathPointTypeValues extends SimpleEnum {
        PathPointTypeValues() {
            super(PathPointType.class, Integer.class);
            addConstant("PathPointTypeStart", 0);
            addConstant("PathPointTypeLine", 1);
            addConstant("PathPointTypeBezier", 3);
        }
    }
}
