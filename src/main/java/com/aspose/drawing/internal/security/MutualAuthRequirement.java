/*
 * Registers three mutual authentication levels as named integers and mirrors them as int
 * constants; values rise from None at 0 to MutualAuthRequired at 2.
 */
package com.aspose.drawing.internal.security;

public final class MutualAuthRequirement extends com.aspose.drawing.system.Enum {
    static {
        register(new SimpleEnum(MutualAuthRequirement.class, Integer.class) {{
            addConstant("None", 0);
            addConstant("MutualAuthRequested", 1);
            addConstant("MutualAuthRequired", 2);
        }});
    }

    public static final int NONE = 0;
    public static final int MUTUAL_AUTH_REQUESTED = 1;
    public static final int MUTUAL_AUTH_REQUIRED = 2;

    private MutualAuthRequirement() {
    }
}
