/*
 * Defines the four allocation kinds as int constants and, in a static initializer, registers a
 * display name for each value with the shared Enum registry so a value can be turned into a name
 * such as "ExactMaxAllowed".
 */
package com.aspose.drawing.internal.allocation;

public final class AllocationType extends com.aspose.drawing.system.Enum {
    public static final int standard = 0;
    public static final int exact = 1;
    public static final int exactMaxAllowed = 2;
    public static final int smallObject = 3;

    static {
        com.aspose.drawing.system.Enum.register(new AllocationTypeRegistry());
    }

    private static final class AllocationTypeRegistry extends com.aspose.drawing.system.Enum.SimpleEnum {
        AllocationTypeRegistry() {
            super(AllocationType.class, Integer.class);
            addConstant("Standard", 0L);
            addConstant("Exact", 1L);
            addConstant("ExactMaxAllowed", 2L);
            addConstant("SmallObject", 3L);
        }
    }

    /**
     * Private, so the class serves only as a holder of its constants.
     */
    private AllocationType() {
    }
}
