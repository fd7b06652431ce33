package com.aspose.drawing.internal.licensing;

/**
 * Holds the process-wide metered license state.
 */
public final class LicenseStateManager {

    private static final LicenseStateManager instance = new LicenseStateManager();

    private volatile LicenseState state = LicenseState.Evaluation;

    private LicenseStateManager() {
    }

    public static LicenseStateManager getInstance() {
        return instance;
    }

    public LicenseState getState() {
        return state;
    }

    public void setState(LicenseState state) {
        this.state = state;
    }
}
