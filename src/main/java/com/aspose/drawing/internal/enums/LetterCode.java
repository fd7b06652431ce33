/*
 * Defines seven int codes, numbered 1 to 7, and registers them with Enum when the class loads. The
 * first three are single letters registered as A, B and C, and the rest are combinations
 * registered as Abc, Abc2, Bac2 and Ab2.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class LetterCode extends Enum {
    public static final int LETTER_A = 1;
    public static final int LETTER_B = 2;
    public static final int LETTER_C = 3;
    public static final int ABC = 4;
    public static final int ABC2 = 5;
    public static final int BAC2 = 6;
    public static final int AB2 = 7;

    private LetterCode() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(LetterCode.class, Integer.class);

            addConstant("A", (long) LETTER_A);
            addConstant("B", (long) LETTER_B);
            addConstant("C", (long) LETTER_C);
            // The registered names use mixed case, so a lookup by name must use Abc rather than
            // the field name ABC.
            addConstant("Abc", (long) ABC);
            addConstant("Abc2", (long) ABC2);
            addConstant("Bac2", (long) BAC2);
            addConstant("Ab2", (long) AB2);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
