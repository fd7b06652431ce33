/*
 * Three integer flip constants, registered with display names through a nested SimpleEnum so the
 * base enum type can name each value.
 */
package com.aspose.drawing.internal.raster2;

public final class FlipMode extends com.aspose.drawing.system.Enum {
	private FlipMode() {
	}

	static {
        register(new FlipModeRegistry());
    }

    public static final int FLIP_X = 0;

	public static final int FLIP_Y = 1;

	public static final int FLIP_XY = 2;

    /**
     * Each name must be registered with the same value as the matching public constant.
     */
    private static final class FlipModeRegistry extends SimpleEnum {
        FlipModeRegistry()
        {
            super(FlipMode.class, Integer.class);
            addConstant("FlipX", FLIP_X);
            addConstant("FlipY", FLIP_Y);
            addConstant("FlipXY", FLIP_XY);
        }
    }

}
