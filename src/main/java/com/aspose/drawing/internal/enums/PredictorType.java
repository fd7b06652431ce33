/*
 * Registers two predictor codes with Enum, 1 for no prediction and 2 for horizontal differencing,
 * under the run-together names Nopredictionschemeused and Horizontaldifferencing; a lookup by name
 * must use that exact spelling.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class PredictorType extends Enum {
    public static final int NO_PREDICTION = 1;
    public static final int HORIZONTAL_DIFFERENCING = 2;

    private PredictorType() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(PredictorType.class, Integer.class);

            addConstant("Nopredictionschemeused", (long) NO_PREDICTION);
            addConstant("Horizontaldifferencing", (long) HORIZONTAL_DIFFERENCING);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
