/*
 * Defines three DCT method values as int constants 0, 1 and 2, and registers them with the Enum
 * base under the names Fast, Slow and Float. The private constructor prevents instances.
 */
package com.aspose.drawing.internal.jpegoptions2;

/// <summary>
/// DCT method.
/// </summary>
public final class DctMethod extends com.aspose.drawing.system.Enum {
    private DctMethod() {
    }

    static {
        register(new DctMethodValues());
    }

    private static final class DctMethodValues extends com.aspose.drawing.system.Enum.SimpleEnum {
        DctMethodValues() {
            super(DctMethod.class, Integer.class);
            addConstant("Fast", 0L);
            addConstant("Slow", 1L);
            addConstant("Float", 2L);
        }
    }

    public static final int fast = 0;
    public static final int slow = 1;
    public static final int floatingPoint = 2;
}
