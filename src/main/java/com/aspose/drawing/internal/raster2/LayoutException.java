/*
 * Exception type for layout errors, built with or without a message that is passed on to the base
 * class.
 */
package com.aspose.drawing.internal.raster2;

public class LayoutException extends com.aspose.drawing.internal.Exceptions.Exception {

    public LayoutException() {
    }

    public LayoutException(String message) {
        super(message);
    }

}
