package com.aspose.drawing.drawing2d;

/**
 * <p>
 * Specifies the type of point in a <see cref="T:com.aspose.drawing.drawing2d.GraphicsPath" /> object.
 * </p>
 */
public final class PathPointType extends com.aspose.drawing.system.Enum
{
    /**
     * Specifies that the point is the starting point of a figure path.
     */
    public static final int Start = 0;

    /**
     * Specifies that the point is one of the two endpoints of a line.
     */
    public static final int Line = 1;

    /**
     * Specifies that the point is an endpoint or control point of a Bezier curve.
     */
    public static final int Bezier = 3;

    /**
     * Mask for the point type bits.
     */
    @SuppressWarnings("OctalInteger")
    public static final int PathTypeMask = 07;

    /**
     * A bit flag above the three type bits, so it can be OR-ed with a point type without changing
     * the result of type & PathTypeMask.
     */
    public static final int DashMode = 16;

    /**
     * Specifies a point is a marker and allows multiple subpaths in a path.
     */
    public static final int PathMarker = 32;

    /**
     * Specifies that the line or curve should be automatically closed.
     */
    public static final int CloseSubpath = 128;

    /**
     * Specifies that the point is the endpoint of a cubic Bezier curve.
     */
    public static final int Bezier3 = 3;

    /**
     * Registers the constant names with the Enum system when the class loads. The entries below
     * must match the fields above, including Bezier and Bezier3 both being 3.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new PathPointTypeValues());
    }

    /**
     * Private, so no instances are created; only the int constants are used.
     */
    private PathPointType()
    {
    }

    private static final class PathPointTypeValues extends com.aspose.drawing.system.Enum.SimpleEnum
    {
		@SuppressWarnings("OctalInteger")
		PathPointTypeValues()
        {
            super(PathPointType.class, java.lang.Integer.class);
            addConstant("Start", 0);
            addConstant("Line", 1);
            addConstant("Bezier", 3);
            addConstant("PathTypeMask", 07);
            addConstant("DashMode", 16);
            addConstant("PathMarker", 32);
            addConstant("CloseSubpath", 128);
            // 03 is octal for 3, the same value as Bezier.
            addConstant("Bezier3", 03);
        }
    }
}
