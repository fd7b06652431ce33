/*
 * Holds the photoshop prefix that PhotoshopProperties combines with its local names.
 */
package com.aspose.drawing.internal.photoshop2;

public final class PhotoshopNamespace {
    public static final String prefix = "photoshop";

    private PhotoshopNamespace() {
        //not called
    }
}
