/*
 * Names three protection levels as integers (None 0, Sign 1 and EncryptAndSign 2), registered with
 * the enum table and repeated as int constants.
 */
package com.aspose.drawing.internal.security;

public final class ProtectionLevel extends com.aspose.drawing.system.Enum {
    static {
        register(new SimpleEnum(ProtectionLevel.class, Integer.class) {{
            addConstant("None", 0);
            addConstant("Sign", 1);
            addConstant("EncryptAndSign", 2);
        }});
    }

    public static final int NONE = 0;
    public static final int SIGN = 1;
    public static final int ENCRYPT_AND_SIGN = 2;

    private ProtectionLevel() {
    }
}
