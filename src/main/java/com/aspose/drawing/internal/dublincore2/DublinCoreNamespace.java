/*
 * Holds the dc prefix from which DublinCoreProperties builds its property names.
 */
package com.aspose.drawing.internal.dublincore2;

public final class DublinCoreNamespace {
    public static final String prefix = "dc";

    private DublinCoreNamespace() {
        //not called
    }
}
