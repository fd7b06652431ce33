package com.aspose.drawing;

import com.aspose.drawing.internal.geometry2.LicenseProvider;

import java.io.InputStream;

/**
 * Provides methods to license the component.
 */
public class License
{
    /**
     * Licenses the component.
     *
     * @param licenseName The name of a license file: a full path, or a file beside this library's
     *                    classes.
     */
    public void setLicense(String licenseName)
    {
        LicenseProvider.getInstance().verifyClass(licenseName, License.class);
    }

    /**
     * Licenses the component.
     *
     * @param stream A stream that contains the license.
     */
    public void setLicense(InputStream stream)
    {
        LicenseProvider.getInstance().readLicense(stream);
    }
}
