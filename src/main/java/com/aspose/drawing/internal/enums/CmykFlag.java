/*
 * Declares the int constants CMYK and NOT_CMYK and registers them with the Enum registry as Cmyk
 * and NotCmyk when the class loads; the private constructor prevents instances.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class CmykFlag extends Enum {
    public static final int CMYK = 1;
    public static final int NOT_CMYK = 2;

    private CmykFlag() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(CmykFlag.class, Integer.class);

            addConstant("Cmyk", (long) CMYK);
            addConstant("NotCmyk", (long) NOT_CMYK);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
