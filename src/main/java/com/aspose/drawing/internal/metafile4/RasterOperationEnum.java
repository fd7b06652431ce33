/*
 * Defines five consecutive integer codes for raster combine operations and registers their names
 * through a SimpleEnum descriptor.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class RasterOperationEnum extends Enum {

    private static final class RasterOperationInfo extends SimpleEnum {

        RasterOperationInfo() {
            super(RasterOperationEnum.class, Integer.class);
            addConstant("And", and);
            addConstant("Or", or);
            addConstant("Xor", xor);
            addConstant("Diff", diff);
            addConstant("Copy", copy);
        }
    }

    /**
     * The codes run from 1 to 5 with no gaps and no zero entry. They are plain values, not bits,
     * so they must not be ORed together.
     */
    public static final int and = 0x00000001;
    public static final int or = 0x00000002;
    public static final int xor = 0x00000003;
    public static final int diff = 0x00000004;
    public static final int copy = 0x00000005;

    static {
        register(new RasterOperationInfo());
    }

    private RasterOperationEnum() {
        // Private constructor to prevent direct instantiation
    }
}
