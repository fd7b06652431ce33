/*
 * Declares five long metafile data type codes numbered 1 to 5, with no constant at 0, and
 * registers each name and value with the Enum base at class initialization.
 */
package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.system.Enum;

public final class MetafileDataType extends Enum
{
    public static final long MetafileDataTypeWmf = 0x00000001;
    public static final long MetafileDataTypeWmfPlaceable = 0x00000002;
    public static final long MetafileDataTypeEmf = 0x00000003;
    public static final long MetafileDataTypeEmfPlusOnly = 0x00000004;
    public static final long MetafileDataTypeEmfPlusDual = 0x00000005;
    
    static
    {
        register(new Definition());
    }

    private static final class Definition extends SimpleEnum
    {
        Definition()
        {
            // Long matches the field type; the codes start at 1, so a value of 0 matches none of
            // the registered constants.
            super(MetafileDataType.class, Long.class);
            this.addConstant("MetafileDataTypeWmf", (long) MetafileDataTypeWmf);
            this.addConstant("MetafileDataTypeWmfPlaceable", (long) MetafileDataTypeWmfPlaceable);
            this.addConstant("MetafileDataTypeEmf", (long) MetafileDataTypeEmf);
            this.addConstant("MetafileDataTypeEmfPlusOnly", (long) MetafileDataTypeEmfPlusOnly);
            this.addConstant("MetafileDataTypeEmfPlusDual", (long) MetafileDataTypeEmfPlusDual);
        }
    }

    /**
     * Private constructor keeps the class a pure holder of constants.
     */
    private MetafileDataType()
    {
    }    
}
