/*
 * Integer constants for kinds of loss, paired with an enum spec that registers a display name for
 * each value. The field values and the numbers passed to addConstant must stay in step.
 */
package com.aspose.drawing.internal.encoding2;

public final class LossType extends com.aspose.drawing.system.Enum {
    public static final int dataLoss = 1;
    public static final int majorFormattingLoss = 2;
    public static final int minorFormattingLoss = 3;
    public static final int unexpectedContent = 99;

    private static final class LossTypeSpec extends SimpleEnum {
        LossTypeSpec() {
            super(LossType.class, Integer.class);
            addConstant("DataLoss", 1L);
            addConstant("MajorFormattingLoss", 2L);
            addConstant("MinorFormattingLoss", 3L);
            addConstant("UnexpectedContent", 99L);
        }
    }

    static {
        // The spec is registered once, when the class is initialized.
        register(new LossTypeSpec());
    }

    private LossType() {
    }
}
