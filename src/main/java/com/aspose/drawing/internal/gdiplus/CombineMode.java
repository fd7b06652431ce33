package com.aspose.drawing.internal.gdiplus;

/**
 * Specifies the combining of a new region with an existing region.
 */
public final class CombineMode extends com.aspose.drawing.system.Enum {
    /**
     * The existing region is replaced by the new region.
     */
    public static final byte CombineModeReplace = 0;

    /**
     * The existing region is replaced by the intersection of itself and the new region.
     */
    public static final byte CombineModeIntersect = 1;

    /**
     * The existing region is replaced by the union of itself and the new region.
     */
    public static final byte CombineModeUnion = 2;

    /**
     * The existing region is replaced by the result of performing an XOR (exclusive OR) operation on itself and the
     * new region.
     */
    public static final byte CombineModeXor = 3;

    /**
     * The existing region is replaced by the portion of itself that is outside of the new region.
     */
    public static final byte CombineModeExclude = 4;

    /**
     * The existing region is replaced by the portion of the new region that is outside of the existing region.
     */
    public static final byte CombineModeComplement = 5;

    static {
        // Registers the six names once, at class initialization.
        com.aspose.drawing.system.Enum.register(new CombineModeConstants());
    }

    private static final class CombineModeConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        CombineModeConstants() {
            // Byte matches the byte fields, so change both together if the type ever widens.
            super(CombineMode.class, Byte.class);
            // Entries follow value order 0 to 5. Replace is 0, so a byte field left at its default
            // value reads as CombineModeReplace.
            addConstant("CombineModeReplace", CombineModeReplace);
            addConstant("CombineModeIntersect", CombineModeIntersect);
            addConstant("CombineModeUnion", CombineModeUnion);
            addConstant("CombineModeXor", CombineModeXor);
            addConstant("CombineModeExclude", CombineModeExclude);
            addConstant("CombineModeComplement", CombineModeComplement);
        }
    }

    /**
     * Can not create object.
     */
    private CombineMode() {
    }
}
