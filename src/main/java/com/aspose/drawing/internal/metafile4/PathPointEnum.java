/*
 * Defines flag values for path point types and registers them with the Enum base through a
 * FlaggedEnum descriptor, so combined values can be treated as flags.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
final class PathPointEnum extends Enum {

    private static final class PathPointInfo extends FlaggedEnum {

        PathPointInfo() {
            super(PathPointEnum.class, Integer.class);
            addConstant("CloseFigure", closeFigure);
            addConstant("LineTo", lineTo);
            addConstant("BezierTo", bezierTo);
            addConstant("MoveTo", moveTo);
        }
    }

    public static final int closeFigure = 0x00000001;
    public static final int lineTo = 0x00000002;
    public static final int bezierTo = 0x00000004;
    /**
     * moveTo carries both the lineTo and bezierTo bits (2 | 4 = 6). Telling the three apart
     * therefore needs an equality check on the masked value, not a single-bit test.
     */
    public static final int moveTo = 0x00000006;

    static {
        register(new PathPointInfo());
    }

    private PathPointEnum() {
        // Private constructor to prevent direct instantiation
    }
}
