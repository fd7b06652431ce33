package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.internal.uri.FlagsAttribute;

@FlagsAttribute
/**
 * <p>
 * Specifies attributes of a point in a vector path.
 * </p>
 */
public final class PathPointFlags extends com.aspose.drawing.system.Enum {
    /**
     * <p>
     * Dash-mode.
     * </p>
     */
    public static final int dashMode = 0x01;

    /**
     * <p>
     * Path marker.
     * </p>
     */
    public static final int pathMarker = 0x02;

    /**
     * <p>
     * End of subpath.
     * </p>
     */
    public static final int closeSubpath = 0x08;

    static {
        register(new PathPointFlagsValues());
    }

    private PathPointFlags() {
    }

    /**
     * The single bits 0x01, 0x02 and 0x08 are registered, and 0x04 has none. For example, dashMode
     * | closeSubpath = 0x09.
     */
    private static final class PathPointFlagsValues extends FlaggedEnum {
        PathPointFlagsValues() {
            super(PathPointFlags.class, Integer.class);
            addConstant("PathPointTypeDashMode", 0x01);
            addConstant("PathPointTypePathMarker", 0x02);
            addConstant("PathPointTypeCloseSubpath", 0x08);
        }
    }
}
