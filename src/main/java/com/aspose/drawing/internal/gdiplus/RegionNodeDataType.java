package com.aspose.drawing.internal.gdiplus;

/**
 * <p>
 * Specifies the type of a node in region data.
 * </p>
 */
public final class RegionNodeDataType extends com.aspose.drawing.system.Enum {
    /**
     * <p>
     * <b>Intersection</b> operator used to combine two regions.
     * </p>
     */
    public static final long and = 1L;

    /**
     * <p>
     * <b>Union</b> operator used to combine two regions.
     * </p>
     */
    public static final long or = 2L;

    /**
     * <p>
     * <b>Symmetric difference</b> operator used to combine two regions.
     * </p>
     */
    public static final long xor = 3L;

    /**
     * <p>
     * Operator used to combine two regions. The second region is excluded from the first.
     * </p>
     */
    public static final long exclude = 4L;

    /**
     * <p>
     * <b>Complement</b> operator used to combine two regions. The first region is excluded from the second.
     * </p>
     */
    public static final long complement = 5L;

    /**
     * <p>
     * Rectangle node.
     * </p>
     */
    public static final long rect = 268435456L;

    /**
     * <p>
     * Path node.
     * </p>
     */
    public static final long path = 268435457L;

    /**
     * <p>
     * Empty region node.
     * </p>
     */
    public static final long empty = 268435458L;

    /**
     * <p>
     * Infinite region node.
     * </p>
     */
    public static final long infinite = 268435459L;

    static {
        // Reading a field such as rect is inlined as a compile-time constant and does not run this
        // registration.
        register(new RegionNodeDataTypeValues());
    }

    private RegionNodeDataType() {
    }

    /**
     * The operators take 1 to 5. The node kinds take 268435456 (0x10000000) plus 0 to 3, so value
     * & 0x10000000 is nonzero for rect, path, empty and infinite, and zero for every operator.
     */
    private static final class RegionNodeDataTypeValues extends SimpleEnum {
        RegionNodeDataTypeValues() {
            // All values fit in an int but are held as long. Each value registered here must equal
            // its field.
            super(RegionNodeDataType.class, Long.class);
            addConstant("RegionNodeDataTypeAnd", 1L);
            addConstant("RegionNodeDataTypeOr", 2L);
            addConstant("RegionNodeDataTypeXor", 3L);
            addConstant("RegionNodeDataTypeExclude", 4L);
            addConstant("RegionNodeDataTypeComplement", 5L);
            addConstant("RegionNodeDataTypeRect", 268435456L);
            addConstant("RegionNodeDataTypePath", 268435457L);
            addConstant("RegionNodeDataTypeEmpty", 268435458L);
            addConstant("RegionNodeDataTypeInfinite", 268435459L);
        }
    }
}
