/*
 * Holds the int codes 0 and 1 for a correction state and, in a static initializer, registers them
 * with Enum as WithoutCorrection and CorrectionApplied; the class itself cannot be instantiated.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class CorrectionState extends Enum {
    public static final int WITHOUT_CORRECTION = 0;
    public static final int CORRECTION_APPLIED = 1;

    private CorrectionState() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(CorrectionState.class, Integer.class);

            addConstant("WithoutCorrection", (long) WITHOUT_CORRECTION);
            addConstant("CorrectionApplied", (long) CORRECTION_APPLIED);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
