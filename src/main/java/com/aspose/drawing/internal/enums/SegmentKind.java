/*
 * Names the kinds of decoded fax codes as byte constants and, once the class is initialized,
 * registers each value under a display name with the shared Enum registry.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

/**
 * Kind of a decoded fax code (tiff2.Segment): the mode codes of two-dimensional coding, the
 * terminating and makeup run codes of each color, and the end of line.
 */
public final class SegmentKind extends Enum {
    /**
     * Zero, the default of a byte field, so an unset kind reads as NULL.
     */
    public static final byte NULL = 0;
    public static final byte PASS = 1;
    public static final byte HORIZONTAL = 2;
    public static final byte VERTICAL_0 = 3;
    public static final byte VERTICAL_RIGHT = 4;
    public static final byte VERTICAL_LEFT = 5;
    public static final byte EXTENSION = 6;
    public static final byte TERMINATING_WHITE = 7;
    public static final byte TERMINATING_BLACK = 8;
    public static final byte MAKEUP_WHITE = 9;
    public static final byte MAKEUP_BLACK = 10;
    public static final byte MAKEUP = 11;
    public static final byte END_OF_LINE = 12;

    /**
     * No instances are made; the kinds exist only as the byte constants.
     */
    private SegmentKind() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            // Byte.class gives the registry the value type of the constants, matching their byte
            // declarations.
            super(SegmentKind.class, Byte.class);

            addConstant("Null", NULL);
            addConstant("Pass", PASS);
            addConstant("Horizontal", HORIZONTAL);
            addConstant("Vertical0", VERTICAL_0);
            addConstant("VerticalRight", VERTICAL_RIGHT);
            addConstant("VerticalLeft", VERTICAL_LEFT);
            addConstant("Extension", EXTENSION);
            addConstant("TerminatingWhite", TERMINATING_WHITE);
            addConstant("TerminatingBlack", TERMINATING_BLACK);
            addConstant("MakeupWhite", MAKEUP_WHITE);
            addConstant("MakeupBlack", MAKEUP_BLACK);
            addConstant("Makeup", MAKEUP);
            addConstant("EndOfLine", END_OF_LINE);
        }
    }

    static {
        // Runs once, when the class is initialized; reading a constant alone doesn't trigger it,
        // since compile-time constants are inlined.
        Enum.register(new ConstantTable());
    }
}
