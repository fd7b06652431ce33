/*
 * Integer constants for three update modes, valued 0, 1 and 2. They are registered with the Enum
 * base under display names when the class is initialized.
 */
package com.aspose.drawing.internal.componentmodel;

public final class UpdateMode extends com.aspose.drawing.system.Enum {
    public static final int ALWAYS = 0;
    public static final int NEVER = 1;
    public static final int ADVANCED = 2;

    static {
        register(new SimpleEnum(UpdateMode.class, Integer.class) {
            {
                addConstant("Always", ALWAYS);
                addConstant("Never", NEVER);
                addConstant("Advanced", ADVANCED);
            }
        });
    }

}
