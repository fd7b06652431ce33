package com.aspose.drawing.internal.gdiplus;

/**
 * <p>
 * Specifies the digit substitution method associated with a string format.
 * </p>
 */
public final class StringDigitSubstitution extends com.aspose.drawing.system.Enum {
    /**
     * <p>
     * Specifies user settings to determine the digit substitution method.
     * </p>
     */
    public static final long user = 0L;

    /**
     * <p>
     * Specifies to disable substitution of digits.
     * </p>
     */
    public static final long none = 1L;

    /**
     * <p>
     * Specifies national digit substitution.
     * </p>
     */
    public static final long national = 2L;

    /**
     * <p>
     * Specifies traditional digit substitution.
     * </p>
     */
    public static final long traditional = 3L;

    static {
        register(new StringDigitSubstitutionValues());
    }

    private StringDigitSubstitution() {
    }

    /**
     * The values run 0 to 3 without gaps, and a zero long reads as user. Each value registered
     * here must stay equal to the field of the same meaning above.
     */
    private static final class StringDigitSubstitutionValues extends SimpleEnum {
        StringDigitSubstitutionValues() {
            super(StringDigitSubstitution.class, Long.class);
            addConstant("StringDigitSubstitutionUser", 0L);
            addConstant("StringDigitSubstitutionNone", 1L);
            addConstant("StringDigitSubstitutionNational", 2L);
            addConstant("StringDigitSubstitutionTraditional", 3L);
        }
    }
}
