package com.aspose.drawing.internal.gdiplus;

/**
 * Represents the unit of measure used in a GDI+ graphics operation.
 */
public final class UnitType extends com.aspose.drawing.system.Enum {
    /**
     * World coordinate, a nonphysical unit.
     */
    public static final int UnitTypeWorld = 0;

    /**
     * Display.
     */
    public static final int UnitTypeDisplay = 1;

    /**
     * Pixel.
     */
    public static final int UnitTypePixel = 2;

    /**
     * Point (1/72 inch).
     */
    public static final int UnitTypePoint = 3;

    /**
     * Inch.
     */
    public static final int UnitTypeInch = 4;

    /**
     * Document unit (300 dpi).
     */
    public static final int UnitTypeDocument = 5;

    /**
     * Millimeter.
     */
    public static final int UnitTypeMillimeter = 6;

    static {
        // Runs once, when the class is first initialized, and registers the name table below with
        // the shared Enum registry.
        com.aspose.drawing.system.Enum.register(new UnitTypeConstants());
    }

    /**
     * Describes the constants by name and value. Integer matches the int type of the fields above.
     */
    private static final class UnitTypeConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        UnitTypeConstants() {
            super(UnitType.class, Integer.class);
            // Values run from 0 to 6 with no gaps. A new constant is registered only if it gets
            // its own entry here.
            addConstant("UnitTypeWorld", UnitTypeWorld);
            addConstant("UnitTypeDisplay", UnitTypeDisplay);
            addConstant("UnitTypePixel", UnitTypePixel);
            addConstant("UnitTypePoint", UnitTypePoint);
            addConstant("UnitTypeInch", UnitTypeInch);
            addConstant("UnitTypeDocument", UnitTypeDocument);
            addConstant("UnitTypeMillimeter", UnitTypeMillimeter);
        }
    }

    /**
     * Can not create object.
     */
    private UnitType() {
    }
}
