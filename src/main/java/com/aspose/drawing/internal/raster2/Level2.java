/*
 * Four integer level constants from 0 to 3, registered under names identical to their field names
 * through a nested SimpleEnum.
 */
package com.aspose.drawing.internal.raster2;

public final class Level2 extends com.aspose.drawing.system.Enum {
	private Level2() {
	}

	static {
        register(new LevelRegistry());
    }

    public static final int None = 0;

	public static final int Low = 1;

	public static final int Medium = 2;

	public static final int High = 3;

    /**
     * Registration order follows the values 0 to 3; a new level needs both a constant and an
     * addConstant call.
     */
    private static final class LevelRegistry extends SimpleEnum {
        LevelRegistry()
        {
            super(Level2.class, Integer.class);
            addConstant("None", None);
            addConstant("Low", Low);
            addConstant("Medium", Medium);
            addConstant("High", High);
        }
    }

}
