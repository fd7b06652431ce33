/*
 * Integer constants for the two arc directions, registered with the enum system by a nested
 * definition in a static initializer, so the names map to values 1 and 2.
 */
package com.aspose.drawing.internal.encode;

public final class ArcDirection extends com.aspose.drawing.system.Enum {
    
    /** Counter-clockwise arc direction. */
    public static final int COUNTER_CLOCKWISE = 1;
    
    /** Clockwise arc direction. */
    public static final int CLOCKWISE = 2;
    
    private ArcDirection() {
    }
    
    private static final class Definition extends com.aspose.drawing.system.Enum.SimpleEnum {
        Definition() {
            super(ArcDirection.class, Integer.class);
            // These names and values must stay in step with the two constants above.
            addConstant("CounterClockwise", 1L);
            addConstant("Clockwise", 2L);
        }
    }
    
    static {
        com.aspose.drawing.system.Enum.register(new Definition());
    }
    
}
