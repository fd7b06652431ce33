/*
 * Integer constants for line cap styles, each registered by name through LineCapRegistry.
 */
package com.aspose.drawing.internal.raster2;

/**
 * Cap style.
 */
public final class LineCap2 extends com.aspose.drawing.system.Enum {
    /**
     * Flat line cap.
     */
    public static final int BUTT = 0x0;

    /**
     * Round line cap.
     */
    public static final int ROUND = 0x1;

    /**
     * Square line cap.
     */
    public static final int SQUARE = 0x2;

    /**
     * Default value.
     */
    public static final int DEFAULT = BUTT;

    /**
     * Private, so the class serves only as a holder for the constants.
     */
    private LineCap2() {
    }

    static {
        register(new LineCapRegistry());
    }

    private static final class LineCapRegistry extends SimpleEnum {
        LineCapRegistry() {
            super(LineCap2.class, Integer.class);
            addConstant("Butt", 0x0);
            addConstant("Round", 0x1);
            addConstant("Square", 0x2);
            // Default is registered with the value of BUTT, so two names share the value 0.
            addConstant("Default", BUTT);
        }
    }
}
