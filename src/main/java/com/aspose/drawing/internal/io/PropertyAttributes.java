/*
 * Defines property attribute bits as int constants and registers the same names and values with
 * the enum system as a flagged enum. Values combine bitwise; PropertyMember.isSpecialName tests
 * the SpecialName bit, 512.
 */
package com.aspose.drawing.internal.io;

@com.aspose.drawing.internal.uri.FlagsAttribute
public final class PropertyAttributes extends com.aspose.drawing.system.Enum {
    static {
        com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.FlaggedEnum(PropertyAttributes.class, Integer.class) {
            {
                addConstant("None", 0L);
                addConstant("SpecialName", 512L);
                // 62464 is 1024 + 4096 + 8192 + 16384 + 32768, so the mask covers RTSpecialName,
                // HasDefault and Reserved2 through Reserved4, but not SpecialName.
                addConstant("ReservedMask", 62464L);
                addConstant("RTSpecialName", 1024L);
                addConstant("HasDefault", 4096L);
                addConstant("Reserved2", 8192L);
                addConstant("Reserved3", 16384L);
                addConstant("Reserved4", 32768L);
            }
        });
    }

    public static final int None = (0);
    public static final int SpecialName = (512);
    public static final int ReservedMask = (62464);
    public static final int RTSpecialName = (1024);
    public static final int HasDefault = (4096);
    public static final int Reserved2 = (8192);
    public static final int Reserved3 = (16384);
    public static final int Reserved4 = (32768);

    private PropertyAttributes() {
    }
}
