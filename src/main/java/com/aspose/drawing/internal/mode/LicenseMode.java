package com.aspose.drawing.internal.mode;

/**
 * How the library runs: in evaluation, or under an accepted metered key.
 */
public enum LicenseMode {

    EVALUATION,
    METERED,
}
