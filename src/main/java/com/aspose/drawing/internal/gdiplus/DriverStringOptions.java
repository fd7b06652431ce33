/*
 * Defines four long option bits, 1, 2, 4 and 8, that combine with bitwise OR into a single value.
 * For example, CmapLookup | Vertical gives 3, and all four together give 15. The type is annotated
 * as flags and registered through FlaggedEnum when the class is initialized.
 */
package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.internal.uri.FlagsAttribute;

/**
 * @skip
 */
@FlagsAttribute
public final class DriverStringOptions extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final long DriverStringOptionsCmapLookup = 1L;

    /**
     * @skip
     */
    public static final long DriverStringOptionsVertical = 2L;

    /**
     * @skip
     */
    public static final long DriverStringOptionsRealizedAdvance = 4L;

    /**
     * @skip
     */
    public static final long DriverStringOptionsLimitSubpixel = 8L;

    static {
        // Runs once when the class is initialized; the constant fields are inlined, so reading
        // them does not trigger it.
        com.aspose.drawing.system.Enum.register(new DriverStringOptionsConstants());
    }

    /**
     * The registry receives each bit separately, and combinations such as 3 are formed by callers,
     * not registered here.
     */
    private static final class DriverStringOptionsConstants extends com.aspose.drawing.system.Enum.FlaggedEnum {
        DriverStringOptionsConstants() {
            super(DriverStringOptions.class, Long.class);
            addConstant("DriverStringOptionsCmapLookup", DriverStringOptionsCmapLookup);
            addConstant("DriverStringOptionsVertical", DriverStringOptionsVertical);
            addConstant("DriverStringOptionsRealizedAdvance", DriverStringOptionsRealizedAdvance);
            addConstant("DriverStringOptionsLimitSubpixel", DriverStringOptionsLimitSubpixel);
        }
    }

    /**
     * Can not create object.
     */
    private DriverStringOptions() {
    }
}
