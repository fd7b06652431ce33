/*
 * Product constants, all set once in the static initializer. VERSION_STRING is formatted from the
 * three version ints when the class loads.
 */
package com.aspose.drawing.internal.geometry2;

public final class VersionInfo
{
    public static final String PRODUCT_NAME;
    public static final String PLATFORM;
    public static final String PRODUCT_TITLE;
    public static final String DESCRIPTION;
    public static final String RELEASE_DATE;
    public static final int MAJOR_VERSION;
    public static final int MINOR_VERSION;
    public static final int BUILD_VERSION;
    public static final String VERSION_STRING;
    
    static {
        PRODUCT_NAME = "Aspose.Drawing";
        PLATFORM = "Java";
        PRODUCT_TITLE = "Aspose.Drawing for Java";
        DESCRIPTION = "Impressive library for all kind of image formats support, conversion and data manipulation.";
        RELEASE_DATE = "2023.09.25";
        MAJOR_VERSION = 22;
        MINOR_VERSION = 3;
        BUILD_VERSION = 0;
        // The "%d.%d.%d" pattern joins the three numbers with dots, so 22, 3 and 0 give "22.3.0".
        VERSION_STRING = String.format("%d.%d.%d", Integer.valueOf(MAJOR_VERSION), Integer.valueOf(MINOR_VERSION), Integer.valueOf(BUILD_VERSION));
    }
    
    private VersionInfo() {
    }
}
