package com.aspose.drawing.internal.metering;

/**
 * The license modes that the metering manager reports.
 */
public final class ArrayFactory {

    /**
     * No metered key was accepted: nothing is reported to the billing service.
     */
    public static final int EVALUATION = 0;

    /**
     * A metered key was accepted: consumption is reported to the billing service.
     */
    public static final int PAID = 1;

    private ArrayFactory() {
    }
}
