/*
 * Defines parameter attribute bits as int constants and registers the same names and values with
 * the enum system as a flagged enum, so values can be combined with bitwise OR. For example, In |
 * Out is 3. The class is never instantiated; callers use the constants directly.
 */
package com.aspose.drawing.internal.io;

@com.aspose.drawing.internal.uri.FlagsAttribute
public final class ParameterAttributes extends com.aspose.drawing.system.Enum {
    static {
        // The registered values must match the int constants below, or name-based lookups and
        // direct bit tests would disagree.
        com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.FlaggedEnum(ParameterAttributes.class, Integer.class) {
            {
                addConstant("None", 0L);
                addConstant("In", 1L);
                addConstant("Out", 2L);
                addConstant("Lcid", 4L);
                addConstant("Retval", 8L);
                addConstant("Optional", 16L);
                // 61440 is 0xF000, the sum 4096 + 8192 + 16384 + 32768, so this mask covers
                // HasDefault, HasFieldMarshal, Reserved3 and Reserved4 at once.
                addConstant("ReservedMask", 61440L);
                addConstant("HasDefault", 4096L);
                addConstant("HasFieldMarshal", 8192L);
                addConstant("Reserved3", 16384L);
                addConstant("Reserved4", 32768L);
            }
        });
    }

    public static final int None = (0);
    public static final int In = (1);
    public static final int Out = (2);
    public static final int Lcid = (4);
    public static final int Retval = (8);
    public static final int Optional = (16);
    public static final int ReservedMask = (61440);
    public static final int HasDefault = (4096);
    public static final int HasFieldMarshal = (8192);
    public static final int Reserved3 = (16384);
    public static final int Reserved4 = (32768);

    private ParameterAttributes() {
    }
}
