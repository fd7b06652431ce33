package com.aspose.drawing.imaging;

import com.aspose.drawing.system.Enum;

/**
 * Specifies whether a Windows GDI metafile contains only GDI records, only GDI+ records, or both GDI and GDI+ records.
 */
public final class EmfType extends Enum {
    /**
     * Specifies that the metafile contains only GDI records.
     */
    public static final int EmfOnly = 3;

    /**
     * Specifies that the metafile contains only GDI+ records.
     */
    public static final int EmfPlusOnly = 4;

    /**
     * Specifies that the metafile contains both GDI and GDI+ records.
     */
    public static final int EmfPlusDual = 5;

    static {
        // Runs once, when the class is first initialized, and registers the names below with Enum.
        Enum.register(new EmfTypeEnumInfo());
    }

    /**
     * Private so the class only holds constants.
     */
    private EmfType() {
    }

    /**
     * Registers the names and values of the EmfType constants.
     */
    private static final class EmfTypeEnumInfo extends Enum.SimpleEnum {
        /**
         * Initializes a new instance of the EmfTypeEnumInfo class.
         */
        EmfTypeEnumInfo() {
            super(EmfType.class, Integer.class);
            // Values start at 3, not 0. They are registered as they stand, so they must keep the
            // same numbers as the public constants.
            addConstant("EmfOnly", 3L);
            addConstant("EmfPlusOnly", 4L);
            addConstant("EmfPlusDual", 5L);
        }
    }
}
