package com.aspose.drawing.internal.metering;

import com.aspose.drawing.internal.licensing.LicenseState;
import com.aspose.drawing.internal.licensing.LicenseStateManager;

/**
 * Tells whether consumption is billed, and releases the metered service.
 */
public final class MeteringManager {

    private static final MeteringManager instance = new MeteringManager();

    private MeteringManager() {
    }

    public static MeteringManager getInstance() {
        return instance;
    }

    /**
     * PAID once a metered key was accepted, else EVALUATION.
     */
    public static int getLicenseMode() {
        return LicenseStateManager.getInstance().getState() == LicenseState.Licensed
                ? ArrayFactory.PAID : ArrayFactory.EVALUATION;
    }

    /**
     * Stops reporting: the metered service is dropped.
     */
    public void release() {
        MeteredService.stop();
    }
}
