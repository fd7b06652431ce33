/*
 * Declares three single-bit short flags and registers a FlaggedEnum descriptor that pairs each
 * value with the name C, R or P and declares Short as the underlying type.
 */
package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.internal.uri.FlagsAttribute;

@FlagsAttribute
public final class CompositeFlags extends com.aspose.drawing.system.Enum {
    public static final short flagC = 0x0002;

    public static final short flagR = 0x0008;

    public static final short flagP = 0x0010;

    static {
        register(new CompositeFlagsValues());
    }

    private CompositeFlags() {
    }

    private static final class CompositeFlagsValues extends FlaggedEnum {
        CompositeFlagsValues() {
            // The literals below repeat the field values instead of referring to them, so a change
            // to a field must be copied here.
            super(CompositeFlags.class, Short.class);
            addConstant("C", 0x0002);
            addConstant("R", 0x0008);
            addConstant("P", 0x0010);
        }
    }
}
