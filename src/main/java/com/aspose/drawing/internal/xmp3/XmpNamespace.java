/*
 * Holds the xmp prefix that XmpBasicProperties uses to build its names.
 */
package com.aspose.drawing.internal.xmp3;

public final class XmpNamespace {
    public static final String prefix = "xmp";

    private XmpNamespace() {
        //not called
    }
}
