/*
 * Maps the license state to a mode on each call: METERED only when the state manager reports
 * Licensed, EVALUATION for every other state.
 */
package com.aspose.drawing.internal.mode;

import com.aspose.drawing.internal.licensing.LicenseState;
import com.aspose.drawing.internal.licensing.LicenseStateManager;

/**
 * Tells the license mode from the metered license state.
 */
public final class LicenseModeProvider {

    private LicenseModeProvider() {
    }

    public static LicenseMode getMode() {
        return LicenseStateManager.getInstance().getState() == LicenseState.Licensed
                ? LicenseMode.METERED : LicenseMode.EVALUATION;
    }
}
