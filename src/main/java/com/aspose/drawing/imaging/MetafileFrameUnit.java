/*
 * Integer codes for the unit of a metafile frame rectangle, registered on class load with the Enum
 * system so the names Pixel through GdiCompatible map to 2 through 7. The public int fields repeat
 * those values for direct use; Metafile's stream constructors default to 2, and the two lists must
 * stay equal.
 */
package com.aspose.drawing.imaging;

public final class MetafileFrameUnit extends com.aspose.drawing.system.Enum {
    static {
        com.aspose.drawing.system.Enum.register(new MetafileFrameUnitEnum());
    }

    /**
     * Never instantiated; callers use the int constants.
     */
    private MetafileFrameUnit() {
    }
    
    private static final class MetafileFrameUnitEnum extends com.aspose.drawing.system.Enum.SimpleEnum {
        MetafileFrameUnitEnum() {
            super(MetafileFrameUnit.class, Integer.class);
            addConstant("Pixel", 2L);
            addConstant("Point", 3L);
            addConstant("Inch", 4L);
            addConstant("Document", 5L);
            addConstant("Millimeter", 6L);
            addConstant("GdiCompatible", 7L);
        }
    }

    public static final int Pixel = 2;
    public static final int Point = 3;
    public static final int Inch = 4;
    public static final int Document = 5;
    public static final int Millimeter = 6;
    public static final int GdiCompatible = 7;
}
