package com.aspose.drawing.drawing2d;

import com.aspose.drawing.system.Enum;

/**
 * Specifies the possible dash styles for a {@link Pen} object.
 */
public final class DashStyle extends Enum {
    /**
     * Specifies a solid line.
     */
    public static final int Solid = 0;

    /**
     * Specifies a line consisting of dashes.
     */
    public static final int Dash = 1;

    /**
     * Specifies a line consisting of dots.
     */
    public static final int Dot = 2;

    /**
     * Specifies a line consisting of a repeating pattern of dash-dot.
     */
    public static final int DashDot = 3;

    /**
     * Specifies a line consisting of a repeating pattern of dash-dot-dot.
     */
    public static final int DashDotDot = 4;

    /**
     * Specifies a user-defined custom dash style.
     */
    public static final int Custom = 5;

    /**
     * Private, so callers only use the int constants.
     */
    private DashStyle() {
    }

    private static final class DashStyleDefinition extends Enum.SimpleEnum {

        DashStyleDefinition() {
            super(DashStyle.class, Integer.class);
            addConstant("Solid", 0L);
            addConstant("Dash", 1L);
            addConstant("Dot", 2L);
            addConstant("DashDot", 3L);
            addConstant("DashDotDot", 4L);
            // Custom is 5, after the predefined patterns 0 to 4. Keep these entries in step with
            // the public fields.
            addConstant("Custom", 5L);
        }
    }

    static {
        // Registration runs once, when the class is loaded.
        Enum.register(new DashStyleDefinition());
    }
}
