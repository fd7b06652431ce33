package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.FlagsAttribute;

/**
 * Flags for line break.
 */
@FlagsAttribute
public final class LineBreakFlags extends com.aspose.drawing.system.Enum {
    private LineBreakFlags() {
    }

    static {
        // Registers the names of the flag values with the enum base. The names and values here
        // must stay in step with the constants below.
        register(new LineBreakFlagsRegistry());
    }

    /**
     * Can break before this character.
     */
    public static final int CAN_BREAK_BEFORE = 0x1;

    /**
     * Can break after this character.
     */
    public static final int CAN_BREAK_AFTER = 0x2;

    /**
     * Following characters must be on a new line.
     */
    public static final int MUST_BREAK = 0x4;

    private static final class LineBreakFlagsRegistry extends FlaggedEnum {
        LineBreakFlagsRegistry() {
            super(LineBreakFlags.class, Integer.class);
            addConstant("CanBreakBefore", 0x1);
            addConstant("CanBreakAfter", 0x2);
            addConstant("MustBreak", 0x4);
        }
    }
}
