/*
 * Two license states. LicenseContext starts in Evaluation.
 */
package com.aspose.drawing.internal.licensing;

public enum LicenseType {

    Evaluation,
    Licensed,

    ;

    public static LicenseType[] allTypes = new LicenseType[] {
        Evaluation,
        Licensed,
        Evaluation,
    };
}
