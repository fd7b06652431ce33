/*
 * Integer codes for the metafile formats that MetafileParser tells apart, registered with the Enum
 * base so each value has a readable name.
 */
package com.aspose.drawing.internal.metafile4;

public final class MetafileType extends com.aspose.drawing.system.Enum {
    public static final int INVALID = 0;
    public static final int WMF = 1;
    public static final int WMF_PLACEABLE = 2;
    public static final int EMF_ONLY = 3;
    public static final int EMF_PLUS_ONLY = 4;
    public static final int EMF_PLUS_DUAL = 5;

    private static final class MetafileTypeRegistry extends com.aspose.drawing.system.Enum.SimpleEnum {
        MetafileTypeRegistry() {
            super(MetafileType.class, Integer.class);

            addConstant("Invalid", 0L);
            addConstant("Wmf", 1L);
            addConstant("WmfPlaceable", 2L);
            addConstant("EmfOnly", 3L);
            addConstant("EmfPlusOnly", 4L);
            addConstant("EmfPlusDual", 5L);
        }
    }

    static {
        // Runs once when the class loads, pairing each name with the number of its matching
        // constant.
        register(new MetafileTypeRegistry());
    }

    private MetafileType() {
    }
}
