/*
 * Holds licensing state in static fields shared by the whole process, and exposes one shared
 * instance whose accessors read and write the static licenseType.
 */
package com.aspose.drawing.internal.licensing;

import com.aspose.drawing.internal.uri.DateTimeValue;

public class LicenseContext {

    final static LicenseContext instance = new LicenseContext();

    public static LicenseContext getInstance() {
        return instance;
    }

    /**
     * Starts as Evaluation until setLicenseType assigns another value.
     */
    public static LicenseType licenseType = LicenseType.Evaluation;

    public static String productName;

    public static String licenseKey;

    public LicenseType getLicenseType() {
        return licenseType;
    }

    /**
     * Assigns the static field, so the change is seen through every instance.
     */
    public void setLicenseType(LicenseType licenseType) {
        this.licenseType = licenseType;
    }

    public static DateTimeValue licenseData = new DateTimeValue();

}
