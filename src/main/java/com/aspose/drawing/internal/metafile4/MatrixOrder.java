/*
 * Defines four matrix combination modes as int constants and registers their names and values
 * through Enum.register.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class MatrixOrder extends Enum {
    public static final int Identity = 1;
    public static final int LeftMultiply = 2;
    public static final int RightMultiply = 3;
    public static final int Set = 4;

    private MatrixOrder() {
    }

    static {
        Enum.register(new Constants());
    }

    /**
     * Uses Integer as the underlying type; each name and long value must equal the matching field
     * above.
     */
    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(MatrixOrder.class, Integer.class);
            addConstant("Identity", 1L);
            addConstant("LeftMultiply", 2L);
            addConstant("RightMultiply", 3L);
            addConstant("Set", 4L);
        }
    }
}
