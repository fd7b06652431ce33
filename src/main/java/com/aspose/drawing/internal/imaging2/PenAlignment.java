/*
 * Defines the integer codes for where a stroke is placed relative to its line and registers an
 * enum that gives each code its display name. The constants and the registered names must stay in
 * step.
 */
package com.aspose.drawing.internal.imaging2;

public final class PenAlignment extends com.aspose.drawing.system.Enum {

	private PenAlignment() {}

    private static final class PenAlignmentEnum extends SimpleEnum {

        PenAlignmentEnum() {

            super(PenAlignment.class, Integer.class);

            addConstant("Center", ((long)0));
            addConstant("Inset", ((long)1));
            addConstant("Outset", ((long)2));
            addConstant("Left", ((long)3));
            addConstant("Right", ((long)4));
        }

    }

	public static final int CENTER = 0;
	public static final int INSET = 1;
	public static final int OUTSET = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;

	static {
        register(new PenAlignmentEnum());
    }

}
