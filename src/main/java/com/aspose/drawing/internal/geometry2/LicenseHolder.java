/*
 * A single shared holder, created eagerly, for product, licensee, licence type and expiry. It
 * starts as Evaluation and has no locking around its mutable fields.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.licensing.LicenseType;

import java.util.Calendar;
import java.util.Date;

public final class LicenseHolder {
    static final LicenseHolder INSTANCE = new LicenseHolder();

    public String product;
    public String licensee;
    LicenseType licenseType = LicenseType.Evaluation;
    Date expiry;

    private LicenseHolder() {
        // The expiry is one year after the clock time at which INSTANCE is built, which is when
        // the class is first initialized.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, 1);
        this.expiry = cal.getTime();
    }

    public static LicenseHolder getInstance() {
        return INSTANCE;
    }

    public LicenseType getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(LicenseType value) {
        this.licenseType = value;
    }
}
