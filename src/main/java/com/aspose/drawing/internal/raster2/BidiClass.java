/*
 * Defines five integer bidi class constants and registers each one with a display name through a
 * nested SimpleEnum, so the base enum type can map between the values and the names.
 */
package com.aspose.drawing.internal.raster2;

public final class BidiClass extends com.aspose.drawing.system.Enum {
	private BidiClass() {
	}

	static {
        // Runs once when the class is initialized, so the registry exists before any of the
        // constants are looked up by name.
        register(new BidiClassRegistry());
    }

    public static final int UNKNOWN = 0;

	public static final int STRONG = 1;

	public static final int WEAK = 2;

	public static final int NEUTRAL = 3;

	public static final int FORMAT = 4;

    /**
     * The names passed to addConstant are the ones the base type reports; the values must stay
     * equal to the public constants above.
     */
    private static final class BidiClassRegistry extends SimpleEnum {
        BidiClassRegistry()
        {
            super(BidiClass.class, Integer.class);
            addConstant("Unknown", UNKNOWN);
            addConstant("Strong", STRONG);
            addConstant("Weak", WEAK);
            addConstant("Neutral", NEUTRAL);
            addConstant("Format", FORMAT);
        }
    }

}
