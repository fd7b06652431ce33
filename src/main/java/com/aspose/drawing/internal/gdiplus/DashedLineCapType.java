/*
 * Names three int codes for the cap at dash ends, 0, 2 and 3, and registers them with the Enum
 * registry when the class is initialized. The class cannot be instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * @skip
 */
public final class DashedLineCapType extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final int DashedLineCapTypeFlat = 0;

    /**
     * @skip
     */
    public static final int DashedLineCapTypeRound = 2;

    /**
     * @skip
     */
    public static final int DashedLineCapTypeTriangle = 3;

    static {
        com.aspose.drawing.system.Enum.register(new DashedLineCapTypeConstants());
    }

    /**
     * The registered values are not contiguous: 0 is flat and 2 is round, so the value 1 has no
     * name here. Integer is the value type.
     */
    private static final class DashedLineCapTypeConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        DashedLineCapTypeConstants() {
            super(DashedLineCapType.class, Integer.class);
            addConstant("DashedLineCapTypeFlat", DashedLineCapTypeFlat);
            addConstant("DashedLineCapTypeRound", DashedLineCapTypeRound);
            addConstant("DashedLineCapTypeTriangle", DashedLineCapTypeTriangle);
        }
    }

    /**
     * Can not create object.
     */
    private DashedLineCapType() {
    }
}
