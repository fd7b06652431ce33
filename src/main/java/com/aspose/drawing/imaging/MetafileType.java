/*
 * Integer codes for metafile kinds from Invalid (0) to EmfPlusDual (5), registered with the Enum
 * system on class load, with matching int fields. Metafile treats 3, 4 and 5 as EMF in
 * getRawFormat and createGraphics, and its stream constructors default to 3 or 5.
 */
package com.aspose.drawing.imaging;

public final class MetafileType extends com.aspose.drawing.system.Enum {
    static {
        com.aspose.drawing.system.Enum.register(new MetafileTypeEnum());
    }

    /**
     * Never instantiated; callers use the int constants.
     */
    private MetafileType() {
    }
    
    private static final class MetafileTypeEnum extends com.aspose.drawing.system.Enum.SimpleEnum {
        MetafileTypeEnum() {
            super(MetafileType.class, Integer.class);
            addConstant("Invalid", 0L);
            addConstant("Wmf", 1L);
            addConstant("WmfPlaceable", 2L);
            addConstant("Emf", 3L);
            addConstant("EmfPlusOnly", 4L);
            addConstant("EmfPlusDual", 5L);
        }
    }

    public static final int Invalid = 0;
    public static final int Wmf = 1;
    public static final int WmfPlaceable = 2;
    public static final int Emf = 3;
    public static final int EmfPlusOnly = 4;
    public static final int EmfPlusDual = 5;
}
