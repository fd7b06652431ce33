/*
 * Defines the integer codes for the ways a palette can be chosen and registers an enum that gives
 * each code its display name. The constants and the registered names must stay in step.
 */
package com.aspose.drawing.internal.imaging2;

public final class PaletteMethod extends com.aspose.drawing.system.Enum {

	private PaletteMethod() {}

    private static final class PaletteMethodEnum extends SimpleEnum {

        PaletteMethodEnum() {

            super(PaletteMethod.class, Integer.class);

            addConstant("UseCurrentPalette", ((long)0));
            addConstant("ColorClustering", ((long)1));
            addConstant("Histogram", ((long)2));
        }

    }

	public static final int USE_CURRENT_PALETTE = 0;
	public static final int COLOR_CLUSTERING = 1;
	public static final int HISTOGRAM = 2;

	static {
        register(new PaletteMethodEnum());
    }

}
