/*
 * Defines the integer codes for the kinds of fill a brush can have and registers an enum that
 * gives each code its display name, so the constants and the names must stay in step.
 * Pen2.getPenType returns these codes.
 */
package com.aspose.drawing.internal.imaging2;

public final class BrushType extends com.aspose.drawing.system.Enum {

	private BrushType() {}

    private static final class BrushTypeEnum extends SimpleEnum {

        BrushTypeEnum() {

            // The Integer type and the long values below must match the int constants, e.g.
            // "PathGradient" and PATH_GRADIENT are both 3.
            super(BrushType.class, Integer.class);

            addConstant("SolidColor", ((long)0));
            addConstant("HatchFill", ((long)1));
            addConstant("TextureFill", ((long)2));
            addConstant("PathGradient", ((long)3));
            addConstant("LinearGradient", ((long)4));
        }

    }

	public static final int SOLID_COLOR = 0;
	public static final int HATCH_FILL = 1;
	public static final int TEXTURE_FILL = 2;
	public static final int PATH_GRADIENT = 3;
	public static final int LINEAR_GRADIENT = 4;

	static {
        register(new BrushTypeEnum());
    }

}
