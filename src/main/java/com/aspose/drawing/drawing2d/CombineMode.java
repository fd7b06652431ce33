package com.aspose.drawing.drawing2d;

import com.aspose.drawing.system.Enum;

/**
 * Specifies how different clipping regions can be combined.
 */
public final class CombineMode extends Enum {
    /**
     * One region replaces another.
     */
    public static final int Replace = 0;

    /**
     * One region is replaced by the intersection of itself and another region.
     */
    public static final int Intersect = 1;

    /**
     * One region is replaced by the union of itself and another region.
     */
    public static final int Union = 2;

    /**
     * One region is replaced by the result of performing an exclusive OR
     * (XOR) operation on itself and one other region.
     */
    public static final int Xor = 3;

    /**
     * One region is replaced by the difference between itself and another
     * region.
     */
    public static final int Exclude = 4;

    /**
     * One region is replaced by the difference between another region and
     * itself.
     */
    public static final int Complement = 5;

    /**
     * Private, so only the static int constants are used and the class is never instantiated.
     */
    private CombineMode() {
    }

    private static final class CombineModeDefinition extends Enum.SimpleEnum {

        CombineModeDefinition() {
            super(CombineMode.class, Integer.class);
            // These names and values must stay in step with the public constants above.
            addConstant("Replace", 0L);
            addConstant("Intersect", 1L);
            addConstant("Union", 2L);
            addConstant("Xor", 3L);
            addConstant("Exclude", 4L);
            addConstant("Complement", 5L);
        }
    }

    static {
        // Runs once when the class is loaded, registering this name table with Enum.
        Enum.register(new CombineModeDefinition());
    }
}
