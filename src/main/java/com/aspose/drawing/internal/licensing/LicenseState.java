package com.aspose.drawing.internal.licensing;

/**
 * The state that a metered license leaves; Evaluation until a metered key is accepted.
 */
public enum LicenseState {

    Evaluation,
    Licensed,
}
