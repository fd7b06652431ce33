package com.aspose.drawing.internal.licensing2;

import com.aspose.drawing.system.Enum;

/**
 * License state constants.
 */
public final class LicenseType extends Enum {
    static {
        register(new LicenseTypeRegistry());
    }

    //constructors
    private LicenseType() {
    }

    /**
     * The NoVenture state.
     *
     * @see LicenseType
     */
    public static final int NO_VENTURE = 0;
    /**
     * The Evaluation state.
     *
     * @see LicenseType
     */
    public static final int EVALUATION = 1;
    /**
     * The Licensed state.
     *
     * @see LicenseType
     */
    public static final int LICENSED = 2;

    /**
     * The names and values registered here must stay in step with the int constants above.
     */
    private static final class LicenseTypeRegistry extends SimpleEnum {
        LicenseTypeRegistry() {
            super(LicenseType.class, Integer.class);
            addConstant("NoVenture", 0L);
            addConstant("Evaluation", 1L);
            addConstant("Licensed", 2L);
        }
    }
}
