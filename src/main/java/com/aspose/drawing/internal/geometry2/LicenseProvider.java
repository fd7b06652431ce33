package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.licensing.LicenseType;

import java.io.InputStream;
import java.util.Date;

/**
 * Base for license providers; one shared instance is created on first use by getInstance.
 */
public abstract class LicenseProvider {
    /**
     * The current instance.
     */
    private static LicenseProvider instance;
    static boolean validated;

    /**
     * Gets the current license.
     *
     * @return [LicenseType].
     */
    public static LicenseType getCurrentLicense() {
        // Calling this creates the provider on first use, through getInstance.
        return LicenseProvider.getInstance().getLicense();
    }

    /**
     * Gets the instance.
     *
     * @return Returns the instance of this class.
     */
    public static synchronized LicenseProvider getInstance() {
        // The method is synchronized, so concurrent first calls still create only one XmlLicense.
        if (LicenseProvider.instance == null) {
            LicenseProvider.instance = new XmlLicense();
        }

        return LicenseProvider.instance;
    }

    public abstract void init();

    public abstract int verifyClass(String className, Class<?> instance);

    public abstract int readLicense(InputStream stream);

    /**
     * Gets the license type.
     *
     * @return [LicenseType].
     */
    public abstract LicenseType getLicense();

    /**
     * Writes the shared flag without a lock.
     */
    public static void setValidated(boolean value) {
        LicenseProvider.validated = value;
    }

    /**
     * License info
     */
    static class LicenseInfo {
        String[] keys;
        String product;
        Date issued;
        Date expires;
    }
}
